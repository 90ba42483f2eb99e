/*
 * List adapter for province names, backed by its own list, which setProvinces replaces in full
 * before redrawing. Rows reuse a CityItemHolder kept in each view's tag, and only the final row
 * shows the holder's content view.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

class ProvinceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> provinces;

    public ProvinceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        provinces = new ArrayList<String>();
    }

    /**
     * Copies the names into the owned list so later changes to the caller's list do not alter the
     * rows; the argument must not be null.
     */
    public void setProvinces(List<String> provinces) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return getProvince(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers look rows up by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CityItemHolder holder;
        // Recycled views already carry their holder in the tag; new views get one attached here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, parent, false);
            holder = new CityItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityItemHolder) convertView.getTag();
        }

        String province = getProvince(position);
        holder.titleView.setText(province);
        // Only the last row shows this view
        boolean isLast = position == getCount() - 1;
        // With three provinces only position 2 shows the view; visibility is reset on every bind
        // because rows are recycled.
        ViewUtils.setViewVisibility(holder.contentView, isLast ? View.VISIBLE : View.GONE);

        return convertView;
    }

    public String getProvince(int position) {
        return provinces.get(position);
    }
}
