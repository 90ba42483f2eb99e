/*
 * Client copy of a MobileProduct price package, built by parse and passed between screens as a
 * Parcelable. Only parse and CREATOR set the fields and there are no setters, so a Product does
 * not change once it is built.
 */
package com.qualeto.android.goddess.model.entity.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;
import com.qualeto.venus.model.domain.mobile.MobileProduct;

import java.math.BigDecimal;
import java.util.List;

/**
 * An earnest money package: earnestMoney is credited for price. discountPercent is null when the
 * package has no discount. Parcelable so the buy screen can receive it.
 */
public class Product implements Parcelable {
    private String id;
    private int earnestMoney;
    private BigDecimal price;
    private BigDecimal discountPercent;

    public String getId() {
        return id;
    }

    public int getEarnestMoney() {
        return earnestMoney;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getDiscountPercent() {
        return discountPercent;
    }

    /**
     * Null gives null.
     */
    public static Product parse(MobileProduct mobileProduct) {
        if (mobileProduct == null) {
            return null;
        }
        Product product = new Product();
        product.id = mobileProduct.getId();
        product.earnestMoney = mobileProduct.getEarnestMoney();
        // The BigDecimal references are shared with the MobileProduct; BigDecimal is immutable, so
        // sharing them is harmless.
        product.price = mobileProduct.getPrice();
        product.discountPercent = mobileProduct.getDiscountPercent();
        return product;
    }

    /**
     * Always a new mutable list, empty for null input. Null entries are skipped.
     */
    public static List<Product> parse(List<MobileProduct> mobileProducts) {
        List<Product> products = Lists.newArrayList();
        if (mobileProducts != null) {
            // Input order is kept, and null entries are dropped by the single-item parse; for
            // example [a, null, b] gives two products, for a and b.
            for (MobileProduct mobileProduct : mobileProducts) {
                Product product = parse(mobileProduct);
                if (product != null) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order createFromParcel reads them: id, earnestMoney, price,
        // discountPercent. Changing the order on one side only would shift every later read.
        dest.writeString(id);
        dest.writeInt(earnestMoney);
        // BigDecimal goes through Java serialization; a null discountPercent is written as null
        // and read back as null.
        dest.writeSerializable(price);
        dest.writeSerializable(discountPercent);
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            Product product = new Product();
            product.id = source.readString();
            product.earnestMoney = source.readInt();
            product.price = (BigDecimal) source.readSerializable();
            product.discountPercent = (BigDecimal) source.readSerializable();
            return product;
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
