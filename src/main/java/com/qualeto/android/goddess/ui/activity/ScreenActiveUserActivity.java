/*
 * Filter screen for choosing a city and a gender, working on local copies loaded from the service
 * DAO in onCreate. Tapping a gender option, or returning from the city picker, updates a copy and
 * recolors the views. The copies are written back to the DAO only in onMenuItemClicked, when the
 * confirm item is tapped. That method then posts a LifecycleToken on the event bus and closes the
 * screen.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.event.LifecycleToken;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ResourceUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScreenActiveUserActivity extends BaseActivity {
    private static final Logger logger = LoggerFactory.getLogger(ScreenActiveUserActivity.class);

    @Bind(R.id.city_filter_view)
    TextView cityView;

    @Bind(R.id.all_filter_view)
    TextView allView;

    @Bind(R.id.male_filter_view)
    TextView maleView;

    @Bind(R.id.female_filter_view)
    TextView femaleView;

    /**
     * A null city is shown as "all" cities, and a null gender selects the "all" option.
     * refreshFilterViews renders both that way.
     */
    private City selectedCity;
    private Gender selectedGender;

    private MenuItem2 confirmItem;

    public static void open(Context context) {
        Intent intent = new Intent(context, ScreenActiveUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_active_user);
        ButterKnife.bind(this);
        getMimiActionBar().setNavIcon(R.drawable.profile_edit_cancel_icon);

        selectedCity = app.getServiceDao().getSelectedHotCity();
        selectedGender = app.getServiceDao().getSelectedGender();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The views are first painted here, after onCreate has loaded the selection, and are
        // repainted on every later resume.
        refreshFilterViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same string serves as both the id and the visible title, and onMenuItemClicked
        // matches on that id.
        confirmItem = new MenuItem2("确认", "确认");
        addMenu(confirmItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        if (TextUtils.equals(menuItem.getId(), "确认")) {
            app.getServiceDao().setSelectedHotCity(selectedCity);
            app.getServiceDao().setSelectedGender(selectedGender);

            // Posted only after both values have been stored in the DAO, then the screen closes.
            EventBus.post(new LifecycleToken());
            finish();
        }
    }

    @OnClick(R.id.all_filter_view)
    public void clickOnAll() {
        // Clearing the gender selects the "all" option.
        selectedGender = null;
        refreshFilterViews();
    }

    @OnClick(R.id.female_filter_view)
    public void clickOnFemale() {
        selectedGender = Gender.FEMALE;
        refreshFilterViews();
    }

    @OnClick(R.id.male_filter_view)
    public void clickOnMale() {
        selectedGender = Gender.MALE;
        refreshFilterViews();
    }

    @OnClick(R.id.select_city_view)
    public void clickOnSelectCity() {
        HotCityActivity.startForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 63 and RESULT_OK is applied; a cancelled picker keeps
        // the previous city.
        if (requestCode == 63 && resultCode == RESULT_OK) {
            selectedCity = data.getParcelableExtra("city");
            refreshFilterViews();
        }
    }

    private void refreshFilterViews() {
        if (selectedCity == null) {
            cityView.setText(getString(R.string.all));
        } else {
            cityView.setText(selectedCity.getName());
        }
        // The city text always uses the dark color; only the gender options switch to the
        // highlight color.
        cityView.setTextColor(ResourceUtils.getColor2(R.color.text_color_dark));

        // At most one gender view is highlighted: "all" when gender is null, otherwise the view
        // matching the gender.
        allView.setTextColor(selectedGender == null ? ResourceUtils.getColor2(R.color.text_color_highlight) : ResourceUtils.getColor2(R.color.text_color_dark));

        femaleView.setTextColor(selectedGender == Gender.FEMALE ? ResourceUtils.getColor2(R.color.text_color_highlight) : ResourceUtils.getColor2(R.color.text_color_dark));

        maleView.setTextColor(selectedGender == Gender.MALE ? ResourceUtils.getColor2(R.color.text_color_highlight) : ResourceUtils.getColor2(R.color.text_color_dark));
    }
}
