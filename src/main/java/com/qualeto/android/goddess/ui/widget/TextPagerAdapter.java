/*
 * Pager adapter that shows one string per page in a TextView inflated from a layout, and gives
 * every page the same dot icon for a page indicator.
 */
package com.qualeto.android.goddess.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewpagerindicator.IconPagerAdapter;
import com.qualeto.android.goddess.R;

import java.util.List;

public class TextPagerAdapter extends PagerAdapter implements IconPagerAdapter {

    private List<String> texts;

    public TextPagerAdapter(List<String> texts) {
        this.texts = texts;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent and then cast, so the layout's root must be a TextView. The view
        // is added by hand and returned as the page key.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.include_text_pane, null);
        container.addView(view);

        TextView textView = (TextView) view;
        textView.setText(texts.get(position));
        return view;
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.solid_dot_1;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return texts == null ? 0 : texts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
