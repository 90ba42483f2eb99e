/*
 * Parameters for opening a user's detail screen; the bridge reads only userId, and gender is
 * parsed alongside it.
 */
package com.qualeto.android.goddess.js;

import com.qualeto.android.goddess.model.entity.Gender;

public class ParamsOpenUserDetail {
    private String userId;
    private Gender gender;

    public Gender getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }
}
