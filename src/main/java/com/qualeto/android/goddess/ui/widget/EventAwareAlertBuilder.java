/*
 * Builds alert dialogs that close themselves when a StateMarkerE event arrives. show creates the
 * dialog and attaches show and dismiss listeners, which register and unregister this builder on
 * the event bus. It then enlarges the buttons and pads the message. onEvent dismisses whichever
 * dialog show last kept. Because the listeners read the eventBus field, a null bus gives a plain
 * alert that events never close.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.EventListener;
import com.qualeto.android.goddess.util.ViewUtils;

/**
 * a dialog builder that supports eventbus event. use eventbus to dismiss the
 * dialog when state changed
 * 
 */
@SuppressWarnings("unused")
public class EventAwareAlertBuilder extends AlertDialog.Builder implements
    EventListener<StateMarkerE> {
  public EventAwareAlertBuilder(Context context, DisplayMetrics displayMetrics, EventManager eventBus) {
    super(context);
    this.context = context;
    this.displayMetrics = displayMetrics;
    this.eventBus = eventBus;
  }

  EventManager eventBus;
  protected Context context;
  private AlertDialog dialog;
  private DisplayMetrics displayMetrics;

  private int messageGravity = Gravity.START | Gravity.TOP;

  @Override
  public AlertDialog show() {
    // The context must be an Activity; when that Activity is finishing, no dialog is built and the
    // caller receives null.
    if (((Activity) context).isFinishing()) {
      return null;
    }
    dialog = create();
    dialog.setOnShowListener(new AlertDialogShowListener(this));
    dialog.setOnDismissListener(new AlertDialogDismissListener(this));
    dialog.show();
    // List dialogs are returned as shown, without the button and message restyling below.
    if (dialog.getListView() != null) {
      return dialog;
    }
    Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    if (b != null) {
      b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
    }
    b = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    if (b != null) {
      b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
    }
    b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    if (b != null) {
      b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
    }
    TextView tv = (TextView) dialog.findViewById(android.R.id.message);
    if (tv != null) {
      // Adds 24 dp of top and bottom padding, converted to pixels with the given display metrics,
      // and keeps the side padding.
      int padding = ViewUtils.dpToPixels(displayMetrics, 24f);
      tv.setPadding(tv.getPaddingLeft(), padding, tv.getPaddingRight(), padding);
      tv.setGravity(messageGravity);
    }
    return dialog;
  }

  public void setMessageGravity(int gravity) {
    messageGravity = gravity;
  }

  @Override
  public void onEvent(StateMarkerE state) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // Cleared even when the dialog was not showing, so later events do nothing until show runs
    // again.
    dialog = null;
  }

  @Override
  public AlertDialog create() {
    AlertDialog alert = super.create();
    // Every dialog built here, including those from show, can be cancelled by a touch outside it.
    alert.setCanceledOnTouchOutside(true);
    return alert;
  }
}
