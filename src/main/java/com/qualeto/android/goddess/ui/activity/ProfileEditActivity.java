/*
 * Serves as the base for profile edit screens. It adds a Save menu item with id "save", which
 * subclasses act on in onMenuItemClicked. It handles the EmptyBadge reply: success sets RESULT_OK
 * and finishes, and failure shows a toast. It also offers checks for nickname, height and weight;
 * each shows an alert with a message and returns false when the input is rejected.
 */
package com.qualeto.android.goddess.ui.activity;

import android.text.TextUtils;
import android.view.Menu;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.EmptyBadge;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ToastUtils;

public class ProfileEditActivity extends BaseActivity {
  protected MenuItem2 saveMenuItem;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    saveMenuItem = new MenuItem2("save", "保存");
    addMenu(saveMenuItem);
    return super.onCreateOptionsMenu(menu);
  }

  @SuppressWarnings("unused")
  public void onEvent(EmptyBadge result) {
    if (result.isSuccess()) {
      setResult(RESULT_OK);
      finish();
    } else {
      ToastUtils.showToast(result.getErrorMessage());
    }
  }

  protected boolean checkNickname(String nickname) {
    // Passes only when getTextWidth, truncated to int, is 2 to 8 inclusive and the three StringUtils.contains
    // checks on "<", ">" and "/" all return false.
    if ((int)CommonUtils.getTextWidth(nickname)>=2 && (int)CommonUtils.getTextWidth(nickname)<=8 && !org.apache.commons.lang.StringUtils.contains(nickname, "<") && !org.apache.commons.lang.StringUtils.contains(nickname, ">") && !org.apache.commons.lang.StringUtils.contains(nickname, "/")){
      //okay
    }
    else {
      // A rejected nickname shows the rule in an alert.
      showMessage("昵称为2-8个汉字或4-16个英文字母且不能包含<>/");
      return false;
    }
    return true;
  }

  protected boolean checkHeight(String height) {
    // Empty input passes. A value must parse as an int from 1 to 299, so "300" gives the range
    // message and "abc" gives the invalid-input message.
    if (!TextUtils.isEmpty(height)) {

      try {
        int value = Integer.parseInt(height);

        if (value <= 0 || value >= 300) {
          showMessage("身高需0~300cm之间");
          return false;
        }
      } catch (NumberFormatException e) {
        showMessage("请输入正确的身高");
        return false;
      }
    }

    return true;
  }

  protected boolean checkWeight(String weight) {
    // Same pattern as checkHeight, with the range 1 to 999; empty input also passes.
    if (!TextUtils.isEmpty(weight)) {
      try {
        int value = Integer.parseInt(weight);

        if (value <= 0 || value >= 1000) {
          showMessage("体重需0~1000kg之间");
          return false;
        }
      } catch (NumberFormatException e) {
        showMessage("请输入正确的体重");
        return false;
      }
    }
    return true;
  }

  protected void showMessage(String message) {
    // A one-button alert; the null listener means the button only dismisses it.
    EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, displayMetrics, getEventManager());

    builder.setMessage(message);
    builder.setPositiveButton(R.string.iknow, null);
    builder.show();
  }
}
