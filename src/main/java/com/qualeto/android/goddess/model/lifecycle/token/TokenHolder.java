/*
 * Holds a token string set once by the constructor and read via getToken.
 */
package com.qualeto.android.goddess.model.lifecycle.token;

public class TokenHolder {

    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
