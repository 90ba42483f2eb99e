/*
 * Describes a GET request to the call/templates path that carries no parameters, so buildParams is
 * left empty.
 */
package com.qualeto.android.goddess.model.api.request;

public class CallTemplatesRequest extends ApiRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "call/templates";
    }

    @Override
    public void buildParams() {

    }

}
