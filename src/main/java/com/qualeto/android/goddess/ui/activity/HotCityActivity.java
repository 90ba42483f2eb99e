/*
 * Lets the user pick a city and returns it as the activity result. The city can come from a list
 * of hot cities or from the location-based current city. onCreate starts a location lookup and a
 * hot-city load, then builds the list with a header holding the no-city and current-city rows,
 * plus a footer. Results arrive through the onEvent handlers: a CityResponse fills the
 * current-city row and a CityList fills the adapter. Each choice ends in finishWithCity, which
 * stores the city only when saveCity is true.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.event2.CityList;
import com.qualeto.android.goddess.model.event2.CityResponse;
import com.qualeto.android.goddess.ui.adapter.CityAdapter;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class HotCityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
  private CityAdapter adapter;

  @Bind(R.id.city_list_view) ListView listView;

  TextView noCityView;
  private LayoutInflater inflater;
  TextView selectedCityView;
  private View footerView;
  /**
   * Defaults to true. startForResult passes false, so the choice is only returned to the caller
   * and not stored.
   */
  private boolean saveCity = true;

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, HotCityActivity.class));
  }

  public static void startForResult(Activity activity) {
    Intent intent = new Intent(activity, HotCityActivity.class);
    intent.putExtra("saveCity", false);
    // 63 is the request code the caller receives back in onActivityResult.
    activity.startActivityForResult(intent, 63);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_city);
    ButterKnife.bind(this);

    saveCity = getIntent().getBooleanExtra("saveCity", true);
    inflater = LayoutInflater.from(this);

    loadCity();

    app.getPushManager().loadHotCities(this);

    setupListView();
  }

  private void setupListView() {
    View listHeaderView = inflater.inflate(R.layout.header_city_list, null);
    footerView = inflater.inflate(R.layout.footer_city_list, null);
    noCityView = (TextView) listHeaderView.findViewById(R.id.no_city_view);
    selectedCityView = (TextView) listHeaderView.findViewById(R.id.current_city_view);

    noCityView.setOnClickListener(this);
    selectedCityView.setOnClickListener(this);

    listView.addHeaderView(listHeaderView);
    listView.addFooterView(footerView);

    adapter = new CityAdapter(this);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
  }

  public void onEvent(CityResponse event) {
    // The tag carries the located City so onClick can return it. The selected flag marks the row
    // as holding a usable city, and the null case leaves it unselected.
    if (event.getCity() == null) {
      selectedCityView.setTag(null);
      selectedCityView.setEnabled(true);
      selectedCityView.setSelected(false);
      selectedCityView.setText(getString(R.string.select_none));
    } else {
      selectedCityView.setTag(event.getCity());
      selectedCityView.setEnabled(true);
      selectedCityView.setSelected(true);
      selectedCityView.setText(event.getCity().getName());

    }
  }

  private void loadCity() {
    app.getPushManager().startLocation();
  }

  @Override
  public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    // Positions count header rows first. With the one header added in setupListView, position 1
    // maps to adapter index 0 and the header itself gives -1. The footer gives an index equal to
    // getCount, which the second check rejects.
    int adapterIndex = position - listView.getHeaderViewsCount();
    if (adapterIndex != -1 && adapterIndex < this.adapter.getCount()) {
      finishWithCity(this.adapter.getItem(adapterIndex));
    }
  }

  private void finishWithCity(City city) {
    if (saveCity) {
      app.getServiceDao().setSelectedHotCity(city);
    }

    Intent intent = getIntent();
    intent.putExtra("city", city);

    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onClick(View view) {
    if(view.getId() == R.id.no_city_view) {
      // The no-city row passes null, which is stored when saveCity is true and is put in the
      // result either way.
      finishWithCity(null);
    } else if(view.getId() == R.id.current_city_view) {
      if (selectedCityView.isSelected()) {
        finishWithCity((City) selectedCityView.getTag());
      } else {
        // No located city yet, so the row is disabled and shows the auto-location text until the
        // next CityResponse enables it again.
        selectedCityView.setSelected(false);
        selectedCityView.setEnabled(false);
        selectedCityView.setText(getString(R.string.select_auto_location));
        loadCity();
      }
    }
  }

  public void onEvent(CityList event) {
    if (event.isSuccess()) {
      adapter.setCities(event.getCities());
      // The footer shows only after a successful load and is hidden on failure.
      ViewUtils.setViewVisibility(footerView, View.VISIBLE);
    } else {
      ToastUtils.showToastResId(R.string.select_city_fail);
      ViewUtils.setViewVisibility(footerView, View.GONE);
    }
  }

}
