/*
 * Reacts to each edit of the search field: it shows the clear button only while there is text, and
 * reports either a query change or, when the text ends in a newline, a submit.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
  final MimiSearchView searchView;

  SearchTextWatcher(MimiSearchView searchView) {
    this.searchView = searchView;
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void afterTextChanged(Editable s) {
    searchView.logger.debug("afterTextChanged, s=" + s);
    searchView.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    String q = s.toString();

    // A trailing newline means submit, and every newline is stripped. For example, "cats\n"
    // submits "cats" and is written back as "cats"; that setText re-enters this method, which then
    // reports onQueryChanged("cats").
    if (q.endsWith("\n") && searchView.listener != null) {
      q = q.replace("\n", "");

      if (!TextUtils.isEmpty(q)) {
        searchView.listener.onSubmit(q);
      }

      searchView.editText.setText(q);
      searchView.editText.setSelection(q.length());
    } else if (searchView.listener != null) {
      searchView.listener.onQueryChanged(q);
    } else {
      searchView.logger.warn("Did you forget to setListener?");
    }
  }
}
