// Stand-in for the QQ open SDK's IUiListener, under its renamed name.
package com.tencent.tauth;

public interface b_2 {
    /** onComplete(response) */
    void a(Object response);

    /** onError(error) */
    void a(c_2 error);

    /** onCancel() */
    void a();
}
