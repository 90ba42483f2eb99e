/*
 * Shows a loading spinner, then a list of provinces; tapping one hands its cities to the host
 * activity. A ProvinceLoadTask starts once the view is bound. A CityMapResponse event delivers a
 * map from province to cities, and showProvinces stores it, lists the keys in the map's order and
 * swaps the spinner for the list. The host must implement OnProvinceSelectedListener, which
 * onAttach checks, and event registration lasts from onViewCreated until onDetach.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.event2.CityMapResponse;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProvinceListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    static final Logger logger = LoggerFactory.getLogger(ProvinceListFragment.class);

    private ProvinceAdapter adapter;
    /**
     * Maps each province name to its cities and is refilled by showProvinces; row order comes from
     * the adapter's list, not from this map.
     */
    private Map<String, List<City>> citiesByProvince = new HashMap<String, List<City>>();
    private OnProvinceSelectedListener listener;

    @Bind(R.id.province_list)
    ListView provinceListView;
    @Bind(R.id.loading)
    ProgressBar loadingView;

    public static ProvinceListFragment newInstance() {
        ProvinceListFragment fragment = new ProvinceListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a clearer message if the host cannot receive province
            // callbacks.
            listener = (OnProvinceSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnProvinceSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_male_select_province, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        new ProvinceLoadTask(this).execute();
        // Registered here and unregistered in onDetach, so events still arrive after onDestroyView
        // as long as the fragment stays attached.
        com.qualeto.android.goddess.util.EventBus.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ProvinceAdapter(getActivity());
        provinceListView.setAdapter(adapter);
        provinceListView.setOnItemClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        com.qualeto.android.goddess.util.EventBus.unregister(this);
    }

    public void onEvent(CityMapResponse cityMapResponse) {
        if (cityMapResponse.isSuccess()) {
            showProvinces(cityMapResponse.getCityMap());
            // The map is cached under the key "cities" and a failed write is only logged; a
            // response that is not successful changes nothing.
            try {
                FileUtils.writeCache("cities", cityMapResponse.getCityMap());
            } catch (Exception e) {
                logger.warn(e.toString(), e);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include header rows, so they are shifted down. With one header, position 0
        // gives -1 and is ignored, and position 3 gives province index 2.
        int index = position - provinceListView.getHeaderViewsCount();
        if (index == -1 || index >= adapter.getCount()) {
            return;
        }
        String province = adapter.getProvince(index);
        List<City> cities = citiesByProvince.get(province);
        listener.onProvinceSelected(cities);
    }

    final void showProvinces(LinkedHashMap<String, List<City>> cityMap) {
        // Cleared first so provinces missing from a new map do not linger; the key set follows the
        // LinkedHashMap's insertion order, which sets the list order.
        citiesByProvince.clear();
        citiesByProvince.putAll(cityMap);
        List<String> provinces = new ArrayList<String>();
        provinces.addAll(cityMap.keySet());
        adapter.setProvinces(provinces);
        ViewUtils.setViewVisibility(provinceListView, View.VISIBLE);
        ViewUtils.setViewVisibility(loadingView, View.GONE);
    }
}
