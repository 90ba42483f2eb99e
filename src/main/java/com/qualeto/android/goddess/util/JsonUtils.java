package com.qualeto.android.goddess.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualeto.common.json.JsonException;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * One shared mapper. Fields of any visibility are read and written, so classes without setters
 * or getters round-trip, and properties the classes do not know are skipped.
 */
public class JsonUtils {

	private static final ObjectMapper mapper = new ObjectMapper()
			.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static <T> T fromJson(String json, Class<T> clazz) throws JsonException {
		try {
			return mapper.readValue(json, clazz);
		} catch (IOException e) {
			throw new JsonException("Cannot read " + clazz.getName() + " from JSON", e);
		}
	}

	public static <T> T fromJsonType(String json, TypeReference<T> typeRef) throws JsonException {
		try {
			return mapper.readValue(json, typeRef);
		} catch (IOException e) {
			throw new JsonException("Cannot read " + typeRef.getType() + " from JSON", e);
		}
	}

	public static JsonNode readTree(String json) throws JsonException {
		try {
			return mapper.readTree(json);
		} catch (IOException e) {
			throw new JsonException("Cannot read a JSON tree", e);
		}
	}

	public static String toJson(Object value) throws JsonException {
		try {
			return mapper.writeValueAsString(value);
		} catch (IOException e) {
			throw new JsonException("Cannot write " + (value == null ? null : value.getClass().getName()) + " as JSON", e);
		}
	}

	/**
	 * A TypeReference standing for the plain class, for callers that only have a Class.
	 */
	public static <T> TypeReference<T> typeReferenceOf(final Class<T> clazz) {
		return new TypeReference<T>() {
			@Override
			public Type getType() {
				return clazz;
			}
		};
	}
}
