/*
 * Stores values as JSON strings in SharedPreferences and keeps decoded objects in an in-memory map
 * keyed by the preference key. put and remove clear the cached entry and write through with apply.
 * get returns the cached object if there is one; otherwise it reads and decodes the JSON, caches
 * the result, and falls back to the default when the key is missing. Type references are built
 * once per class and reused.
 */
package com.qualeto.android.goddess.model.device;

import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Maps;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据 Preferences 实现，带应用级 Cache
 */
public class PreferenceCache {

    private static final Logger logger = LoggerFactory.getLogger(PreferenceCache.class);

    private SharedPreferences prefs;

    /**
     * Entries are added only by a successful get. put clears the entry instead of filling it, so
     * the next get decodes the JSON that was just written.
     */
    private Map<String, Object> cache;
    private Map<Class<?>, TypeReference<?>> typeReferences;

    public PreferenceCache(SharedPreferences prefs) {
        this.prefs = prefs;
        cache = Maps.newHashMap();
        typeReferences = Maps.newHashMap();
    }

    /**
     * The cache entry is removed before encoding. If JsonUtils.toJson fails, the entry is already
     * gone while the stored preference is unchanged, and the JsonException is thrown again as a
     * RuntimeException.
     */
    public void put(Object value, String key) {
        try {
            cache.remove(key);
            prefs.edit().putString(key, JsonUtils.toJson(value)).apply();
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    public void remove(String key) {
        cache.remove(key);
        prefs.edit().remove(key).apply();
    }

    public <V> V get(Class<V> valueType, String key, V defaultValue) {
        return get(this.<V>typeReferenceOf(valueType), key, defaultValue);
    }

    public <V> V get(TypeReference<V> typeRef, String key, V defaultValue) {
        V retValue = defaultValue;

        Object cacheValue = cache.get(key);
        // A cached value is cast to V without a check, so each key must always be read with the
        // same type. Otherwise the caller can get a ClassCastException.
        if (cacheValue != null) {
            retValue = (V) cacheValue;
        } else {
            try {
                String json = prefs.getString(key, null);
                // A missing key returns defaultValue. It is not cached, so later reads look in
                // prefs again.
                if (json != null) {
                    retValue = JsonUtils.fromJsonType(json, typeRef);
                    cache.put(key, retValue);
                }
            } catch (Exception e) {
                //如果获取出错的话，清除掉旧值
                logger.warn("Fail to get value by key=" + key + ", trash the old value.", e);
                // Any read or decode failure deletes both the cached entry and the stored
                // preference, and then defaultValue is returned.
                remove(key);
            }
        }

        return retValue;
    }

    /**
     * The first request for a class creates its TypeReference through JsonUtils and stores it in a
     * plain HashMap; later requests reuse that instance.
     */
    private <T> TypeReference<T> typeReferenceOf(Class<T> clazz) {
        TypeReference<T> typeReference = (TypeReference<T>) typeReferences.get(clazz);
        if (typeReference == null) {
            typeReference = JsonUtils.typeReferenceOf(clazz);
            typeReferences.put(clazz, typeReference);
        }
        return typeReference;
    }
}
