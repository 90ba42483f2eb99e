/*
 * Backs a list of calls by storing only their ids and looking each call up through the relation
 * DAO of AppModelManager whenever a position is read. Rows are drawn by builders chosen per call
 * from CallItemBuilderFactory. The call type's ordinal serves as the view type, so a recycled view
 * only goes to a row of the same type.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.entity.call.GoddessCall.Type;

import java.util.List;

public class CallListAdapter extends BaseAdapter {
	private Context context;
	private AppModelManager dataCenter;
	private LayoutInflater inflater;
	private List<String> callIds = Lists.newArrayList();
	private CallItemBuilderFactory builderSelector;

	public CallListAdapter(Context context) {
		dataCenter = AppModelManager.getInstance();
		this.context = context;
		inflater = LayoutInflater.from(context);
		builderSelector = new CallItemBuilderFactory(context);
	}

	/**
	 * The ids are copied into the adapter's own list, so later edits to the caller's list have no
	 * effect until it is passed in again.
	 */
	public void setCallIds(List<String> callIds) {
		this.callIds.clear();
		this.callIds.addAll(callIds);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return callIds.size();
	}

	@Override
	public Object getItem(int position) {
		return getCall(position);
	}

	/**
	 * getItemViewType and getView both call this, so drawing one row repeats the DAO lookup.
	 */
	public GoddessCall getCall(int position) {
		return dataCenter.getRelationDao().getCall(callIds.get(position));
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever setCallIds reorders the list.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		GoddessCall call = getCall(position);
		return call.getType().ordinal();
	}

	@Override
	public int getViewTypeCount() {
		// Ordinals run from 0 to values().length - 1, so every view type stays below this count as
		// BaseAdapter requires.
		return Type.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoddessCall call = getCall(position);
		CallItemBuilder builder = builderSelector.getBuilder(call);

		// This list turns off both the date indicator and the hidden status; a call with no
		// builder yields null.
		return builder == null ? null : builder.buildView(call, convertView, parent, false, false);
	}
}
