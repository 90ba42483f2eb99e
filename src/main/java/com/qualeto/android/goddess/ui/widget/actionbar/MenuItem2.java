package com.qualeto.android.goddess.ui.widget.actionbar;

/**
 * Simple representation for a menu item. The only required fields are a String to identify this menu item
 * and a string to display. Optionally accept a resId for a drawable that can be used as an image.
 */
public class MenuItem2 {
  /**
   * equals is not overridden, so the action bar treats separate items with the same id as
   * different.
   */
  private String id;
  private int iconRes;
  private CharSequence title;
  /**
   * Items start enabled; disabled ones are drawn disabled and ignore clicks.
   */
  private boolean enabled = true;

  public MenuItem2(String id, int iconRes, CharSequence title) {
    this.id = id;
    this.iconRes = iconRes;
    this.title = title;
  }

  /**
   * iconRes stays 0, so the action bar shows a text button rather than an image.
   */
  public MenuItem2(String id, CharSequence title) {
    this.id = id;
    this.title = title;
  }

  public String getId() {
    return id;
  }

  public int getIconRes() {
    return iconRes;
  }

  public CharSequence getTitle() {
    return title;
  }

  public void setTitle(CharSequence title) {
    this.title = title;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
