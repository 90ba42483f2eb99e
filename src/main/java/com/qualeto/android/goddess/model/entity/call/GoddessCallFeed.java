/*
 * Holds a call id, an id and a page type; the Page enum has no constants.
 */
package com.qualeto.android.goddess.model.entity.call;

public class GoddessCallFeed {
    private String callId;
    private String id;
    private String pageType;

    public static enum Page {
        ;
    }
}
