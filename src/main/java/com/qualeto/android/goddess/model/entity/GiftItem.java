/*
 * Client-side gift item with id, image, name and price, built from the server's MobileGiftItem by
 * the static parse methods. The single-item parse copies each field and converts the image through
 * Image.parseImage; the list parse applies it to every element in order.
 */
package com.qualeto.android.goddess.model.entity;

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

    public static GiftItem parse(MobileGiftItem mobileGiftItem) {
        if (mobileGiftItem == null)
            return null;
        GiftItem giftItem = new GiftItem();
        giftItem.id = mobileGiftItem.getId();
        giftItem.image = Image.parseImage(mobileGiftItem.getImage());
        giftItem.name = mobileGiftItem.getName();
        giftItem.price = mobileGiftItem.getPrice();
        return giftItem;
    }

    /**
     * Returns null, not an empty list, for a null list; null elements become null entries because
     * the single-item parse returns null for them, so the result is always as long as the input.
     */
    public static List<GiftItem> parse(List<MobileGiftItem> list) {
        if (list == null)
            return null;
        List<GiftItem> result = new ArrayList<GiftItem>();
        for (MobileGiftItem mobileGiftItem : list) {
            result.add(parse(mobileGiftItem));
        }
        return result;
    }
}
