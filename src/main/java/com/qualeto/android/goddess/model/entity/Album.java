package com.qualeto.android.goddess.model.entity;

import com.google.common.collect.Lists;
import com.qualeto.venus.model.domain.mobile.MobileAlbum;

import java.io.Serializable;
import java.util.List;

/**
 * One photo: the full-size image and its thumbnail. The id is the server's album id; photos that
 * only exist on the device carry their local path or no id at all.
 */
public class Album implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private Image bigImage;
    private Image smallImage;

    Album() {
    }

    public Album(String id, Image bigImage, Image smallImage) {
        this.id = id;
        this.bigImage = bigImage;
        this.smallImage = smallImage;
    }

    public String getId() {
        return id;
    }

    public Image getBigImage() {
        return bigImage;
    }

    public Image getSmallImage() {
        return smallImage;
    }

    /**
     * Null gives null.
     */
    public static Album parse(MobileAlbum mobileAlbum) {
        if (mobileAlbum == null) {
            return null;
        }
        return new Album(mobileAlbum.getId(), Image.parseImage(mobileAlbum.getImage()),
                Image.parseImage(mobileAlbum.getThumbnail()));
    }

    /**
     * Always a new mutable list, empty for null input. Null entries are skipped.
     */
    public static List<Album> parse(List<MobileAlbum> mobileAlbums) {
        List<Album> albums = Lists.newArrayList();
        if (mobileAlbums != null) {
            for (MobileAlbum mobileAlbum : mobileAlbums) {
                Album album = parse(mobileAlbum);
                if (album != null) {
                    albums.add(album);
                }
            }
        }
        return albums;
    }
}
