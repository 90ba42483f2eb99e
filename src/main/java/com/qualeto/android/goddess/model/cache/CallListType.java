/*
 * Names the storage keys under which CallListStore persists its two call lists.
 */
package com.qualeto.android.goddess.model.cache;

enum CallListType {

  ALL("goddess_call_all_list"),
  NOTIFICATION("goddess_call_notification_list");
  
  private String key;
  
  CallListType(String key) {
    this.key = key;
  }
  
  public String getKey() {
    return key;
  }
}
