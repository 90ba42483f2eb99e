// Stand-in for ViewPagerIndicator's IconPageIndicator: a row of page icons under a ViewPager whose adapter is an
// IconPagerAdapter; the current page's icon is selected and a tap on an icon turns to its page.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IconPageIndicator extends HorizontalScrollView {
    private final LinearLayout iconsLayout;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    /**
     * Watches the adapter so that its changes rebuild the icons; the library's IconPageIndicator
     * registers no such observer, and the app must call notifyDataSetChanged itself.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        iconsLayout = new LinearLayout(context);
        iconsLayout.setGravity(Gravity.CENTER);
        addView(iconsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.addOnPageChangeListener(pageListener);
        observedAdapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        iconsLayout.removeAllViews();
        IconPagerAdapter iconAdapter = (IconPagerAdapter) viewPager.getAdapter();
        int count = iconAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconAdapter.getIconResId(i));
            final int page = i;
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            iconsLayout.addView(icon);
        }
        setCurrentItem(viewPager.getCurrentItem());
        requestLayout();
    }

    /**
     * This is private and only marks and scrolls to the icon; the library's setCurrentItem is
     * public, throws when no ViewPager is bound, and also turns the ViewPager to the item.
     */
    private void setCurrentItem(int item) {
        int count = iconsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = iconsLayout.getChildAt(i);
            boolean selected = i == item;
            child.setSelected(selected);
            if (selected) {
                smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
            }
        }
    }
}
