/*
 * Lets the user edit one profile field chosen by the caller (nickname, height or weight), and on a
 * save click validates the text and sends it to the user service. start packs the field and the
 * current text into the launch intent. onCreate reads them back, shows the field's label, unit and
 * value, and picks a text or numeric keyboard. The save handler turns height and weight into
 * integers, and the edit text's watcher is given this activity. updateSaveMenu enables saving only
 * for non-empty text, or asks for the menu to be rebuilt when the save item does not exist yet.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ViewUtils;

public class NormalProfileEditActivity extends ProfileEditActivity {

    @Bind(R.id.edit)
    EditText editView;
    @Bind(R.id.unit)
    TextView unitView;

    ProfileField editType;

    public static void start(Activity activity, ProfileField type, String content) {
        Intent intent = new Intent(activity, NormalProfileEditActivity.class);
        intent.putExtra("editType", type);
        intent.putExtra("content", content);
        // Request code 55 is how the calling activity tells this result apart in its
        // onActivityResult.
        activity.startActivityForResult(intent, 55);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_profile_edit);

        editType = (ProfileField) getIntent().getSerializableExtra("editType");
        String content = getIntent().getStringExtra("content");
        // Without a field there is no label, unit or validation rule, so the screen closes. The
        // return keeps onCreate from using the null editType below.
        if (editType == null) {
            finish();
            return;
        }

        setTitle(editType.getLabel());
        editView.setText(TextUtils.isEmpty(content) ? "" : content);
        if (!TextUtils.isEmpty(content)) {
            // Puts the cursor after the existing text; for example, "Anna" places it at index 4.
            editView.setSelection(content.length());
        }
        unitView.setText(editType.getUnit());

        editView.addTextChangedListener(new EditViewWatcher(this));
        configureInputType();
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem2) {
        if (TextUtils.equals(menuItem2.getId(), "save")) {
            String content = editView.getText().toString();
            Object value = null;
            // value stays null when validation fails or the field is not one of these three, and
            // then nothing is sent.
            if (editType == ProfileField.NICK) {
                value = checkNickname(content) ? content : null;
            } else if (editType == ProfileField.HEIGHT) {
                if (checkHeight(content)) {
                    // Empty text is saved as 0; otherwise the digits are parsed, e.g. "175"
                    // becomes 175.
                    value = TextUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
                }
            } else if (editType == ProfileField.WEIGHT) {
                if (checkWeight(content)) {
                    value = TextUtils.isEmpty(content) ? 0 : Integer.parseInt(content);
                }
            }

            if (value != null) {
                app.getUserService().updateProfile(this, editType.getKey(), value);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewUtils.toggleSoftInput2(editView);
    }

    final void updateSaveMenu() {
        // Before the options menu has created saveMenuItem, invalidating makes the framework
        // rebuild the menu instead of enabling a missing item.
        if (saveMenuItem == null) {
            invalidateOptionsMenu();
        } else {
            String content = editView.getText().toString();
            saveMenuItem.setEnabled(!TextUtils.isEmpty(content));
        }
    }

    private void configureInputType() {
        // Any other field keeps the input type defined in the layout.
        if (editType == ProfileField.NICK) {
            editView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (editType == ProfileField.HEIGHT || editType == ProfileField.WEIGHT) {
            editView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
