// Stand-in for SmartTabLayout utils-v4's FragmentPagerItemAdapter, under its renamed name: a support-v4
// FragmentPagerAdapter over c_2's pages.
package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class b_2 extends FragmentPagerAdapter {
    private final c_2 pages;

    public b_2(FragmentManager fragmentManager, c_2 pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(pages.context, pages.get(position).className);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
