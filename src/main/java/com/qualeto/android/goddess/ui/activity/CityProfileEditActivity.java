/*
 * Edits a city-valued profile field. The launcher passes the field type and current city. Tapping
 * the edit text opens CityListActivity, and the city it returns replaces the shown name. Choosing
 * "save" sends the field key with the city id to the user service.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ViewUtils;

public class CityProfileEditActivity extends ProfileEditActivity {
    /**
     * The editType extra is required, since onCreate closes the screen without it. city may be
     * null, which leaves the text empty.
     */
    public static void start(Activity activity, ProfileField editType, City city) {
        Intent intent = new Intent(activity, CityProfileEditActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, 60);
    }

    @Bind(R.id.edit)
    TextView editView;
    @Bind(R.id.unit)
    TextView unitView;

    private ProfileField editType;

    private City city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_profile_edit);
        editType = (ProfileField) getIntent().getSerializableExtra("editType");
        city = getIntent().getParcelableExtra("city");
        // The check runs after the city is read, so a missing editType closes the screen before
        // any view is filled.
        if (editType == null) {
            finish();
            return;
        }
        setTitle(editType.getLabel());
        editView.setText(city == null ? "" : city.getName());
        // Only the city name is shown here, so the unit label stays hidden.
        ViewUtils.setViewVisibility(unitView, View.GONE);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        // Save is ignored until a city is known, because the server is sent city.getId() and not
        // the name.
        if (TextUtils.equals(item.getId(), "save") && city != null) {
            app.getUserService().updateProfile(this, editType.getKey(), city.getId());
        }
    }

    @OnClick(R.id.edit)
    public void clickOnEditView(View view) {
        CityListActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61 is the request code CityListActivity.start uses. Any other result, or a cancel,
        // leaves the current city unchanged.
        if (resultCode != RESULT_OK || requestCode != 61) {
            return;
        }

        // The returned city overwrites the field even when it is null, in which case the text is
        // cleared.
        city = data.getParcelableExtra("city");
        editView.setText(city == null ? "" : city.getName());
    }
}
