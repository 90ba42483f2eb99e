package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

/**
 * Base row with a label, an optional icon, a count badge, a divider and a separator. Subclasses
 * add their own content through initContentView.
 */
public abstract class SectionItemView extends AbsSectionItemView {
    protected SectionItemHolder holder;

    public SectionItemView(Context context) {
        this(context, null);
    }

    public SectionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Styleable index 0 is read as the label text and index 1 as the icon.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionItemView);
        CharSequence text = a.getText(0);
        Drawable drawable = a.getDrawable(1);
        a.recycle();

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(2130903180, null);
        holder = new SectionItemHolder(layout);
        holder.subtitle.setText(text);
        holder.subtitle.setTextColor(Color.BLACK);
        if (drawable != null) {
            setIcon(drawable);
        }
        // Runs inside this constructor, before any subclass constructor body or field initializer.
        // A subclass field with an initializer would overwrite what initContentView sets.
        initContentView();
        // The row height is always 48dp, whatever the content.
        addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPixels(displayMetrics, 48.0F)));
    }

    protected abstract void initContentView();

    public void setName(int resId) {
        holder.subtitle.setText(resId);
    }

    public void setName(CharSequence name) {
        holder.subtitle.setText(name);
    }

    public void setUnreadCount(int unreadCount) {
        // Zero or negative counts hide the badge, but its text is still updated.
        ViewUtils.setViewVisibility(holder.title, unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.title.setText(String.valueOf(unreadCount));
    }

    public void setDividerVisibility(boolean visibility) {
        ViewUtils.setViewVisibility(holder.divider, visibility ? View.VISIBLE : View.GONE);
    }

    public String getName() {
        return (String) holder.subtitle.getText();
    }

    private void setIcon(Drawable drawable) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageDrawable(drawable);
    }

    public void setItemLineVisibility(boolean visibility) {
        ViewUtils.setViewVisibility(holder.separator, visibility ? View.VISIBLE : View.GONE);
    }
}
