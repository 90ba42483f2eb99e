/*
 * Jackson type token giving SettingsStore the nested map type of the stored notification counts;
 * the constructor argument is ignored.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.LinkedHashMap;
import java.util.Map;

class NotificationCountType extends TypeReference<Map<String, LinkedHashMap<String, Integer>>> {

    NotificationCountType(SettingsStore store) {
    }
}
