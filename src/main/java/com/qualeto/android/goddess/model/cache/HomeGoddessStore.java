/*
 * Keeps two persisted user lists, home goddesses and nearby goddesses, each read lazily from
 * storage on first access with an empty list as the default. Setters refill the cached list in
 * place, write it back under its storage key and post an event: FriendListHolder for home,
 * FollowerListHolder for nearby.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.FollowerListHolder;
import com.qualeto.android.goddess.model.event3.FriendListHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGoddessStore extends BaseCache {
  
  private List<User> homeGoddesses;
  private List<User> nearbyGoddesses;
  
  public HomeGoddessStore(SQLiteDatabase db) {
  }

  public List<User> getHomeGoddesses() {
    if (homeGoddesses == null)
      homeGoddesses = getStorage().get(new HomeGoddessesTypeRef(this), "home_goddesses_storage", new ArrayList<User>());
    return homeGoddesses;
  }

  public List<User> getNearbyGoddesses() {
    if (nearbyGoddesses == null)
      nearbyGoddesses = getStorage().get(new NearbyGoddessesTypeRef(this), "home_nearby_goddesses_storage",
          new ArrayList<User>());
    return nearbyGoddesses;
  }

  public void setGoddesses(List<User> goddesses) {
    // Passing the cached list itself must not clear it before copying.
    if (getHomeGoddesses() != goddesses) {
      getHomeGoddesses().clear();
      getHomeGoddesses().addAll(goddesses);
    }
    getStorage().put(getHomeGoddesses(), "home_goddesses_storage");
    postEvent(new FriendListHolder(getHomeGoddesses()));
  }

  public void setNearbyGoddesses(List<User> goddesses) {
    // Clearing and refilling keeps the same list object, so lists handed out earlier by the getter
    // show the new content.
    getNearbyGoddesses().clear();
    getNearbyGoddesses().addAll(goddesses);
    getStorage().put(getNearbyGoddesses(), "home_nearby_goddesses_storage");
    postEvent(new FollowerListHolder(getNearbyGoddesses()));
  }
}
