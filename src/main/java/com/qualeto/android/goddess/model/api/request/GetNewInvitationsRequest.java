/*
 * Describes a GET to new-invitations that sends a preview flag and two invitation ids,
 * maxDownloadedId and maxReadId.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetNewInvitationsRequest extends ApiRequest {

    private String maxReadId;
    private String maxDownloadedId;
    private boolean preview;

    /**
     * The constructor takes preview, maxDownloadedId and maxReadId in that order, the reverse of
     * the field declarations, so callers must follow the parameter order; preview is a primitive
     * and can never be null.
     */
    public GetNewInvitationsRequest(boolean preview, String maxDownloadedId, String maxReadId) {
        this.preview = preview;
        this.maxDownloadedId = maxDownloadedId;
        this.maxReadId = maxReadId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "new-invitations";
    }

    @Override
    public void buildParams() {
        putParam("preview", preview);
        putParam("maxDownloadedId", maxDownloadedId);
        putParam("maxReadId", maxReadId);
    }
}
