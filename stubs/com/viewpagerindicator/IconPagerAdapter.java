// Stand-in for ViewPagerIndicator's IconPagerAdapter: a pager adapter that gives each page an indicator icon.
package com.viewpagerindicator;

public interface IconPagerAdapter {
    /** The icon (usually a selector drawable) for the page; 0 for none. */
    int getIconResId(int index);

    int getCount();
}
