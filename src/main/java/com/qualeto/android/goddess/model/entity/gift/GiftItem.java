/*
 * Client-side gift catalog entry built from the server's MobileGiftItem. The two parse methods
 * convert one item or a whole list. They copy id, name and price directly and convert the image
 * through Image.parseImage.
 */
package com.qualeto.android.goddess.model.entity.gift;

import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.venus.model.domain.mobile.MobileGiftItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GiftItem {
    private String id;
    private Image image;
    private String name;
    private BigDecimal price;

    public GiftItem() {

    }

    public GiftItem(String id, Image image, String name, BigDecimal price) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.price = price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Returns null for a null item. The list overload calls this for each element, so a null
     * element becomes a null entry in the result.
     */
    public static GiftItem parse(MobileGiftItem items) {
        if (items == null)
            return null;

        GiftItem temp = new GiftItem();
        temp.id = items.getId();
        temp.image = Image.parseImage(items.getImage());
        temp.name = items.getName();
        temp.price = items.getPrice();
        return temp;
    }

    /**
     * A null list yields null, and an empty list yields an empty list. Otherwise the output keeps
     * the input's order and size, so three items give three entries.
     */
    public static List<GiftItem> parse(List<MobileGiftItem> items) {
        if (items == null)
            return null;

        final List<GiftItem> list = new ArrayList<GiftItem>();
        for(MobileGiftItem item : items) {
            list.add(parse(item));
        }

        return list;
    }
}
