/*
 * Holds a list of MobileUserLike entries, returned by reference, which stays null until the field
 * is filled.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileUserLike;

import java.util.List;

public class ResponseLikedGoddess {
    private List<MobileUserLike> likes;

    public List<MobileUserLike> getLikes() {
        return this.likes;
    }
}
