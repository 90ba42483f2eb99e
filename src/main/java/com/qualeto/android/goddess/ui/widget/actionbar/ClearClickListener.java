/*
 * Empties the search field when the clear button is tapped. SearchTextWatcher then hides the
 * button and reports an empty query.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
  final MimiSearchView searchView;

  ClearClickListener(MimiSearchView searchView) {
    this.searchView = searchView;
  }

  public void onClick(View v) {
    searchView.editText.setText("");
  }

}
