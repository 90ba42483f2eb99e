/*
 * Edits the profession field of a profile. The caller passes the field type, a list of suggested
 * professions and the current value in the intent. The screen shows the value in a text field and,
 * if suggestions exist, a three-column grid; tapping a suggestion selects it and copies it into
 * the field. Save, from the parent's menu, sends the trimmed text through updateProfile. The
 * parent's onEvent handles the EmptyBadge reply, setting RESULT_OK and finishing on success.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfessionProfileEditActivity extends ProfileEditActivity implements AdapterView.OnItemClickListener {
  @Bind(R.id.edit) EditText editView;
  @Bind(R.id.professions) GridView professionsGridView;
  /*package*/ StringListAdapter professionAdapter;
  private ProfileField editType;

  public static void launch(Activity activity, ProfileField editType, ArrayList<String> professions, String selectProfession) {
    Intent intent = new Intent(activity, ProfessionProfileEditActivity.class);

    intent.putExtra("editType", editType);
    intent.putStringArrayListExtra("professions", professions);
    intent.putExtra("profession", selectProfession);
    // Request code 58 is what the caller's onActivityResult receives.
    activity.startActivityForResult(intent, 58);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profession_profile_edit);

    editType = (ProfileField) getIntent().getSerializableExtra("editType");
    String profession = getIntent().getStringExtra("profession");

    // Any field type other than PROFESSION, including a missing one, closes the screen before any
    // view is touched.
    if (editType == null || editType != ProfileField.PROFESSION) {
      finish();
      return;
    }

    setTitle(editType.getLabel());
    editView.setText(TextUtils.isEmpty(profession) ? "" : profession);
    editView.addTextChangedListener(new NicknameTextWatcher(this));

    setupProfessionGrid();
  }

  @Override
  public void onMenuItemClicked(MenuItem2 item) {
    if (TextUtils.equals(item.getId(), "save")) {
      String editValue = editView.getText().toString().trim();

      if (validate(editValue)) {
        // Sends the trimmed text under the profile field's key.
        app.getUserService().updateProfile((BaseActivity) this, editType.getKey(), (Object) editValue);
      }
    }
  }

  private void setupProfessionGrid() {
    List<String> professions = getIntent().getStringArrayListExtra("professions");
    String selectProfession = getIntent().getStringExtra("profession");

    // With no suggestions the grid is removed with GONE, and the text field alone remains.
    if (professions == null || professions.isEmpty()) {
      ViewUtils.setViewVisibility(professionsGridView, GridView.GONE);
      return;
    }

    // Example: with a screen 1080 px wide, an action_bar_padding of 24 px and 16 dp converting to
    // 48 px, the width is (1080 - 48 - 96) / 3 = 312 px per column.
    final int padding = 16;
    // three columns between the side paddings
    int columnWidth = (displayMetrics.widthPixels
                           - (2 * getResources().getDimensionPixelSize(R.dimen.action_bar_padding))
                           - (2 * ViewUtils.dpToPixels(displayMetrics, padding)))
                          / 3;
    // Cells are 32 dp tall and 16 dp apart both across and down.
    int height = ViewUtils.dpToPixels(displayMetrics, 32);
    int horizontalSpace = ViewUtils.dpToPixels(displayMetrics, padding);

    professionsGridView.setHorizontalSpacing(horizontalSpace);
    professionsGridView.setVerticalSpacing(horizontalSpace);
    professionsGridView.setOnItemClickListener(this);

    ViewUtils.setViewVisibility(professionsGridView, GridView.VISIBLE);

    this.professionAdapter = new StringListAdapter(this, professions, columnWidth, height);
    // Highlights the profession passed in by the caller, if it is in the list.
    professionAdapter.selectItem(selectProfession);

    professionsGridView.setAdapter(professionAdapter);
  }

  private boolean validate(String editValue) {
    if (TextUtils.isEmpty(editValue)){

    }
    return true;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A tap marks the item selected and overwrites whatever is typed in the field.
    String item = professionAdapter.getItemText(position);
    professionAdapter.selectItem(item);
    editView.setText(item);
  }
}
