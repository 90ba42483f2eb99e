// Stand-in for the QQ open SDK's UiError, under its renamed name.
package com.tencent.tauth;

public class c_2 {
    /** errorMessage */
    public String b;

    public c_2(String errorMessage) {
        b = errorMessage;
    }
}
