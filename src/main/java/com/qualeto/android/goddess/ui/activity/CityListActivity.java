/*
 * Hosts a two-step city picker and returns the chosen city to its caller. A province fragment is
 * shown first. When it reports a province's cities, the activity either refreshes the existing
 * city fragment or slides one in over the province list. When a city is picked, the activity puts
 * it in the result under "city" and closes. The request code 61 passed by start is the one
 * CityProfileEditActivity checks in onActivityResult.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.ui.fragment.CityListFragment;
import com.qualeto.android.goddess.ui.fragment.CityPickListener;
import com.qualeto.android.goddess.ui.fragment.OnProvinceSelectedListener;
import com.qualeto.android.goddess.ui.fragment.ProvinceListFragment;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CityListActivity extends BaseActivity implements OnProvinceSelectedListener, CityPickListener {

    private static final Logger logger = LoggerFactory.getLogger(CityListActivity.class);

    /**
     * The caller must be an Activity, because the picked city comes back only through its
     * onActivityResult with request code 61.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CityListActivity.class);
        activity.startActivityForResult(intent, 61);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Initial first fragment

        if (savedInstanceState == null) {
            // This runs only on a fresh start. After recreation the fragment manager restores the
            // fragment itself, and adding it again would stack a second province list in the
            // container.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, ProvinceListFragment.newInstance(), "provinceListFragment");
            transaction.commit();
        }
    }

    @Override
    public void onProvinceSelected(List<City> cities) {
        // Null or empty city lists are logged and dropped, so no city fragment is ever built
        // without data.
        if (CommonUtils.isNullOrEmpty(cities)) {
            logger.error("Cities data can not be empty");
            return;
        }
        // If the city fragment is already attached, its list is swapped in place rather than
        // pushing another fragment onto the back stack.
        CityListFragment cityListFragment = (CityListFragment) getSupportFragmentManager().findFragmentByTag("cityListFragment");
        if (cityListFragment != null) {
            cityListFragment.updateCities(cities);
        } else {
            cityListFragment = CityListFragment.newInstance(cities);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_enter, R.anim.slide_exit, R.anim.slide_pop_enter, R.anim.slide_pop_exit);
            transaction.replace(R.id.container, cityListFragment, "cityListFragment");
            // Putting the replace on the back stack lets Back pop the city list and bring the
            // province list back with the pop animations.
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }

    @Override
    public void onCitySelected(City city) {
        Intent intent = new Intent();
        // The key "city" must match the one CityProfileEditActivity reads from the result data.
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
