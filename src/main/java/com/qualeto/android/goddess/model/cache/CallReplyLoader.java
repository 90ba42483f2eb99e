/*
 * Supplies the value that CallReplyCache's LoadingCache uses for a call id it does not hold; every
 * load returns a new, empty, mutable list whatever the id.
 */
package com.qualeto.android.goddess.model.cache;

import com.google.common.cache.CacheLoader;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;

import java.util.List;

class CallReplyLoader extends CacheLoader<String, List<GoddessCallReply>>{
  
  final CallReplyCache callReplyCache;


  CallReplyLoader(CallReplyCache callReplyCache) {
    this.callReplyCache = callReplyCache;
  }

  // A call without cached replies starts with an empty list.
  public List<GoddessCallReply> loadReplies(String callId) {
    return Lists.newArrayList();
  }

  @Override
  public List<GoddessCallReply> load(String callId) {
    // Guava calls this on a cache miss.
    return loadReplies(callId);
  }
}
