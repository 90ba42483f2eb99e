// Stand-in for okhttp 2.x Call under its renamed name: holds the real com.squareup.okhttp.Call.
package com.d.a;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class g {
    final Call call;

    g(Call call) {
        this.call = call;
    }

    /** execute() */
    public as a() throws IOException {
        return new as(call.execute());
    }

    /** enqueue(Callback) */
    public void a(final k callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.a(new an(request), e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.a(new as(response));
            }
        });
    }

    /** cancel() */
    public void b() {
        call.cancel();
    }
}
