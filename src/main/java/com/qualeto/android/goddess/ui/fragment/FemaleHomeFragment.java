/*
 * Hosts a two-page home screen, a call list and a user list, in a view pager whose tab strip sits
 * in the title bar. The base tab fragment supplies the content through createContent, plus the
 * title container and the right title button. onActivityCreated inflates the tab strip into that
 * title, connects it to the pager and hides the right button. A LifecycleAnchor event sends the
 * pager back to its first page.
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
import com.qualeto.android.goddess.model.event.LifecycleAnchor;
import com.qualeto.android.goddess.ui.activity.ScreenActiveUserActivity;
import com.qualeto.android.goddess.util.ViewUtils;

public class FemaleHomeFragment extends BaseTabFragment {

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

        // Inflated without attaching to a parent; setTitleContent then places it in the base
        // fragment's title area.
        View titleContent = LayoutInflater.from(getActivity()).inflate(R.layout.title_female_tab_content, container, false);
        setTitleContent(titleContent);

        SmartTabLayout viewPagerTab = (SmartTabLayout) titleContent.findViewById(R.id.viewpagertab);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getFragmentManager(),
                FragmentPagerItems.with(getActivity())
                        .add(R.string.female_call_fragment_title, FemaleCallFragment.class)
                        .add(R.string.female_user_list_fragment_title, FemaleUserFragment.class)
                        .create());
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
        viewPagerTab.setOnPageChangeListener(new HomePageChangeListener(this));
        // The button is hidden here, but its text is still set and its drawables cleared so that
        // it shows plain text with no icon if it is made visible.
        ViewUtils.setViewVisibility(rightTitleView, View.GONE);

        rightTitleView.setText("筛选");
        rightTitleView.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void onRightTitleClick(View v) {
        ScreenActiveUserActivity.open(getActivity());
    }

    /**
     * The pager can be null after unbind; passing false jumps to page 0 without the scroll
     * animation.
     */
    public void onEvent(LifecycleAnchor anchor) {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, false);
        }
    }
}
