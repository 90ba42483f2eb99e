/*
 * Tag, fragment class and arguments for a tab, plus a fragment field that the constructor leaves
 * null.
 */
package com.qualeto.android.goddess.ui.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
    final String tag;
    final Class<?> clazz;
    final Bundle args;
    Fragment fragment;

    TabInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
