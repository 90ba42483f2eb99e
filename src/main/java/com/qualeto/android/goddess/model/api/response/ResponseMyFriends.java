/*
 * Holds friends as a TreeMap from string keys to user lists, so iterating it follows sorted key
 * order.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.List;
import java.util.TreeMap;

public class ResponseMyFriends {
    private TreeMap<String, List<MobileBriefUser>> friends;

    public TreeMap<String, List<MobileBriefUser>> getFriends() {
        return friends;
    }
}
