/*
 * List adapter that shows each string as a fixed-size CenteredTextView. It marks the selected item
 * by leaving only that row enabled, and selectItem looks up a string by value and redraws the
 * list.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

class StringListAdapter extends BaseAdapter {
  private Context context;
  private List<String> items;
  private AbsListView.LayoutParams itemParams;
  /**
   * This starts at 0, so the first row is enabled before any selectItem call. A string that is not
   * in the list gives -1, and then no row is enabled.
   */
  private int selectedIndex;

  @Override public Object getItem(int position) {
    return getItemText(position);
  }

  public StringListAdapter(Context context, List<String> items, int itemWidth,
      int itemHeight) {
    this.context = context;
    this.items = items;
    itemParams = new AbsListView.LayoutParams(itemWidth, itemHeight);
  }

  @Override public int getCount() {
    return items.size();
  }

  public String getItemText(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int item) {
    return 0;
  }

  @Override public View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      // Recycled rows are reused as they are and keep the layout params set when they were first
      // created.
      view = new CenteredTextView(context);
      view.setLayoutParams(itemParams);
    }
    CenteredTextView centeredView = (CenteredTextView) view;
    centeredView.setText(getItemText(position));
    view.setEnabled(position == selectedIndex);
    return view;
  }

  public void selectItem(String string) {
    selectedIndex = items.indexOf(string);
    notifyDataSetChanged();
  }
}
