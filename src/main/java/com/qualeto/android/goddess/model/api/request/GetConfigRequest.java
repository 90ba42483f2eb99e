/*
 * Describes a parameterless GET to the config path; it has no fields and adds no parameters.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetConfigRequest extends ApiRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "config";
    }

    @Override
    public void buildParams() {
    }
}
