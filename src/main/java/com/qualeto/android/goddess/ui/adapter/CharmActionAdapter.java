/*
 * Feeds a list of UserAction items into CharmActionView rows, reusing recycled row views.
 * setActions copies the given list, records the first index of an action created today and the
 * first index of one created on another day, then refreshes. getView passes a section title to the
 * row at exactly those two indexes and null to every other row.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.ui.widget.CharmActionView;
import com.qualeto.android.goddess.util.DateFormatter;

import java.util.List;

public class CharmActionAdapter extends BaseAdapter {

    private Context context;

    private List<UserAction> actions = Lists.newArrayList();
    /**
     * A value of -1 means the current list has no action of that kind, so no position matches and
     * that title is not shown.
     */
    private int todayStartIndex = -1;
    private int earlierStartIndex = -1;

    public CharmActionAdapter(Context context) {
        this.context = context;
    }

    public void setActions(List<UserAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);

        // Reset before the scan, otherwise an index from an earlier list would survive when the
        // new list has no action of that kind.
        todayStartIndex = -1;
        earlierStartIndex = -1;

        // Remember where today's and earlier actions begin, so a section title is shown there
        for (int i = 0; i < actions.size(); i++) {
            UserAction action = actions.get(i);
            // Only the first match of each kind is kept; for days [today, today, yesterday],
            // todayStartIndex becomes 0 and earlierStartIndex becomes 2.
            if (todayStartIndex == -1 && DateFormatter.isToday(action.getCreationTime().getTime())) {
                todayStartIndex = i;
            }
            if (earlierStartIndex == -1 && !DateFormatter.isToday(action.getCreationTime().getTime())) {
                earlierStartIndex = i;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public UserAction getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast without a check, so this relies on the list only holding
        // CharmActionView rows.
        CharmActionView actionView = (CharmActionView) (convertView != null ? convertView : new CharmActionView(context));

        UserAction action = getItem(position);

        String sectionTitle = null;
        // The two indexes never coincide, because each action is either from today or not.
        if (todayStartIndex == position) {
            sectionTitle = "今日魅力值变化明细";
        } else if (earlierStartIndex == position) {
            sectionTitle = "更早的魅力值变化明细";
        }
        actionView.bindAction(action, sectionTitle);
        return actionView;
    }
}
