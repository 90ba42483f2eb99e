/*
 * Wraps a PopupWindow around a ListView fed by MenuAdapter for the action bar's overflow items.
 * Row taps go through PopupItemClickListener, which dismisses the window and then calls this
 * popup's listener.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

public class MenuPopup {
  PopupWindow popupWindow;
  MenuItemListener listener;
  private MenuAdapter adapter;
  private int yOffset;

  public MenuPopup(Context context) {
    // 16dp, converted to pixels; show uses it negated so the popup overlaps the anchor.
    yOffset = ViewUtils.dpToPixels(context.getResources().getDisplayMetrics(), 16.0f);
    adapter = new MenuAdapter(context);
    adapter.setListener(new PopupItemClickListener(this));
    View view = LayoutInflater.from(context).inflate(R.layout.menu_popup, null);
    ListView lv = (ListView) view;
    lv.setAdapter(adapter);
    // 236dp wide, with height wrapping the rows.
    popupWindow = new PopupWindow(lv, ViewUtils.dpToPixels(context.getResources().getDisplayMetrics(), 236.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    // Having a background, together with outside-touchable and focusable, lets outside taps and
    // the back key dismiss the window.
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
  }

  public void setListener(MenuItemListener listener) {
    this.listener = listener;
  }

  public void addItem(MenuItem2 item) {
    adapter.addItem(item);
  }

  public void clearItems() {
    adapter.clear();
  }

  public void refresh() {
    adapter.notifyDataSetChanged();
  }

  public void show(View view) {
    // Drops below the anchor, raised by yOffset pixels.
    popupWindow.showAsDropDown(view, 0, -yOffset);
  }

}
