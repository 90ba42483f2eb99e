/*
 * Holds reply lists per call id in a Guava LoadingCache of at most 100 entries; an id that is not
 * present loads through CallReplyLoader. Storing replies replaces the cached list and posts a
 * GoddessCallReplyListHolder event for that call.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.model.event3.GoddessCallReplyListHolder;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallReplyCache extends BaseCache {
  
  @SuppressWarnings("unused")
  private static final Logger logger = LoggerFactory.getLogger(CallReplyCache.class);

  private LoadingCache<String, List<GoddessCallReply>> replyCache;

  public CallReplyCache(SQLiteDatabase db) {
    // Once more than 100 call ids are cached, Guava evicts entries, and an evicted id later
    // reloads as an empty list.
    replyCache = CacheBuilder.newBuilder()
        .initialCapacity(30)
        .maximumSize(100)
        .build(new CallReplyLoader(this));
  }

  public void putReplies(String callId, List<GoddessCallReply> replies) {
    com.facebook.c.e.k.a(callId, "callId may not be null");
    
    replyCache.put(callId, replies);
    postEvent(new GoddessCallReplyListHolder(callId, replies));
  }
}
