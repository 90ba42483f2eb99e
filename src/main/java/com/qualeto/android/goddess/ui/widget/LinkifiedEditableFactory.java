/*
 * Editable factory that wraps text in a LinkifiedTextBuilder with the given mode and padding
 * option, so editable text views link and process their content.
 */
package com.qualeto.android.goddess.ui.widget;

import android.text.Editable;

import com.qualeto.android.goddess.util.TextViewUtils;

public class LinkifiedEditableFactory extends Editable.Factory {
  public LinkifiedEditableFactory(int linkifiedMode) {
    this(linkifiedMode, TextViewUtils.getDefaultPadding());
  }

  public LinkifiedEditableFactory(int linkifiedMode, int textCompoundOption) {
    mode = linkifiedMode;
    this.option = textCompoundOption;
  }

  @Override
  public Editable newEditable(CharSequence source) {
    // Text that is already a LinkifiedTextBuilder is returned as is, which avoids a second
    // processing and linking pass.
    return source instanceof LinkifiedTextBuilder ? (Editable) source : new LinkifiedTextBuilder(
        source, mode, option);
  }

  private int option;
  private int mode;
}
