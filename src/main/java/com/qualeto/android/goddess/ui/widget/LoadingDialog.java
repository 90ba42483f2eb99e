/*
 * Shows the loading layout in the LoadingDialog style, with an optional message that must be set
 * before the dialog is first created.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class LoadingDialog extends Dialog {
  public LoadingDialog(Context context) {
    super(context, R.style.LoadingDialog);
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_loading);
    messageView = (TextView) findViewById(R.id.text);
    // The message is read only in onCreate, so a setMessage call after the first show leaves the
    // displayed text unchanged.
    if (message != null) {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
    }
  }

  private String message;

  public void setMessage(String str) {
    message = str;
  }

  private TextView messageView;
}
