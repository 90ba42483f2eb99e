/*
 * Carries a total price and a product list from the constructor; getProducts never returns null.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.pay.Product;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductBundle extends EventPayload {
    private static final Logger logger = LoggerFactory.getLogger(ProductBundle.class);
    private List<Product> products;
    private BigDecimal totalPrice;

    public ProductBundle(int code, String name, BigDecimal totalPrice, List<Product> products) {
        super(code, name);
        this.products = products;
        this.totalPrice = totalPrice;
    }

    public List<Product> getProducts() {
        List<Product> ret;
        // On null it logs a warning and returns a new empty ArrayList that is not stored, so each
        // such call logs again and items added to the result are not kept.
        if (products == null) {
            logger.warn("products == null !!!");
            ret = new ArrayList<>();
        } else {
            ret = products;
        }
        return ret;
    }
}
