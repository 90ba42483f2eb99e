/*
 * Supplies the overflow popup's list rows from MenuItem2 objects, each row showing a title and a
 * divider. A row tap goes through MenuAdapterClickListener to the listener field, which MenuPopup
 * sets to its PopupItemClickListener.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List<MenuItem2> items;
  MenuItemListener listener;

  public MenuAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    items = Lists.newArrayList();
  }

  public void setListener(MenuItemListener listener) {
    this.listener = listener;
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public void addItem(MenuItem2 item) {
    // No notifyDataSetChanged here, so MenuPopup.refresh must follow additions.
    this.items.add(item);
  }

  public int getCount() {
    return items.size();
  }

  public MenuItem2 getMenuItem(int position) {
    return items.get(position);
  }

  public Object getItem(int position) {
    return getMenuItem(position);
  }

  public long getItemId(int position) {
    // The position serves as the id; ids change when items are cleared and re-added.
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;

    if (view == null) {
      view = inflater.inflate(R.layout.menu_popup_item, parent, false);
      // The click listener is attached once per inflated row. It reads the tag set below, so a
      // recycled row reports the item currently bound to it.
      view.setOnClickListener(new MenuAdapterClickListener(this));
    }

    MenuItem2 item = getMenuItem(position);
    view.setTag(item);
    TextView nameTv = (TextView) view.findViewById(R.id.menu_item_name);
    nameTv.setText(item.getTitle());
    View spliter = view.findViewById(R.id.menu_item_splite);
    // The last row hides its divider; with three items, only position 2 has none.
    ViewUtils.setViewVisibility(spliter, position == getCount() - 1 ? View.GONE : View.VISIBLE);
    return view;
  }
}
