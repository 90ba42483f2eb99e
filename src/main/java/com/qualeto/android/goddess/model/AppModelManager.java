/*
 * One process-wide object that lazily creates and caches the app's service objects, and hands out
 * per-user data stores. Service getters build their object on the first call and return the same
 * one after that. Store getters pass through getUserDatabaseManager, which reads the user id from
 * the app-wide AppSettings on each call. When that id changes to another non-blank value it builds
 * a new UserDatabaseManager, so stores follow the logged-in user. getCurrentUser and
 * updateLikeCounts combine the per-user cache with the settings copy of the user.
 */
package com.qualeto.android.goddess.model;

import com.qualeto.android.goddess.action.AccountController;
import com.qualeto.android.goddess.action.AppUpdateChecker;
import com.qualeto.android.goddess.action.CityConfigManager;
import com.qualeto.android.goddess.action.CallRequester;
import com.qualeto.android.goddess.action.ChatSessionManager;
import com.qualeto.android.goddess.action.FriendActionManager;
import com.qualeto.android.goddess.action.PaymentManager;
import com.qualeto.android.goddess.action.PushConfigSyncTask;
import com.qualeto.android.goddess.action.UnreadPoller;
import com.qualeto.android.goddess.action.UserListController;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.cache.AppSettings;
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
import com.qualeto.android.goddess.model.device.LocationHelper;
import com.qualeto.android.goddess.model.device.NotificationCounter;
import com.qualeto.android.goddess.model.device.NotificationHelper;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.service.ActivityTracker;
import com.qualeto.android.goddess.model.service.MetaDataLoader;
import com.qualeto.android.goddess.model.service.NoopHelper;
import com.qualeto.android.goddess.network.ApiClient;
import com.qualeto.android.goddess.network.ServerFailover;
import com.qualeto.android.goddess.util.ViewUtils;

public class AppModelManager {

    /**
     * Created when the class loads, and never reassigned by the shown code, so getInstance always
     * returns this one object.
     */
    private static AppModelManager instance = new AppModelManager();

    /**
     * Built on the first getApiClient call. Its headers are fixed from the metadata and screen
     * width at that moment.
     */
    private ApiClient apiClient;

    /**
     * Each service field below caches the object its getter makes on first use. The field names do
     * not match their types, so trace each one through its getter.
     */
    private ServerFailover httpClient;
    private NotificationHelper modelStore;
    private NotificationCounter userModel;
    private LocationHelper photoModel;
    private NoopHelper serviceModel;
    private ActivityTracker serviceStore;
    private MetaDataLoader serviceProxy;

    /**
     * Holds the stores of currentUserId. It is set to null and rebuilt when the stored user id
     * changes.
     */
    private UserDatabaseManager userDatabaseManager;
    /**
     * The user id the current userDatabaseManager was built for. It is seeded from settings on the
     * first store access and can be null if none is stored.
     */
    private String currentUserId;
    private AccountController networkChecker;
    private ChatSessionManager appConfig;
    private CallRequester cacheManager;
    private PushConfigSyncTask deviceInfo;
    private UnreadPoller statsManager;

    private UserListController logManager;

    private PaymentManager fileManager;
    private AppUpdateChecker imageManager;
    private CityConfigManager pushManager;
    private FriendActionManager eventManager;
    /**
     * App-wide rather than per-user. It survives user switches and is where the current user id is
     * read from.
     */
    private AppSettings settingsStore;

    private AppModelManager() {
    }

    public static AppModelManager getInstance() {
        if (instance == null) {
            instance = new AppModelManager();
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        // The result is whether the AccountController reports a login. No network state is checked
        // here.
        return getAccountManager().isLoggedIn();
    }

    public ApiClient getApiClient() {
        if (apiClient == null) {
            // The width comes from ViewUtils display metrics and the rest from MetaDataLoader.
            // Both are read only on this first call.
            apiClient = new ApiClient(MainApplication.buildHeaders(
                    getServiceProxy().getMetaData(), ViewUtils.getDisplayMetrics2().widthPixels));
        }
        return apiClient;
    }

    public ServerFailover getHttpClient() {
        if (httpClient == null) {
            httpClient = new ServerFailover();
        }
        return httpClient;
    }

    public NotificationHelper getModelStore() {
        if (modelStore == null) {
            modelStore = new NotificationHelper();
        }

        return modelStore;
    }

    public NotificationCounter getUserModel() {
        if (userModel == null) {
            userModel = new NotificationCounter();
        }

        return userModel;
    }

    public LocationHelper getPhotoModel() {
        if (photoModel == null) {
            photoModel = new LocationHelper();
        }

        return photoModel;
    }

    public NoopHelper getServiceModel() {
        if (serviceModel == null) {
            serviceModel = new NoopHelper();
        }

        return serviceModel;
    }

    public ActivityTracker getServiceStore() {
        if (serviceStore == null) {
            serviceStore = new ActivityTracker();
        }

        return serviceStore;
    }

    public MetaDataLoader getServiceProxy() {
        if (serviceProxy == null) {
            serviceProxy = new MetaDataLoader();
        }
        return serviceProxy;
    }

    /**
     * Both counts are compared with the current user's detail, and the user is saved only if at
     * least one differs.
     */
    public void updateLikeCounts(long likedCount, long incLikeMeCount) {
        User currentUser = getCurrentUser();
        boolean changed = false;

        if (currentUser.getDetail().getLikedCount() != likedCount) {
            // The long is cast to int, so values past Integer.MAX_VALUE wrap. For example,
            // 2147483648 is stored as -2147483648.
            currentUser.getDetail().setLikedCount((int) likedCount);
            changed = true;
        }
        if (currentUser.getDetail().getIncLikeMeCount() != incLikeMeCount) {
            currentUser.getDetail().setIncLikeMeCount((int) incLikeMeCount);
            changed = true;
        }
        if (changed) {
            // Saved into the per-user UserCache, even when getCurrentUser returned the settings
            // copy.
            getGiftDao().saveUser(currentUser);
        }
    }

    // the per-user databases are reopened when the logged-in user id changes
    private UserDatabaseManager getUserDatabaseManager() {
        // On the first call this seeds the id, so the check below does not treat the first read as
        // a change.
        if (currentUserId == null) {
            currentUserId = getSettingsDao().getUserId2();
        }
        String newUserId = getSettingsDao().getUserId2();
        // Only a non-blank id that differs from the current one switches databases. If the id goes
        // from "a" to "b", the manager is dropped and one for "b" is built; if it goes from "a" to
        // blank, the stores of "a" stay in use.
        if (org.apache.commons.lang.StringUtils.isNotBlank(newUserId) && !org.apache.commons.lang.StringUtils.equals(currentUserId, newUserId)) {
            currentUserId = newUserId;
            userDatabaseManager = null;
        }
        // Also covers the first call. If no id is stored, the manager is built with a null id.
        if (userDatabaseManager == null) {
            userDatabaseManager = new UserDatabaseManager(currentUserId);
        }
        return userDatabaseManager;
    }

    /**
     * Each store accessor delegates to the current user's UserDatabaseManager, so every call may
     * switch to a new user's stores. The accessor and delegate names do not match, so pair them by
     * return type.
     */
    public ChatMessageCache getMessageStore() {
        return getUserDatabaseManager().getSessionDao();
    }

    public SysNotificationCache getSysNotificationStore() {
        return getUserDatabaseManager().getProfileDao();
    }

    public InvitationNotificationStore getInvitationStore() {
        return getUserDatabaseManager().getContactDao();
    }

    public ChatSessionCache getSessionStore() {
        return getUserDatabaseManager().getMessageDao();
    }

    public UserCache getGiftDao() {
        return getUserDatabaseManager().getGiftDao();
    }

    public UserListCache getUserCache() {
        return getUserDatabaseManager().getPhotoDao();
    }

    public DraftStore getDraftManager() {
        return getUserDatabaseManager().getLikeDao();
    }

    public AppSettings getSettingsDao() {
        if (settingsStore == null) {
            settingsStore = new AppSettings();
        }
        return settingsStore;
    }

    public SettingsStore getServiceDao() {
        return getUserDatabaseManager().getServiceDao();
    }

    public CallPushSettingCache getNotificationSettings() {
        // This store is the one UserDatabaseManager builds without a database.
        return getUserDatabaseManager().getTagDao();
    }

    public CallCache getRelationDao() {
        return getUserDatabaseManager().getRelationDao();
    }

    public HomeGoddessStore getGoddessStore() {
        return getUserDatabaseManager().getFeedDao();
    }

    public CallListStore getCallStore() {
        return getUserDatabaseManager().getNoticeDao();
    }

    public CallReplyCache getSearchDao() {
        return getUserDatabaseManager().getSearchDao();
    }

    public StringPairCache getChatIdMapper() {
        return getUserDatabaseManager().getWalletDao();
    }

    public StringListCache getUserCallStore() {
        return getUserDatabaseManager().getOrderDao();
    }

    public GiftNotificationStore getGiftNotificationStore() {
        return getUserDatabaseManager().getSettingDao();
    }

    public UserGiftCache getUserGiftDao() {
        return getUserDatabaseManager().getStatDao();
    }

    public UserActionCache getIntimacyCache() {
        return getUserDatabaseManager().getUserActionDao();
    }

    public AccountController getAccountManager() {
        if (networkChecker == null) {
            networkChecker = new AccountController();
        }

        return networkChecker;
    }

    public ChatSessionManager getChatManager() {
        if (appConfig == null) {
            appConfig = new ChatSessionManager();
        }

        return appConfig;
    }

    public CallRequester getGoddessCallService() {
        if (cacheManager == null) {
            cacheManager = new CallRequester();
        }

        return cacheManager;
    }

    public PushConfigSyncTask getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new PushConfigSyncTask();
        }

        return deviceInfo;
    }

    public UnreadPoller getStatsManager() {
        if (statsManager == null) {
            statsManager = new UnreadPoller();
        }

        return statsManager;
    }

    public UserListController getUserService() {
        if (logManager == null) {
            logManager = new UserListController();
        }

        return logManager;
    }

    public PaymentManager getPayHelper() {
        if (fileManager == null) {
            fileManager = new PaymentManager();
        }

        return fileManager;
    }

    public AppUpdateChecker getUpdateManager() {
        if (imageManager == null) {
            imageManager = new AppUpdateChecker();
        }

        return imageManager;
    }

    public CityConfigManager getPushManager() {
        if (pushManager == null) {
            pushManager = new CityConfigManager();
        }

        return pushManager;
    }

    public FriendActionManager getEventManager() {
        if (eventManager == null) {
            eventManager = new FriendActionManager();
        }
        return eventManager;
    }

    public User getCurrentUser() {
        // Falls back to the user kept in settings when the per-user cache has no record for the
        // current id.
        User user = getUserDatabaseManager().getCurrentUser();
        return user == null ? getSettingsDao().getUser() : user;
    }
}
