/*
 * Lists City names using the view-holder pattern. getView inflates R.layout.list_item_user once
 * per row view and stores a CityViewHolder as its tag; on reuse it only rebinds the text and
 * visibility. setCities copies the given list into the adapter's own list before refreshing.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<City> cities;

    public CityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

        this.cities = new ArrayList<City>();
    }

    public void setCities(List<City> cities) {
        this.cities.clear();
        this.cities.addAll(cities);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_user, parent, false);

            holder = new CityViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }

        City city = getItem(position);

        holder.nameView.setText(city.getName());
        // The shared user row layout has an avatar, which is hidden here because cities have none.
        ViewUtils.setViewVisibility(holder.avatarView, View.GONE);
        // The divider is shown only on the last row, so with 5 cities only position 4 gets it. It
        // is set on every bind because a recycled view may carry the other state.
        ViewUtils.setViewVisibility(holder.divider, position == getCount() - 1 ? View.VISIBLE : View.GONE);

        return view;
    }
}
