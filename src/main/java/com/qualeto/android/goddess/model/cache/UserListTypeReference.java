/*
 * Empty subclass that captures List<User> as a generic type for Jackson deserialization.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

final class UserListTypeReference extends TypeReference<List<User>> {
}
