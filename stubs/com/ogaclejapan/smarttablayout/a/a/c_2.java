// Stand-in for SmartTabLayout utils-v4's FragmentPagerItems, under its renamed name: the pages (title + fragment
// class) of a b_2 adapter.
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class c_2 extends ArrayList<c_2.Item> {
    final Context context;

    c_2(Context context) {
        this.context = context;
    }

    /** One page. */
    public static class Item {
        final CharSequence title;
        final String className;

        Item(CharSequence title, String className) {
            this.title = title;
            this.className = className;
        }
    }

    /** with(context) */
    public static Creator a(Context context) {
        return new Creator(context);
    }

    public static class Creator {
        private final c_2 items;

        Creator(Context context) {
            items = new c_2(context);
        }

        /** add(titleResId, fragmentClass) */
        public Creator a(int titleResId, Class<? extends Fragment> fragmentClass) {
            items.add(new Item(items.context.getString(titleResId), fragmentClass.getName()));
            return this;
        }

        /** create() */
        public c_2 a() {
            return items;
        }
    }
}
