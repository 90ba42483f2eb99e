/*
 * Jackson type token so SettingsStore can read stored prepay ids as a list of strings.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * 预支付ID
 */
class PrepayIdListType extends TypeReference<List<String>> {

    PrepayIdListType(SettingsStore store) {
    }
}
