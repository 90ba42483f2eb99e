// Stand-in for the QQ open SDK's UiError, under its renamed name.
package com.tencent.tauth;

public class c_2 {
    /** errorCode */
    public int a;
    /** errorMessage */
    public String b;
    /** errorDetail */
    public String c;

    public c_2(int errorCode, String errorMessage, String errorDetail) {
        a = errorCode;
        b = errorMessage;
        c = errorDetail;
    }
}
