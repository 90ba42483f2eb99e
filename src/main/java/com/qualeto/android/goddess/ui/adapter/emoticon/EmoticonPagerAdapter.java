/*
 * Splits a list of emoticon values into pages of 20, each page a seven-column grid backed by an
 * EmoticonGridAdapter. With no items there is a single page that shows an empty-state message.
 * Pages are added to the container in instantiateItem and removed in destroyItem, and the pager
 * matches them by identity.
 */
package com.qualeto.android.goddess.ui.adapter.emoticon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.viewpagerindicator.IconPagerAdapter;
import com.qualeto.android.goddess.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情viewpager adapter
 */
public class EmoticonPagerAdapter extends PagerAdapter implements IconPagerAdapter {
    private static final int numColumns = 7;
    /**
     * Must agree with EmoticonGridAdapter, whose slot 20 is the delete button.
     */
    private static final int NUM_PER_PAGE = 20;

    private Context context;
    private int width;

    private List<Integer> items;
    private int padding;

    public EmoticonPagerAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
        padding = context.getResources().getDimensionPixelSize(R.dimen.emoticon_padding);
        items = new ArrayList<>();
    }

    public void setItems(List<Integer> items) {
        // Kept by reference. Each grid's item list is a subList view of it, so it must not be
        // changed structurally while pages exist.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getIconResId(int index) {
        // Indicator dots appear only when there are more than 20 items, which means more than one
        // page.
        return items.size() > 20 ? R.drawable.icon_dot_selector : 0;
    }

    @Override
    public int getCount() {
        // For example, 45 items give ceil(45 / 20.0) = 3 pages. An empty list still gives 1 page,
        // for the empty message.
        return items.size() == 0 ? 1 : (int) Math.ceil(items.size() / (float) NUM_PER_PAGE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (items.size() == 0) {
            TextView textView = new TextView(context);
            view = textView;
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(context.getResources().getColor(R.color.common_gray));
            textView.setText(context.getString(R.string.emoticon_empty));
            container.addView(view);
        } else {
            GridView gridView = new GridView(context);
            view = gridView;
            gridView.setGravity(Gravity.CENTER_VERTICAL);
            gridView.setNumColumns(numColumns);
            gridView.setPadding(padding, 0, padding, padding);
            gridView.setColumnWidth(getColumnWidth());
            gridView.setSelector(new ColorDrawable(0));
            // The same column width both sizes the grid's columns and sets the side of each square
            // cell.
            gridView.setAdapter(new EmoticonGridAdapter(context, getPageItems(position), getColumnWidth()));
            container.addView(view);
        }
        return view;
    }

    private List<Integer> getPageItems(int position) {
        int pageStart = getPageStart(position);
        // With 45 items, page 2 covers indexes 40 to 44. Math.min keeps the last page from running
        // past the end.
        return items.subList(pageStart, Math.min(pageStart + NUM_PER_PAGE, items.size()));
    }

    private int getPageStart(int position) {
        return position * NUM_PER_PAGE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    private int getColumnWidth() {
        // Integer division. For example, a width of 720 with padding 10 gives (720 - 20) / 7 =
        // 100.
        return (width - padding * 2) / numColumns;
    }
}
