/*
 * Carries a result code and message; the album stays null until setAlbum supplies it after
 * construction.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.Album;

public class AlbumNotice extends EventPayload {
    private Album album;

    public AlbumNotice(int code, String name) {
        super(code, name);
    }

    public void setAlbum(Album album) {
        this.album = album;
    }
}
