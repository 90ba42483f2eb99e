/*
 * Maps a call to its caller, so CallCache can pass a lazy Lists.transform view of callers to the
 * gift DAO for caching.
 */
package com.qualeto.android.goddess.model.cache;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;

class CallerFunction implements Function<GoddessCall, User>{
  
  final CallCache callCache;


  CallerFunction(CallCache callCache) {
    this.callCache = callCache;
  }

  public User getCaller(GoddessCall call) {
    return call.getCaller();
  }

  @Override
  public User apply(GoddessCall call) {
    return getCaller(call);
  }
}
