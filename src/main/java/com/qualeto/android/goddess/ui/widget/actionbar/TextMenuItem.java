/*
 * A menu item with no icon that ActionBarController always renders with the ab_textview layout.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

public class TextMenuItem extends MenuItem2 {
  public TextMenuItem(String id, CharSequence title) {
    super(id, title);
  }
}
