/*
 * Serves calls by id from a 100-entry in-memory LRU cache backed by the call table, and writes
 * calls through to both. Reads fill the cache from the DAO on a miss. Saves update the cache and
 * the table together and also store each call's caller through the app model's gift DAO; single
 * saves also post a GoddessCallHolder event.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.LruCache;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.dao.GoddessCallDao;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.event3.GoddessCallHolder;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.List;

public class CallCache extends BaseCache {
  private GoddessCallDao callDao;
  private LruCache<String, GoddessCall> callCache;

  public CallCache(SQLiteDatabase db) {
    callDao = new GoddessCallDao(db);
    callCache = new LruCache<String, GoddessCall>(100);
  }

  public GoddessCall getCall(String callId) {
    GoddessCall call = null;
    if (callId == null)
      call = null;
    else {
      // A null id has already returned null. On a miss the DAO result is cached only when a row
      // exists, so an unknown id is looked up again on every request.
      call = callCache.get(callId);
      if (call == null) {
        call = callDao.findById(callId);
        if (call != null)
          callCache.put(callId, call);
      }
      call = callCache.get(callId);
    }
    return call;
  }

  public void saveCalls(List<GoddessCall> calls) {
    if (CommonUtils.isNullOrEmpty(calls))
      return;
    for (GoddessCall call : calls)
      callCache.put(call.getId(), call);
    callDao.saveAll(calls);
    AppModelManager.getInstance().getGiftDao().cacheUsers(Lists.transform(calls, new CallerFunction(this)));
  }
  
  public void saveCall(GoddessCall call) {
    callCache.put(call.getId(), call);
    callDao.save(call);
    if (call.getCaller() != null) {
      AppModelManager.getInstance().getGiftDao().saveUser(call.getCaller());
    }
    postEvent(new GoddessCallHolder(call));
  }
}
