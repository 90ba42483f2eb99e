/*
 * Hosts a two-page home screen of goddesses and goddess calls, with the tab strip placed in the
 * base fragment's title area. The visible right title button starts the hot-city activity.
 * updateCity receives the selected hot city from the service DAO at start and again on each
 * CityHolder event.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event3.CityHolder;
import com.qualeto.android.goddess.ui.activity.HotCityActivity;
import com.qualeto.android.goddess.util.ViewUtils;

public class MaleHomeFragment extends BaseTabFragment {

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the same title layout as the female home screen, so the tab strip lookup below
        // finds the same id.
        View titleContent = LayoutInflater.from(getActivity()).inflate(R.layout.title_female_tab_content, container, false);
        setTitleContent(titleContent);

        SmartTabLayout viewPagerTab = (SmartTabLayout) titleContent.findViewById(R.id.viewpagertab);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getFragmentManager(),
                FragmentPagerItems.with(getActivity())
                        .add(R.string.male_goddess_fragment_title, GoddessFragment.class)
                        .add(R.string.male_goddess_call_fragment_title, GoddessCallFragment.class)
                        .create());
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
        // Unlike the female screen, the right title button stays visible here and leads to the
        // city picker.
        ViewUtils.setViewVisibility(rightTitleView, View.VISIBLE);
        refreshTabs();
    }

    public void onEvent(CityHolder cityHolder) {
        refreshTabs();
    }

    @Override
    protected void onRightTitleClick(View v) {
        HotCityActivity.start(getActivity());
    }

    private void refreshTabs() {
        // The stored selection is read on every call, so a CityHolder event sees the newly chosen
        // city.
        updateCity(app.getServiceDao().getSelectedHotCity());
    }
}
