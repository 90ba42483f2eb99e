/*
 * Extends the titled info row with a column of summary text views placed beside the title, at the
 * right edge or below the title, depending on a styleable align value. The constructor builds the
 * first summary TextView inside a vertical container and adds the container to the parent's
 * contentLayout. Its position rules refer to titleLayout's id. setExtendedRightSummaryView places
 * one clickable text at the right edge and replaces any earlier one.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

// 带标题和摘要的信息项
public class ChatInfoItemSummaryView extends ChatInfoItemTitleView {

    /**
     * This is the first child of summaryContainer. The single-argument text methods and
     * getSummaryText act only on this view.
     */
    private TextView summaryView;
    private LinearLayout summaryContainer;
    /**
     * Holds the view added by the last call to setExtendedRightSummaryView, so the next call can
     * remove it before adding a new one.
     */
    private TextView extendedRightSummaryView;
    private int summaryTextColor;

    public ChatInfoItemSummaryView(Context context) {
        this(context, null);
    }

    public ChatInfoItemSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInfoItemSummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by position: 0 is the summary color, 1 the summary text and 2 the
        // align mode, which defaults to 0 when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatInfoItemSummaryView);
        CharSequence summary = typedArray.getText(1);
        summaryTextColor = typedArray.getColor(0, getResources().getColor(R.color.chat_info_item_text));
        int align = typedArray.getInt(2, 0);
        typedArray.recycle();

        summaryView = new TextView(getContext());
        summaryView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        summaryView.setText(summary);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        summaryView.setTextColor(summaryTextColor);

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (align == 0) {
            // 位于标题右侧
            contentParams.addRule(RelativeLayout.RIGHT_OF, titleLayout.getId());
            // Matching the parent width lets the summary fill the space to the right of the title.
            contentParams.width = LayoutParams.MATCH_PARENT;
        } else if (align == 1) {
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            contentParams.width = LayoutParams.WRAP_CONTENT;
        } else if (align == 2) {
            // 竖向排列时，title 不要垂直居中，要跟 summary 放在一块
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            // Passing 0 removes the CENTER_VERTICAL rule that the parent class set.
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            titleLayout.setLayoutParams(titleParams);

            contentParams.addRule(RelativeLayout.BELOW, titleLayout.getId());
            contentParams.width = LayoutParams.MATCH_PARENT;
        }

        summaryContainer = new LinearLayout(context);
        summaryContainer.setOrientation(LinearLayout.VERTICAL);
        summaryContainer.addView(summaryView);
        contentLayout.addView(summaryContainer, contentParams);
    }

    public void setExtendedRightSummaryView(CharSequence summary, int textColor, View.OnClickListener clickListener) {
        if (extendedRightSummaryView != null) {
            contentLayout.removeView(extendedRightSummaryView);
        }

        RelativeLayout.LayoutParams extendedRightSummaryParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        extendedRightSummaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        extendedRightSummaryView = new TextView(getContext());
        extendedRightSummaryView.setText(summary);
        extendedRightSummaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        extendedRightSummaryView.setTextColor(textColor);
        extendedRightSummaryView.setLayoutParams(extendedRightSummaryParams);
        extendedRightSummaryView.setOnClickListener(clickListener);
        contentLayout.addView(extendedRightSummaryView);
    }

    public void setSummaryText(String summary) {
        this.summaryView.setText(summary);
    }

    public void setSummaryText(String summary, int idx) {
        // An index at or past the child count is ignored. Index 0 is summaryView itself.
        if (summaryContainer.getChildCount() > idx) {
            TextView textView = (TextView) summaryContainer.getChildAt(idx);
            textView.setText(summary);
        }
    }

    public void setSummaryTextColor(int summaryTextColor) {
        this.summaryView.setTextColor(summaryTextColor);
        this.summaryTextColor = summaryTextColor;

        // The loop covers every child, including summaryView again, and casts each one to
        // TextView, so the container must hold only TextViews.
        for (int i = 0; i < summaryContainer.getChildCount(); i++) {
            TextView textView = (TextView) summaryContainer.getChildAt(i);
            textView.setTextColor(summaryTextColor);
        }
    }

    public String getSummaryText() {
        return this.summaryView.getText().toString();
    }

}
