/*
 * Jackson type token that lets SettingsStore read a stored list of strings.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

class AlipayResultListType extends TypeReference<List<String>> {

    AlipayResultListType(SettingsStore store) {
    }
}
