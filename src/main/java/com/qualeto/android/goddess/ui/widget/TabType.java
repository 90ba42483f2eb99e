/*
 * Tabs the UI can show, each with a position index, label string, icon drawable and fragment
 * class. FEMALE_HOME and MALE_HOME share index 0, label and icon, and differ only in their
 * fragment class.
 */
package com.qualeto.android.goddess.ui.widget;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.fragment.ChatFragment;
import com.qualeto.android.goddess.ui.fragment.FemaleHomeFragment;
import com.qualeto.android.goddess.ui.fragment.MaleHomeFragment;

public enum TabType {
    FEMALE_HOME(0, R.string.main_tab_home, R.drawable.font_tab_home, FemaleHomeFragment.class),
    MALE_HOME(0, R.string.main_tab_home, R.drawable.font_tab_home, MaleHomeFragment.class),
    CHAT(1, R.string.main_tab_chat, R.drawable.font_tab_chat, ChatFragment.class);

    private int index;
    private int labelRes;
    int activeIcon;
    int inactiveIcon;
    private Class<?> fragmentClass;

    TabType(int index, int labelRes, int activeIcon, Class<?> fragmentClass) {
        this.index = index;

        this.labelRes = labelRes;
        this.activeIcon = activeIcon;
        // The inactive icon is the same drawable as the active one, so TabBadge.bindView shows one
        // drawable for both states.
        this.inactiveIcon = activeIcon;
        this.fragmentClass = fragmentClass;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public int getIndex() {
        return index;
    }
}
