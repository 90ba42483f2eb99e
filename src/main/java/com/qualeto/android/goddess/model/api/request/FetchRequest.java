/*
 * Describes a generic GET to any path the caller supplies, with no parameters, so other code can
 * fetch a resource without defining its own request class.
 */
package com.qualeto.android.goddess.model.api.request;

public class FetchRequest extends ApiRequest {

    private String path;

    public FetchRequest(String path) {
        this.path = path;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public void buildParams() {
    }
}
