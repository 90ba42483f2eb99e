// Stand-in for SmartTabLayout utils-v4's FragmentPagerItems, under its renamed name: hands each call on to the real
// com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class c_2 {

    /** with(context) */
    public static Creator a(Context context) {
        return new Creator(FragmentPagerItems.with(context));
    }

    public static class Creator {
        private final FragmentPagerItems.Creator creator;

        Creator(FragmentPagerItems.Creator creator) {
            this.creator = creator;
        }

        /** add(titleResId, fragmentClass) */
        public Creator a(int titleResId, Class<? extends Fragment> fragmentClass) {
            creator.add(titleResId, fragmentClass);
            return this;
        }

        /** create() */
        public FragmentPagerItems a() {
            return creator.create();
        }
    }
}
