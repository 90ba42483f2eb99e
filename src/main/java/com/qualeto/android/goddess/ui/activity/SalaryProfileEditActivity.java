/*
 * Lets the user choose a profile salary range from a map of integer codes to display labels
 * supplied by the caller. The current label is shown in a text view. Tapping the text or the clear
 * icon opens a picker dialog whose items are the labels in ascending code order. On submit, the
 * label on screen is mapped back to its code, and the user service receives the field's key and
 * that code.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SalaryProfileEditActivity extends ProfileEditActivity {

    @Bind(R.id.edit_view)
    TextView editView;

    @Bind(R.id.clear_view)
    ImageView clearView;

    private ProfileField editType;

    /**
     * salaryRanges maps numeric codes to labels, and salaryRange is the label currently stored.
     * The result comes back to the caller's onActivityResult under request code 59.
     */
    public static void open(Activity activity, ProfileField editType, TreeMap<Integer, String> salaryRanges, String salaryRange) {
        Intent intent = new Intent(activity, SalaryProfileEditActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("salaryRanges", salaryRanges);
        intent.putExtra("salaryRange", salaryRange);
        activity.startActivityForResult(intent, 59);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_profile_edit);

        editType = (ProfileField) getIntent().getSerializableExtra("editType");
        String salaryRange = getIntent().getStringExtra("salaryRange");
        // Only the SALARY_RANGE field is handled; a missing or different type closes the screen at
        // once.
        if (editType == null || editType != ProfileField.SALARY_RANGE) {
            finish();
        } else {
            setTitle(editType.getLabel());
            editView.setText(TextUtils.isEmpty(salaryRange) ? "" : salaryRange);
            // The clear icon is hidden when there is no current value.
            ViewUtils.setViewVisibility(clearView, TextUtils.isEmpty(salaryRange) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        String salaryRange = editView.getText().toString();
        // Stays -1 when the shown label matches no entry, for example after the field was cleared,
        // and -1 is then what gets sent.
        int numericCode = -1;
        Map<Integer, String> salaryRanges = (Map<Integer, String>) getIntent().getSerializableExtra("salaryRanges");
        TreeMap<Integer, String> sortedRanges = new TreeMap<Integer, String>(salaryRanges);
        // Iterates in ascending code order without stopping at a match, so when two codes share a
        // label the higher one wins. With {1:"A", 2:"B"} and "B" shown, the result is 2.
        for (Integer code : sortedRanges.keySet()) {
            String range = sortedRanges.get(code);
            if (org.apache.commons.lang.StringUtils.equals(range, salaryRange)) {
                numericCode = code;
            }
        }
        app.getUserService().updateProfile(SalaryProfileEditActivity.this, editType.getKey(), numericCode);
    }

    @OnClick(R.id.edit_view)
    public void clickOnEditView(View view) {
        showSalaryPicker();
    }

    @OnClick(R.id.clear_view)
    public void clickOnClear(View view) {
        editView.setText("");
        ViewUtils.setViewVisibility(clearView, View.GONE);
        // Clearing also reopens the picker, so the user moves straight to choosing a new value.
        showSalaryPicker();
    }

    private void showSalaryPicker() {
        Map<Integer, String> salaryRanges = (Map<Integer, String>) getIntent().getSerializableExtra("salaryRanges");
        TreeMap<Integer, String> sortedRanges = new TreeMap<Integer, String>(salaryRanges);
        // Labels are placed in ascending code order, so items[i] is the label of the i-th smallest
        // code. The same array is passed to the dialog listener.
        List<Integer> sortedCodes = new ArrayList<Integer>(sortedRanges.keySet());
        Collections.sort(sortedCodes);
        String[] items = new String[sortedCodes.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = sortedRanges.get(sortedCodes.get(i));
        }
        EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(SalaryProfileEditActivity.this, displayMetrics, getEventManager());
        alertBuilder.setItems(items, new SalaryProfileOptionDialogListener(SalaryProfileEditActivity.this, items));
        // Cancel has no listener, so the shown value stays as it was.
        alertBuilder.setNegativeButton(R.string.cancel, null);
        alertBuilder.show();
    }
}
