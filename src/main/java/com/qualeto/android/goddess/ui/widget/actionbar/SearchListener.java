package com.qualeto.android.goddess.ui.widget.actionbar;

/**
 * onSubmit never gets an empty query. onClose follows MimiSearchView becoming GONE.
 */
public interface SearchListener {

  /**
   * called when the user submits a search request.
   */
  public void onSubmit(String query);

  /**
   * called when the query text changes.
   */
  public void onQueryChanged(String query);

  /**
   * called when the user closes the search view.
   */
  public void onClose();
}
