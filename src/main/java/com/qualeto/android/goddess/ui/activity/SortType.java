/*
 * Three sort orders for the user list, each with a display label; UserSortAdapter switches on them
 * to choose both the comparator and the secondary text.
 */
package com.qualeto.android.goddess.ui.activity;

enum SortType {

    LIKE_TIME("喜欢"), ACTIVE_TIME("活跃"), INTIMACY_SCORE("亲密度");

    private String label;

    SortType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
