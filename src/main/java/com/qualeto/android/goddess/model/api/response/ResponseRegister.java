/*
 * Holds a single detailed user in a private field.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileDetailedUser;

/**
 * Callback for register
 *
 */
public class ResponseRegister {

    private MobileDetailedUser user;
}
