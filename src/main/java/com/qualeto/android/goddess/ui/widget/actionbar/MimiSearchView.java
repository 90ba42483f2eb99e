/*
 * A LinearLayout that inflates a text field and a clear button, and reports search events to a
 * SearchListener. Typing goes through SearchTextWatcher, the keyboard search action through
 * SearchEditorActionListener, and the clear button through ClearClickListener. Its setVisibility
 * override ties showing to focus and the keyboard, and hiding to onClose. The hint comes from a
 * styleable attribute or from setHint.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MimiSearchView extends LinearLayout {
  /**
   * Shared with SearchTextWatcher, which logs through it.
   */
  Logger logger = LoggerFactory.getLogger(MimiSearchView.class);

  SearchListener listener;
  EditText editText;
  ImageView clearButton;

  public MimiSearchView(Context context) {
    this(context, null);
  }

  public MimiSearchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MimiSearchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    inflate(getContext(), R.layout.actionbar_search_view, this);
    setGravity(Gravity.CENTER_VERTICAL);
    // 7dp of padding on every side, converted to pixels.
    int padding = ViewUtils.dpToPixels(getResources().getDisplayMetrics(), 7.0f);
    setPadding(padding, padding, padding, padding);

    editText = (EditText) findViewById(R.id.input);
    clearButton = (ImageView) findViewById(R.id.clear);

    editText.addTextChangedListener(new SearchTextWatcher(this));
    editText.setOnEditorActionListener(new SearchEditorActionListener(this));
    clearButton.setOnClickListener(new ClearClickListener(this));

    TypedArray a = getContext().obtainStyledAttributes(attrs,
        R.styleable.MimiSearchView, 0, 0);
    if (a != null) {
      // Index 0 of the MimiSearchView styleable is read as the hint, and only applied when
      // present.
      CharSequence text = a.getText(0);

      if (text != null) {
        editText.setHint(text);
      }

      // A TypedArray must be recycled after use.
      a.recycle();
    }
  }

  @Override
  public void setVisibility(int visibility) {

    // The current visibility is compared before super runs, so callbacks fire only on a real
    // change. Setting GONE twice calls onClose once, and INVISIBLE triggers nothing.
    if (visibility == View.GONE && getVisibility() != View.GONE) {
      if (listener != null) {
        listener.onClose();
      }
    } else if (visibility == View.VISIBLE && getVisibility() != View.VISIBLE) {
      // when the search view shown, request focus and show the soft input method.
      requestFocus();
      ViewUtils.toggleSoftInput2(this);
    }

    // Runs last so the getVisibility checks above see the old state.
    super.setVisibility(visibility);
  }

  public void setQuery(String q) {
    editText.setText(q);

    // setText has already run the text watcher, so onQueryChanged fires before this submit. Empty
    // queries are only written, not submitted.
    if (!TextUtils.isEmpty(q) && listener != null) {
      listener.onSubmit(q);
    }
  }

  public String getQuery() {
    return editText.getText().toString();
  }

  public void setListener(SearchListener listener) {
    this.listener = listener;
  }

  public void setHint(final String hint) {
    editText.setHint(hint);
  }
}
