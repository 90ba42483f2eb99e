/*
 * Jackson type token for a List<User>, passed by UserListCache when it loads the stored
 * active-users list.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

class ActiveUsersTypeReference extends TypeReference<List<User>> {

    final UserListCache owner;

    ActiveUsersTypeReference(UserListCache owner) {
        this.owner = owner;
    }

    ;
}
