/*
 * Loading-style dialog that registers with the event bus each time it is shown and unregisters on
 * dismiss, so a StateMarkerE event closes it. An optional message appears in the layout's text
 * view when it is not blank.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.EventListener;

/**
 * a dialog that supports eventbus event. use eventbus to dismiss the dialog
 * when state changed
 * 
 */
@SuppressWarnings("unused")
public class EventAwareDialog extends Dialog implements
    EventListener<StateMarkerE> {
  public EventAwareDialog(Context context, EventManager eventBus) {
    super(context, R.style.LoadingDialog);
    this.eventBus = eventBus;
  }

  public EventAwareDialog(Context context, String message, EventManager eventBus) {
    this(context, eventBus);
    this.message = message;
  }

  protected EventManager eventBus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_loading);
    messageView = (TextView) findViewById(R.id.text);
    // A blank or null message leaves the text view at its layout's default visibility.
    if (org.apache.commons.lang.StringUtils.isNotBlank(message)) {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
    }
  }

  @Override
  public void show() {
    super.show();
    // Registered after super.show and undone in dismiss, which onEvent also goes through, so the
    // subscription lasts from show until dismiss.
    eventBus.register(StateMarkerE.class, this);
  }

  @Override
  public void onEvent(StateMarkerE state) {
    if (isShowing()) {
      dismiss();
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    eventBus.unregister(StateMarkerE.class, this);
  }

  private String message;
  private TextView messageView;
}
