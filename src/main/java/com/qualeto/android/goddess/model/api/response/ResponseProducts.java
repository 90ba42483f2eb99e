/*
 * Carries a product list together with an earnest balance, which is kept as a BigDecimal for exact
 * decimal amounts. Both are read-only through getters.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileProduct;

import java.math.BigDecimal;
import java.util.List;

/**
 * Callback for products
 *
 */
public class ResponseProducts {

    private List<MobileProduct> products;
    private BigDecimal earnestBalance;

    public BigDecimal getEarnestBalance() {
        return earnestBalance;
    }

    public List<MobileProduct> getProducts() {
        return products;
    }
}
