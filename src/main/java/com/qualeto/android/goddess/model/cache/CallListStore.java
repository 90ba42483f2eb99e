/*
 * Keeps two persisted call lists, the ids of all calls and the call notifications. Each is loaded
 * lazily from storage on first access and then kept as the same object. Setters copy new contents
 * into that object, write it back under its CallListType key and, for notifications, post a list
 * event. removeCall strips one call id from three places: the all-call list, the current user's
 * call list (with a matching call-count decrement) and the notifications.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCallListAll;
import com.qualeto.android.goddess.model.entity.call.GoddessCallListNotification;
import com.qualeto.android.goddess.model.entity.call.GoddessCallNotification;
import com.qualeto.android.goddess.model.event3.GoddessCallNotificationListHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CallListStore extends BaseCache {
  private GoddessCallListAll allCallList;
  private GoddessCallListNotification notificationCallList;

  public CallListStore(SQLiteDatabase db) {
  }
  
  public GoddessCallListAll getAllCallList() {
    if (allCallList == null)
      allCallList = getStorage().get(GoddessCallListAll.class, CallListType.ALL.getKey(), new GoddessCallListAll());
    return allCallList;
  }
  
  public void setCallIds(final List<String> callIds) {
    getAllCallList().setCallIds(callIds);
    getStorage().put(getAllCallList(), CallListType.ALL.getKey());
  }

  public GoddessCallListNotification getNotificationCallList() {
    if (notificationCallList == null)
      notificationCallList = getStorage().get(GoddessCallListNotification.class, CallListType.NOTIFICATION.getKey(),
          new GoddessCallListNotification());
    return notificationCallList;
  }

  public void setCallNotificationList(final GoddessCallListNotification notificationCallList) {
    // Contents are copied into the cached object rather than replacing it, so references obtained
    // earlier from getNotificationCallList see the update.
    getNotificationCallList().setGoddessCallNotifications(notificationCallList.getGoddessCallNotifications());
    getStorage().put(getNotificationCallList(), CallListType.NOTIFICATION.getKey());
    postEvent(new GoddessCallNotificationListHolder(getNotificationCallList().getGoddessCallNotifications()));
  }
  
  public void removeCall(final String callId) {
    removeCallIdFromList(callId, getAllCallList().getCallIds());
    
    //decrease call count
    User me = AppModelManager.getInstance().getCurrentUser();
    List<String> callIds = AppModelManager.getInstance().getUserCallStore().getList(me.getId());
    // Only the first matching id is removed. Breaking right after the removal stops the for-each
    // loop from advancing over a list it has just modified, which would throw
    // ConcurrentModificationException.
    for (String id: callIds)
      if (StringUtils.equals(callId, id)) {
        callIds.remove(id);
        // The count is lowered only while it is positive, so it never drops below zero.
        if (me.getDetail().getCallCount() > 0) {
          me.getDetail().setCallCount(me.getDetail().getCallCount() - 1);
          AppModelManager.getInstance().getGiftDao().saveUser(me);
        }
        AppModelManager.getInstance().getUserCallStore().saveList(me.getId(), callIds);
        
        break;
      }
    
    for (GoddessCallNotification goddessCallNotification: getNotificationCallList().getGoddessCallNotifications())
      if (StringUtils.equals(callId, goddessCallNotification.getCall().getId())) {
        getNotificationCallList().getGoddessCallNotifications().remove(goddessCallNotification);
        break;
      }
  }
  
  private void removeCallIdFromList(String callId, List<String> callIds) {
    for (String id: callIds)
      if (StringUtils.equals(callId, id)) {
        callIds.remove(id);
        break;
      }
  }
}
