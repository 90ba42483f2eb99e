// Stand-in for SmartTabLayout utils-v4's FragmentPagerItemAdapter, under its renamed name: the real
// com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter.
package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class b_2 extends FragmentPagerItemAdapter {

    public b_2(FragmentManager fragmentManager, FragmentPagerItems pages) {
        super(fragmentManager, pages);
    }
}
