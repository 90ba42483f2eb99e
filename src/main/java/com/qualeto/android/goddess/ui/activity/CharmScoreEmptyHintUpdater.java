/*
 * Sizes MyCharmScoreActivity's empty-list header from the list's current measurements: it fills
 * the list area below the header when the adapter has no rows, and collapses to nothing otherwise.
 */
package com.qualeto.android.goddess.ui.activity;

class CharmScoreEmptyHintUpdater implements Runnable {
    final MyCharmScoreActivity activity;

    CharmScoreEmptyHintUpdater(MyCharmScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stays 0 when headerView is null, so the hint then takes the whole list height.
        int headerHeight = 0;
        // With no emptyHeaderView nothing is changed, whatever the adapter count.
        if (this.activity.emptyHeaderView != null) {
            if (this.activity.adapter.getCount() == 0) {
                this.activity.emptyHeaderView.setText("没有魅力值变化明细");
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP and gravity 17 is Gravity.CENTER; the
                // sizes depend on listView and headerView having been laid out. Example: list
                // height 1200 and header height 300 give a hint height of 900.
                this.activity.emptyHeaderView.setTextSize(1, 17.0F);
                this.activity.emptyHeaderView.setGravity(17);
                this.activity.emptyHeaderView.setWidth(this.activity.listView.getWidth());
                if (this.activity.headerView != null)
                    headerHeight = this.activity.headerView.getHeight();
                // Fill the space of the list below the header
                this.activity.emptyHeaderView.setHeight(this.activity.listView.getHeight() - headerHeight);
            } else {
                // Collapsing to 0 by 0 keeps the hint from taking space once rows exist.
                this.activity.emptyHeaderView.setWidth(0);
                this.activity.emptyHeaderView.setHeight(0);
            }
        }
    }
}
