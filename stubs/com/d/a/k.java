// Stand-in for okhttp 2.x Callback under its renamed name; g.a(k) hands it on as a real com.squareup.okhttp.Callback.
package com.d.a;

import java.io.IOException;

public interface k {
    /** onResponse(Response) */
    void a(as response) throws IOException;

    /** onFailure(Request, IOException) */
    void a(an request, IOException e);
}
