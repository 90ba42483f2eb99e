/*
 * Supplies the gift dialog's pager with one grid page per entry of the page map. instantiateItem
 * builds a GridLayout and inflates one cell per gift on that page. It binds each cell through a
 * GiftHolder stored as the cell's tag and makes the dialog the cell's click listener, so the
 * dialog's onClick can read the tag to select the gift. The grid itself serves as the page key,
 * which is why isViewFromObject compares by identity and destroyItem removes that grid from the
 * container.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.IconPagerAdapter;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;

class GiftPagerAdapter extends PagerAdapter implements IconPagerAdapter {
        final  PresentDialog dialog;
        private SparseArray<ArrayList<GiftItem>> pages;

        public GiftPagerAdapter(PresentDialog dialog,SparseArray ints){
            this.dialog = dialog;
            this.pages = ints;
        }


        @Override
        public int getIconResId(int i) {
            // Every page uses the same dot drawable in the icon indicator.
            return R.drawable.dot_pager_bg;
        }

        @Override
        public int getCount() {
            // One page per map entry.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            GridLayout gridLayout = (GridLayout) layoutInflater.inflate(R.layout.view_gift_pager,container,false);

            // Looks up by key, not index, so keys must match positions. setupPager appends keys 0,
            // 1, 2…, so position 1 gets gifts 6 to 11.
            ArrayList<GiftItem> items = pages.get(position);
            for(GiftItem item:items){
                View itemView = layoutInflater.inflate(R.layout.item_gift_grid,container,false);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // Weight 1 on an undefined column lets cells share spare row width, while each
                // requests an 80dp width.
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
                layoutParams.width = ViewUtils.dpToPx(80);

                PresentDialog.GiftHolder holder = new PresentDialog.GiftHolder(dialog,itemView);
                holder.bind(item);
                itemView.setTag(holder);
                // The dialog handles clicks for every cell and finds the gift through the holder
                // tag set just above.
                itemView.setOnClickListener(dialog);

                gridLayout.addView(itemView,layoutParams);
            }

            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Wrap-content height with bottom gravity keeps the grid at the pager's bottom edge.
            layoutParams.gravity = Gravity.BOTTOM;
            container.addView(gridLayout,layoutParams);
            return gridLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
