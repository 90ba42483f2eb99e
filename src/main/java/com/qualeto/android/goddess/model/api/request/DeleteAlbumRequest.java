/*
 * Describes deleting an album: unlike the other POST requests here it uses MULTIPART_POST, sending
 * the album id to album/delete as the parameter id.
 */
package com.qualeto.android.goddess.model.api.request;

public class DeleteAlbumRequest extends ApiRequest {

    private String albumId;

    public DeleteAlbumRequest(String albumId) {
        this.albumId = albumId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.MULTIPART_POST;
    }

    @Override
    public String getPath() {
        return "album/delete";
    }

    @Override
    public void buildParams() {
        putParam("id", albumId);
    }
}
