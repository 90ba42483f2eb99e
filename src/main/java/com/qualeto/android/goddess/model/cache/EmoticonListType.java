/*
 * Jackson type token letting SettingsStore read recent emoticons back as a list of integers.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * 表情列表Type
 */
class EmoticonListType extends TypeReference<List<Integer>> {

    EmoticonListType(SettingsStore store) {
    }
}
