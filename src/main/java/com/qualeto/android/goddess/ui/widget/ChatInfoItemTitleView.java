/*
 * Builds a white vertical row with two children: a padded RelativeLayout that holds the title
 * block, and a one-pixel divider below it. Styleable attributes supply the title, its color, an
 * optional content background and whether the divider spans the full width. titleLayout and
 * contentLayout are protected so that subclasses can add views and position them against
 * titleLayout's id.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

// 带标题的信息项
public class ChatInfoItemTitleView extends LinearLayout {

    protected DisplayMetrics displayMetrics;
    // padding 值，也是间隔线的空间大小
    protected int padding;
    protected LinearLayout titleLayout;
    protected RelativeLayout contentLayout;

    private TextView titleView;
    private ImageView iconView;
    private View lineView;
    private boolean lineMatch;

    public ChatInfoItemTitleView(Context context) {
        this(context, null);
    }

    public ChatInfoItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInfoItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        displayMetrics = getResources().getDisplayMetrics();

        // Attributes are read by position: 0 is the content background, 1 the title, 2 the title
        // color and 3 the full-width divider flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatInfoItemTitleView);
        CharSequence title = typedArray.getText(1);
        int titleTextColor = typedArray.getColor(2, getResources().getColor(R.color.chat_info_item_text));
        lineMatch = typedArray.getBoolean(3, false);
        Drawable contentBackground = typedArray.getDrawable(0);
        typedArray.recycle();

        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        setMinimumHeight(ViewUtils.dpToPixels(displayMetrics, 48.0F));

        padding = ViewUtils.dpToPixels(displayMetrics, 14.0F);

        contentLayout = new RelativeLayout(context);
        contentLayout.setPadding(padding, padding, padding, padding);
        // A height of 0 with weight 1 lets the content take all the height that the divider
        // leaves.
        LinearLayout.LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        contentLayoutParams.weight = 1;
        addView(contentLayout, contentLayoutParams);

        if (contentBackground != null) {
            // This runs after the padding is set, because setContentBackground keeps the current
            // padding across the background change.
            setContentBackground(contentBackground);
        }

        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setMinimumWidth(ViewUtils.dpToPixels(displayMetrics, 88.0F));
        // The fixed id 1 lets RelativeLayout rules, here and in subclasses, refer to the title
        // block.
        titleLayout.setId(1);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so this turns the vertical centering rule on.
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titleLayout.setLayoutParams(titleLayoutParams);
        contentLayout.addView(titleLayout);

        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.chat_info_item_title_text));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // This replaces the resource color set two lines above. The attribute value wins, and when
        // it is unset the color falls back to chat_info_item_text.
        titleView.setTextColor(titleTextColor);
        titleView.setText(title);
        titleView.setSingleLine();
        titleLayout.addView(titleView);

        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.chat_info_actionbar_arrow);
        // INVISIBLE keeps the arrow's width in the title block even while the arrow is hidden.
        iconView.setVisibility(INVISIBLE);
        titleLayout.addView(iconView);

        lineView = new View(context);
        lineView.setBackgroundColor(getResources().getColor(R.color.list_divider));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // Without lineMatch, the divider starts after a left margin equal to the padding, so it
        // lines up with the text. With lineMatch, it runs edge to edge.
        lineParams.setMargins(lineMatch ? 0 : padding, 0, 0, 0);
        addView(lineView, lineParams);
    }

    public void setTitle(int titleId) {
        setTitle(getResources().getText(titleId));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setLineMatch(boolean lineMatch) {
        this.lineMatch = lineMatch;
        // This reuses the divider's existing params, so the divider must already have been added,
        // which the constructor ensures.
        LayoutParams lineParams = (LayoutParams) lineView.getLayoutParams();
        lineParams.setMargins(lineMatch ? 0 : padding, 0, 0, 0);
        lineView.setLayoutParams(lineParams);
    }

    public void setContentBackground(int resId) {
        setContentBackground(getResources().getDrawable(resId));
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own
     * padding, so the four values are saved here and restored afterwards.
     */
    public void setContentBackground(Drawable contentBackground) {
        int left = contentLayout.getPaddingLeft();
        int top = contentLayout.getPaddingTop();
        int right = contentLayout.getPaddingRight();
        int bottom = contentLayout.getPaddingBottom();
        contentLayout.setBackgroundDrawable(contentBackground);
        contentLayout.setPadding(left, top, right, bottom);
    }

}
