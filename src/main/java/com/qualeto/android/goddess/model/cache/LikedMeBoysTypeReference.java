package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

/**
 * Captures List<User> so the liked-me list reads back as User objects.
 */
class LikedMeBoysTypeReference extends TypeReference<List<User>> {

    final UserListCache owner;

    LikedMeBoysTypeReference(UserListCache owner) {
        this.owner = owner;
    }

    ;
}
