/*
 * Lists cities and reports the one tapped to its host activity, which must implement
 * CityPickListener. The list travels in the arguments from newInstance and in saved state. onStart
 * loads it into the adapter created in onActivityCreated, and updateCities swaps it in place while
 * the fragment is shown.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.ui.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.city_list_view)
    ListView cityListView;

    private List<City> cities;
    private CityAdapter adapter;

    private CityPickListener listener;

    public static CityListFragment newInstance(List<City> cities) {
        CityListFragment fragment = new CityListFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because the bundle stores parcelable lists only in
        // that type.
        args.putParcelableArrayList("cities", new ArrayList<City>(cities));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (CityPickListener) activity;
        } catch (ClassCastException e) {
            // Fails at attach time, rather than at the first tap, when the host cannot receive
            // picks.
            throw new ClassCastException(activity.toString() + " must implement OnCitySelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cities = savedInstanceState.getParcelableArrayList("cities");
        }

        View rootView = inflater.inflate(R.layout.city_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CityAdapter(getActivity());
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle args = getArguments();
        if (args != null) {
            // Arguments win over the list restored in onCreateView whenever they are present, as
            // they are for fragments made by newInstance.
            cities = args.getParcelableArrayList("cities");
        }
        // onStart follows onActivityCreated, so the adapter already exists here.
        adapter.setCities(cities);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("cities", new ArrayList<City>(cities));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header rows, so the index is shifted to match the adapter. With one
        // header, position 0 gives -1 and is ignored, position 1 gives adapter item 0, and an
        // index at or past getCount() is ignored too.
        int index = position - cityListView.getHeaderViewsCount();
        if (index == -1 || index >= adapter.getCount()) {
            return;
        }

        City city = adapter.getItem(index);
        listener.onCitySelected(city);
    }

    public void updateCities(List<City> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        adapter.setCities(cities);
    }

}
