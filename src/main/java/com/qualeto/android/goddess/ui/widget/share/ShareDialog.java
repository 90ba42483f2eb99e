/*
 * Builds and shows a dialog of share targets. show asks AppShareHandler for the share actions, and
 * buildDialog lays them out as labelled icons in up to three table rows of three. Each icon
 * carries its ShareAction as a tag. A tap goes through ShareItemClickListener, which runs the
 * share on the handler and dismisses the stored dialog.
 */
package com.qualeto.android.goddess.ui.widget.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.share.ShareAction;
import com.qualeto.android.goddess.model.share.AppShareHandler;
import com.qualeto.android.goddess.model.share.ShareHandler;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

public class ShareDialog {
  private Activity activity;
  private DisplayMetrics displayMetrics;
  private EventManager eventManager;
  AlertDialog dialog;

  public ShareDialog(BaseActivity activity) {
    this.activity = activity;
    eventManager = activity.getEventManager();
    displayMetrics = ViewUtils.getDisplayMetrics2();
  }

  /**
   * The passed activity only creates the share handler; the dialog itself is built on the
   * constructor's activity.
   */
  public void show(BaseActivity activity, String title) {
    final AppShareHandler shareHandler = new AppShareHandler(activity);
    List<ShareAction> shareActions = shareHandler.getShareActions();
    buildDialog(title, shareActions, shareHandler);
  }

  private void buildDialog(String title, List<ShareAction> shareActions, final ShareHandler shareHandler) {
    // Showing a dialog for a finishing activity can fail, so nothing is built then.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    EventAwareAlertBuilder builder = new EventAwareAlertBuilder(activity, displayMetrics, eventManager);
    View content = LayoutInflater.from(activity).inflate(R.layout.dlg_share_content, null);
    TableRow ro1 = (TableRow) content.findViewById(R.id.ro1);
    TableRow ro2 = (TableRow) content.findViewById(R.id.ro2);
    TableRow ro3 = (TableRow) content.findViewById(R.id.ro3);

    for (int i = 0; i < shareActions.size(); i++) {
      ShareAction action = shareActions.get(i);
      TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.dlg_share_input_item, null);
      tv.setText(action.nameResId());
      tv.setCompoundDrawablesWithIntrinsicBounds(0, action.iconResId(), 0, 0);
      tv.setTag(action);
      tv.setOnClickListener(new ShareItemClickListener(this, shareHandler));

      // Indexes 0–2 go to row one, 3–5 to row two and 6–8 to row three. Index 9 reaches the break,
      // so with eleven actions the last two are not shown.
      if (i < 3) {
        ro1.addView(tv);
        continue;
      }

      if (i >= 3 && i < 6) {
        ro2.addView(tv);
        continue;
      }

      if (i >= 6 && i < 9) {
        ro3.addView(tv);
        continue;
      }

      break;
    }

    builder.setView(content);
    // Kept in the field so ShareItemClickListener can dismiss it.
    dialog = builder.create();
    dialog.setTitle(title);
    dialog.show();
  }

}
