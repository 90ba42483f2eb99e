/*
 * Links the home pager to the title bar. Only a page selection changes anything; the scroll
 * callbacks are empty.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualeto.android.goddess.util.ViewUtils;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

  final FemaleHomeFragment fragment;

  HomePageChangeListener(FemaleHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The right title view is shown only for page index 1, the second page. On every other page it
    // is set to GONE, so it also takes no layout space.
    ViewUtils.setViewVisibility(fragment.rightTitleView, position == 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
