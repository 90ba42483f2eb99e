/*
 * Fills one emoticon page of fixed size with 21 cells. The first cells show the page's emoticons,
 * empty filler cells follow, and the last cell is a delete button. Every cell is a square whose
 * side comes from the constructor. The three cell types are reported to the list so that recycled
 * views are only passed back to a cell of the same type.
 */
package com.qualeto.android.goddess.ui.adapter.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.TextViewUtils;

import java.util.List;

/**
 * 表情gridview adapter
 */
public class EmoticonGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private AbsListView.LayoutParams itemLayoutParams;

    private List<Integer> items;

    /**
     * items is the page's slice and is kept by reference. cellWith sets both the width and the
     * height of every cell.
     */
    public EmoticonGridAdapter(Context context, List<Integer> items, int cellWith) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        itemLayoutParams = new AbsListView.LayoutParams(cellWith, cellWith);
    }

    @Override
    public int getCount() {
        // Always 21 (20 emoticon slots plus the delete cell), no matter how many items the page
        // has.
        return 21;
    }

    @Override
    public Object getItem(int position) {
        return getEmoticon(position);
    }

    public Integer getEmoticon(int position) {
        // Positions past the page's items give -1.
        return position < items.size() ? items.get(position) : -1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 0: emoticon, 1: blank filler cell, 2: last cell (delete button)
    @Override
    public int getItemViewType(int position) {
        // For example, with 13 items, positions 0 to 12 are emoticons, 13 to 19 are blank and 20
        // is delete. A page with more than 20 items would turn position 20 into an emoticon, but
        // EmoticonPagerAdapter hands each grid at most 20.
        return position < items.size() ? 0 : position < 20 ? 1 : 2;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType can return.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemViewType(position) == 0 ? getEmoticonView(position, convertView, parent) :
                2 == getItemViewType(position) ? getFooterView(position, convertView, parent) :
                        getEmptyView(position, convertView, parent);
    }

    private View getEmoticonView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root is cast to ImageView below, so this layout's root must be an
            // ImageView.
            convertView = inflater.inflate(R.layout.view_emotoicon, null);
            convertView.setLayoutParams(itemLayoutParams);
        }

        int emoticon = getEmoticon(position);
        ImageView imageView = (ImageView) convertView;
        // The view's tag carries the emoticon value, so a grid click handler can read which one
        // was tapped.
        imageView.setTag(emoticon);
        imageView.setImageResource(TextViewUtils.getEmoticonResId(emoticon));
        return convertView;
    }

    private View getEmptyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new View(context);
            convertView.setLayoutParams(itemLayoutParams);
        }
        return convertView;
    }

    private View getFooterView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_emoticon_delete_button, null);
            convertView.setLayoutParams(itemLayoutParams);
        }
        return convertView;
    }
}
