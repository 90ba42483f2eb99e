/*
 * Edits a birthday profile field and accepts only ProfileField.AGE. The date shows as yyyy-MM-dd
 * text. The edit text opens a date picker, and its DateProfileDateSetListener feeds the chosen
 * date back. The clear icon resets both the Date and the text. A menu click sends the shown text
 * to the user service.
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
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateProfileEditActivity extends ProfileEditActivity {
    /**
     * birthDay may be null. The screen then opens with an empty field and no clear icon.
     */
    public static void start(Activity activity, ProfileField editType, Date birthDay) {
        Intent intent = new Intent(activity, DateProfileEditActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("birthDay", birthDay);
        activity.startActivityForResult(intent, 56);
    }

    @Bind(R.id.edit)
    TextView editView;
    @Bind(R.id.clear)
    ImageView clearView;

    Date birthDay;

    /**
     * The pattern gives strings like 1990-07-04 for July 4, 1990, using the device's default
     * locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private ProfileField editType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_profile_edit);
        editType = (ProfileField) getIntent().getSerializableExtra("editType");
        birthDay = (Date) getIntent().getSerializableExtra("birthDay");
        // Any field other than AGE, or none at all, closes the screen.
        if (editType == null || editType != ProfileField.AGE) {
            finish();
            return;
        }
        setTitle(editType.getLabel());
        if (birthDay != null) {
            editView.setText(dateFormat.format(birthDay));
        }
        // The clear icon appears only when there is a date to clear.
        ViewUtils.setViewVisibility(clearView, birthDay == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        // The value comes from the displayed text, not the birthDay field. Any menu item click
        // sends it, since the item id is not checked.
        String birthDay = editView.getText().toString();
        // An empty birthday is sent as a fixed placeholder date
        if(TextUtils.isEmpty(birthDay)) {
            birthDay = "1815-01-01";
        }
        app.getUserService().updateProfile(this, editType.getKey(), birthDay);
    }

    @OnClick(R.id.edit)
    public void clickOnEditView(View view) {
        showDatePicker();
    }

    @OnClick(R.id.clear)
    public void clickOnClear(View view) {
        // Nulling birthDay also makes the next picker open on today's date.
        birthDay = null;
        editView.setText("");
        ViewUtils.setViewVisibility(clearView, View.GONE);
    }

    private void showDatePicker() {
        // With no birthday, the picker starts at the current date.
        Date _birthDay = this.birthDay == null ? new Date() : this.birthDay;
        Calendar cal = Calendar.getInstance();
        cal.setTime(_birthDay);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a birthday of 1990-07-04 yields year 1990, month 6, day
        // 4.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        ClampedDatePickerDialog dialog = new ClampedDatePickerDialog(this, new DateProfileDateSetListener(this), year, month, day);
        dialog.show();
    }
}
