/*
 * Caches user actions per user id in an unbounded map in front of IntimacyScoreDao, loading a
 * user's list from the DAO on first request. Saving replaces a user's list, while appending grows
 * the cached list in place. Both write the whole list to the DAO and post a UserActionGroup event.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.qualeto.android.goddess.model.dao.IntimacyScoreDao;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.model.event3.UserActionGroup;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class UserActionCache extends BaseCache {

  private HashMap<String, List<UserAction>> actionCache = Maps.newHashMap();
  private IntimacyScoreDao actionDao;
  
  public UserActionCache(SQLiteDatabase db) {
    actionDao = new IntimacyScoreDao(db);
  }
  
  public List<UserAction> getActions(String userId) {
    List<UserAction> actions = null;
    // A null id gets a fresh empty list that is not cached.
    if (userId == null)
      actions = Lists.newArrayList();
    else {
      actions = actionCache.get(userId);
      if (actions == null) {
        actions = actionDao.queryByKey(userId);
        actionCache.put(userId, actions);
      }
    }
        
    return actions;
  }
  
  public void saveActions(String userId, List<UserAction> actions) {
    // Caches a copy, so later changes to the caller's list do not reach the cache.
    actionCache.put(userId, Lists.newArrayList(actions));
    actionDao.saveUserActions(userId, actions);
    postEvent(new UserActionGroup(userId, actions));
  }
  
  public void appendActions(String userId, List<UserAction> actions) {
    List<UserAction> oldActions = getActions(userId);
    oldActions.addAll(actions);
    actionCache.put(userId, oldActions);
    actionDao.saveUserActions(userId, oldActions);
    postEvent(new UserActionGroup(userId, oldActions));
  }

  public Long getLastActionTime(String userId) {
    List<UserAction> actions = getActions(userId);
    // Uses getTime() on the creation time of the list's last entry, in stored order, and returns
    // null when the user has no actions.
    return CommonUtils.isNullOrEmpty(actions) ? null : actions.get(actions.size() - 1).getCreationTime().getTime();
  }
}
