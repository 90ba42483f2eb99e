/*
 * Carries the List<User> generic type so the stored home goddesses list in HomeGoddessStore can be
 * read back.
 */
package com.qualeto.android.goddess.model.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

class HomeGoddessesTypeRef extends TypeReference<List<User>> {
  
  final HomeGoddessStore homeGoddessStore;

  HomeGoddessesTypeRef(HomeGoddessStore homeGoddessStore) {
    this.homeGoddessStore = homeGoddessStore;
  }
}
