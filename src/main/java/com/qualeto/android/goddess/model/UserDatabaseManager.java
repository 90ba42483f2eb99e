/*
 * Owns the data stores of a single user id. A DatabaseProvider is built lazily for that id, and
 * each store getter creates its object once and returns the same instance after that. All stores
 * except CallPushSettingCache are built over the writable SQLiteDatabase from that provider. Field
 * and getter names do not match the types they return; for example, getPhotoDao returns the
 * UserListCache in searchDao, so go by type. getCurrentUser reads this id's user record from the
 * UserCache.
 */
package com.qualeto.android.goddess.model;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.cache.CallCache;
import com.qualeto.android.goddess.model.cache.CallListStore;
import com.qualeto.android.goddess.model.cache.CallPushSettingCache;
import com.qualeto.android.goddess.model.cache.CallReplyCache;
import com.qualeto.android.goddess.model.cache.ChatMessageCache;
import com.qualeto.android.goddess.model.cache.ChatSessionCache;
import com.qualeto.android.goddess.model.cache.DraftStore;
import com.qualeto.android.goddess.model.cache.GiftNotificationStore;
import com.qualeto.android.goddess.model.cache.HomeGoddessStore;
import com.qualeto.android.goddess.model.cache.InvitationNotificationStore;
import com.qualeto.android.goddess.model.cache.SettingsStore;
import com.qualeto.android.goddess.model.cache.StringListCache;
import com.qualeto.android.goddess.model.cache.StringPairCache;
import com.qualeto.android.goddess.model.cache.SysNotificationCache;
import com.qualeto.android.goddess.model.cache.UserActionCache;
import com.qualeto.android.goddess.model.cache.UserCache;
import com.qualeto.android.goddess.model.cache.UserGiftCache;
import com.qualeto.android.goddess.model.cache.UserListCache;
import com.qualeto.android.goddess.model.device.DatabaseProvider;
import com.qualeto.android.goddess.model.entity.User;

public class UserDatabaseManager {
    /**
     * Fixed at construction. AppModelManager passes null when no user id is stored.
     */
    private String userId;
    private DatabaseProvider databaseHelper;
    private ChatMessageCache sessionDao;
    private SysNotificationCache profileDao;
    private InvitationNotificationStore contactDao;
    private ChatSessionCache messageDao;
    private UserCache giftDao;
    private UserListCache searchDao;
    private CallPushSettingCache tagDao;
    private CallCache relationDao;
    private HomeGoddessStore photoDao;
    private CallListStore noticeDao;
    private CallReplyCache feedDao;
    private StringPairCache cacheDao;
    private StringListCache orderDao;
    private GiftNotificationStore settingDao;
    private UserGiftCache statDao;
    private UserActionCache userActionDao;
    private DraftStore likeDao;
    private SettingsStore serviceDao;

    public UserDatabaseManager(String userId) {
        this.userId = userId;
    }

    /**
     * Called only when a store is first built, so the database is opened on the first store
     * access, not in the constructor.
     */
    private SQLiteDatabase getDatabase() {
        return getDatabaseHelper().getHelper().getWritableDatabase();
    }

    /**
     * Built once per manager from the application instance and userId, so a new user needs a new
     * manager rather than a reset.
     */
    private DatabaseProvider getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseProvider(MainApplication.getInstance(), userId);
        }
        return databaseHelper;
    }

    public ChatMessageCache getSessionDao() {
        if (sessionDao == null) {
            // Each store is created over the database on first call and then cached for the life
            // of this manager.
            sessionDao = new ChatMessageCache(getDatabase());
        }

        return sessionDao;
    }

    public SysNotificationCache getProfileDao() {
        if (profileDao == null) {
            profileDao = new SysNotificationCache(getDatabase());
        }

        return profileDao;
    }

    public InvitationNotificationStore getContactDao() {
        if (contactDao == null) {
            contactDao = new InvitationNotificationStore(getDatabase());
        }

        return contactDao;
    }

    public ChatSessionCache getMessageDao() {
        if (messageDao == null) {
            messageDao = new ChatSessionCache(getDatabase());
        }

        return messageDao;
    }

    public UserCache getGiftDao() {
        if (giftDao == null) {
            giftDao = new UserCache(getDatabase());
        }

        return giftDao;
    }

    /**
     * The store is kept in searchDao. The name does not match the getter.
     */
    public UserListCache getPhotoDao() {
        if (searchDao == null) {
            searchDao = new UserListCache(getDatabase());
        }

        return searchDao;
    }

    public CallPushSettingCache getTagDao() {
        if (tagDao == null) {
            // The only store here built without the database.
            tagDao = new CallPushSettingCache();
        }

        return tagDao;
    }

    public DraftStore getLikeDao() {
        if (likeDao == null) {
            likeDao = new DraftStore(getDatabase());
        }

        return likeDao;
    }

    public SettingsStore getServiceDao() {
        if (serviceDao == null) {
            serviceDao = new SettingsStore(getDatabase());
        }

        return serviceDao;
    }

    public CallCache getRelationDao() {
        if (relationDao == null) {
            relationDao = new CallCache(getDatabase());
        }

        return relationDao;
    }

    public HomeGoddessStore getFeedDao() {
        // The store is kept in photoDao. The name does not match the getter.
        if (photoDao == null) {
            photoDao = new HomeGoddessStore(getDatabase());
        }

        return photoDao;
    }

    public CallListStore getNoticeDao() {
        if (noticeDao == null) {
            noticeDao = new CallListStore(getDatabase());
        }

        return noticeDao;
    }

    public CallReplyCache getSearchDao() {
        // The store is kept in feedDao. The name does not match the getter.
        if (feedDao == null) {
            feedDao = new CallReplyCache(getDatabase());
        }

        return feedDao;
    }

    public StringPairCache getWalletDao() {
        // The store is kept in cacheDao. The name does not match the getter.
        if (cacheDao == null) {
            cacheDao = new StringPairCache(getDatabase());
        }

        return cacheDao;
    }

    public StringListCache getOrderDao() {
        if (orderDao == null) {
            orderDao = new StringListCache(getDatabase());
        }

        return orderDao;
    }

    public GiftNotificationStore getSettingDao() {
        if (settingDao == null) {
            settingDao = new GiftNotificationStore(getDatabase());
        }

        return settingDao;
    }

    public UserGiftCache getStatDao() {
        if (statDao == null) {
            statDao = new UserGiftCache(getDatabase());
        }

        return statDao;
    }

    public UserActionCache getUserActionDao() {
        if (userActionDao == null) {
            userActionDao = new UserActionCache(getDatabase());
        }

        return userActionDao;
    }

    public User getCurrentUser() {
        // Looks up the record for this manager's userId in the UserCache, which may hold none.
        // AppModelManager then falls back to settings.
        return getGiftDao().getUser(userId);
    }
}
