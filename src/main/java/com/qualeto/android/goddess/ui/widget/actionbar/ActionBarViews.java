/*
 * Finds the action bar's child views once by id under the root view and hands them to
 * ActionBarController through getters. The constructor's casts require each id to be inflated as
 * the declared widget type.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class ActionBarViews {
  private ImageView icon;
  private MimiSearchView searchView;
  private TextView title;
  private TextView subtitle;
  private View container;
  private LinearLayout menuContainer;

  /**
   * findViewById returns null for an id that is absent, so the matching getter then returns null.
   */
  public ActionBarViews(View rootView) {
    icon = (ImageView) rootView.findViewById(R.id.icon);
    searchView = (MimiSearchView) rootView.findViewById(R.id.search);
    title = (TextView) rootView.findViewById(R.id.title);
    subtitle = (TextView) rootView.findViewById(R.id.subtitle);
    container = rootView.findViewById(R.id.container);
    menuContainer = (LinearLayout) rootView.findViewById(R.id.menu_container);
  }

  public ImageView getIcon() {
    return icon;
  }

  public TextView getTitle() {
    return title;
  }

  public View getContainer() {
    return container;
  }

  public TextView getSubtitle() {
    return subtitle;
  }

  public MimiSearchView getSearchView() {
    return searchView;
  }

  public LinearLayout getMenuContainer() {
    return menuContainer;
  }
}
