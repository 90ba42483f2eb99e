/*
 * Lets the user reply to a call identified by callId, with a header showing the reservation time.
 * An optional earnest-money amount sits behind a checkbox that reveals the amount field and the
 * user's balance. The Reply menu item is enabled only when the reply text is non-empty. Sending
 * calls replyCall with either 0 or the entered amount, and the SummaryNotice reply finishes the
 * screen or shows an error toast. The checkbox state survives recreation through the saved
 * instance state.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.SummaryNotice;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;
import com.qualeto.android.goddess.ui.widget.OnSectionCheckChangedListener;
import com.qualeto.android.goddess.ui.widget.SectionCheckBoxItemView;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class ReplyGoddessCallActivity extends BaseActivity implements OnSectionCheckChangedListener {

  @Bind(R.id.header_tips) TextView headerTipsView;
  @Bind(R.id.reply_content) EditText replyContentView;

  @Bind(R.id.money) SectionCheckBoxItemView moneyCheckBox;
  @Bind(R.id.raise_awareness_container) LinearLayout raiseAwarenessContainerView;
  @Bind(R.id.raise_awareness_earnest_money) EditText raiseAwarenessEarnestMoneyView;

  @Bind(R.id.count_earnest_balance) TextView countEarnestBalanceView;

  private String callId;

  public static void launch(Context context, String callId, long reservationTime) {
    // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task is brought back with the
    // activities above it cleared.
    Intent intent = new Intent(context, ReplyGoddessCallActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra("callId", callId);
    intent.putExtra("reservationTime", reservationTime);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.reply_goddess_call);
    callId = getIntent().getStringExtra("callId");

    // Without a callId there is nothing to reply to, so the screen closes at once.
    if (callId == null) {
      finish();
      return;
    }

    // A missing reservation time defaults to 0.
    long reservationTime = getIntent().getLongExtra("reservationTime", 0);

    headerTipsView.setText(getString(R.string.reply_goddess_call_header, DateFormatter.formatDateTime(reservationTime)));

    replyContentView.addTextChangedListener(new ReplyTextWatcher(this));
    boolean checkBoxState = false;
    // Restored under the same "checkBoxState" key that onSaveInstanceState writes.
    if (savedInstanceState != null) {
      checkBoxState = savedInstanceState.getBoolean("checkBoxState");
    }
    moneyCheckBox.setChecked(checkBoxState);
    updateRaiseAwarenessView();
    // The listener is attached after the initial setChecked, so that call cannot reach
    // onCheckChanged; the view is updated directly instead.
    moneyCheckBox.setListener(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("checkBoxState", moneyCheckBox.isChecked());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The raw length is used, so text of only spaces still enables Reply and gives it the active
    // color.
    boolean hasContent = replyContentView.getText().toString().length() > 0;
    int replyColor = getResources().getColor(hasContent ? R.color.mimi_action_bar_icon : R.color.mimi_action_item_disabled);

    MenuItem2 replyMenuItem = new MenuItem2("reply", ViewUtils.createColoredText("发布", replyColor));
    replyMenuItem.setEnabled(hasContent);
    addMenu(replyMenuItem);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onMenuItemClicked(MenuItem2 item) {
    if (TextUtils.equals(item.getId(), "reply")) {
      String content = replyContentView.getText().toString();

      if (TextUtils.isEmpty(content)) {
        ToastUtils.showToast("请输入回应内容");
      } else {
        // Unchecked means no earnest money, sent as 0.
        if (!moneyCheckBox.isChecked()) {
          app.getGoddessCallService().replyCall(this, callId, content.toString(), 0);
        } else {
          try {
            // An empty or non-numeric entry throws from Integer.valueOf, and a value of 0 or less
            // throws explicitly; both end in the same toast. An amount above the balance shows a
            // top-up toast and sends nothing.
            int earnestMoney = Integer.valueOf(raiseAwarenessEarnestMoneyView.getText().toString());
            if (earnestMoney <= 0) {
              throw new Exception("请填写正确的金额");
            }
            if (earnestMoney > app.getCurrentUser().getDetail().getEarnestBalance()) {
              ToastUtils.showToast("诚意金余额不足，请充值");
            } else {
              app.getGoddessCallService().replyCall(this, callId, content, earnestMoney);
            }
          } catch (Exception e) {
            ToastUtils.showToast("请填写正确的金额");
          }
        }
      }
    }
  }

  @SuppressWarnings("unused")
  public void onEvent(SummaryNotice callNotice) {
    // On failure, the server message is shown when present, otherwise a default retry message.
    if (callNotice.isSuccess()) {
      finish();
    } else {
      if (TextUtils.isEmpty(callNotice.getErrorMessage())) {
        ToastUtils.showToast("回应失败，请重试");
      } else {
        ToastUtils.showToast(callNotice.getErrorMessage());
      }
    }
  }

  @Override
  public void onCheckChanged(SectionCheckBoxItemView view, boolean isChecked) {
    updateRaiseAwarenessView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshes the balance each time the screen returns, such as after the recharge screen opened
    // from clickOnRechargeBtn.
    updateRaiseAwarenessView();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_recharge)
  public void clickOnRechargeBtn(View v) {
    MyEarnestMoneyActivity.startForResult(this);
  }

  /**
   * Checked shows the amount area and writes the current balance into it; unchecked removes the
   * area with GONE. The item line follows the checked state in both cases.
   */
  private void updateRaiseAwarenessView() {
    boolean isChecked = moneyCheckBox.isChecked();
    moneyCheckBox.setItemLineVisibility(isChecked);
    if (!isChecked) {
      ViewUtils.setViewVisibility(raiseAwarenessContainerView, View.GONE);
    } else {
      ViewUtils.setViewVisibility(raiseAwarenessContainerView, View.VISIBLE);
      countEarnestBalanceView.setText(String.valueOf(app.getCurrentUser().getDetail().getEarnestBalance()));
    }
  }
}
