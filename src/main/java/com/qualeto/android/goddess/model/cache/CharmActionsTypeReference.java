package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.UserAction;

import java.util.List;

/**
 * Captures List<UserAction> so stored charm actions read back as UserAction objects, not maps.
 */
class CharmActionsTypeReference extends TypeReference<List<UserAction>> {

    final UserListCache owner;

    CharmActionsTypeReference(UserListCache owner) {
        this.owner = owner;
    }

    ;
}
