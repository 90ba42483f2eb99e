/*
 * Keeps one Paho async MQTT client connected to the configured server and subscribed to the
 * configured topics. Each received message is handed to PushTransferService. Start intents name a
 * single action through a boolean extra, and doStartCommand picks one path: reload the config and
 * reconnect, repair the connection, or stop. A connection attempt goes through connectToServer,
 * then connectListener, then subscribeTopics, then subscribeListener. Failures are retried with
 * delays of 1 s, 5 s, 20 s and then 2 min, using handlers on the main looper. The connecting,
 * subscribed and destroyed flags are shared by all these paths and their callbacks, and they are
 * what keep duplicate work and work after destruction from running.
 */
package com.qualeto.android.goddess.network.push;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.constant.BroadcastActions;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.IProguardKeeper;
import com.qualeto.android.goddess.util.AppInfo;
import com.qualeto.android.goddess.util.NetworkUtils;

import java.util.Arrays;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushService extends Service implements MqttCallback {

    static final Logger logger = LoggerFactory.getLogger(PushService.class);

    /**
     * These four names serve as intent extra keys rather than intent actions. The two MSGRECVD
     * keys carry topic and payload to PushTransferService, and the other two are boolean flags
     * read by doStartCommand.
     */
    public static final String ACTION_MSGRECVD_MSG = AppInfo.getPackageName()
            + ".MSGRECVD_MSG";
    public static final String ACTION_MSGRECVD_TOPIC = AppInfo.getPackageName()
            + ".MSGRECVD_TOPIC";
    public static final String ACTION_MQTT_CONF_UPDATE = AppInfo.getPackageName()
            + ".MQTT_CONF_UPDATE";
    public static final String ACTION_MQTT_STOP = AppInfo.getPackageName() + ".MQTT_STOP";

    /**
     * Static flag, set true by connectToServer and false by stopService.
     */
    static boolean serviceRunning = false;

    /**
     * True from the moment connect is called until connectListener, connectionLost or a thrown
     * MqttException clears it. While it is true, connectToServer does not connect again and
     * initClientAndConnect does not replace the client.
     */
    boolean connecting = false;
    private AppModelManager accountManager;
    // 用来更新MQTT配置信息
    MqttConf mqttConf;

    /**
     * Replaced by initMqttClient. It stays null until a config with a client id has been loaded.
     */
    MqttAsyncClient mqttClient;
    // 用持久化存储mqtt的相关信息
    MqttClientPersistence persistence;

    private MqttConnectOptions connectOptions;

    private PowerManager.WakeLock wakeLock;

    /**
     * While true, subscribeTopics does nothing. It is cleared on connection loss, on a successful
     * reconnect disconnect, on a subscribe failure and in disconnectFromServer, so the next
     * connect subscribes again.
     */
    boolean subscribed;

    private MqttMessage lastMessage;

    private PushWatchdog watchdog;

    // 订阅topic重试次数
    int subscribeRetryCount = 0;
    // 连接mqtt服务器重试次数
    int connectRetryCount = 0;

    /**
     * Runs the 5 s delayed connect after reconnectListener succeeds.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in onDestroy. Delayed runnables and retry handlers check it, so queued work that fires
     * after destruction does nothing.
     */
    boolean destroyed;

    /**
     * The config must be loaded before initClientAndConnect, because the client is built from
     * mqttConf and the credentials are copied into connectOptions there.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("=== onCreate");
        // 得到用户信息管理类
        accountManager = AppModelManager.getInstance();

        // 配置MQTT的连接信息
        connectOptions = new MqttConnectOptions();
        // A persistent session keeps the broker's subscriptions and queued messages for this
        // client id across reconnects.
        connectOptions.setCleanSession(false);
        // 270 s is the interval that AlarmPingSender receives as its ping delay (plus its own 30
        // s).
        connectOptions.setKeepAliveInterval(270);

        // On API levels below 18 the service runs in the foreground with an empty Notification.
        // onDestroy removes it under the same condition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(2131427348, new Notification());
        }
        // 开启watch dog
        watchdog = new PushWatchdog(this);
        watchdog.start();
        // 更新mqtt配置信息
        updateMqttConfig();
        // init mqtt client and connect to server
        initClientAndConnect();
    }

    /**
     * The action becomes a boolean extra set to true, which doStartCommand dispatches on. A null
     * or empty action adds no extra and takes the normal start path. Any exception from building
     * or starting the intent is only logged.
     */
    public static void startPushService(String action) {
        try {
            Intent intent = new Intent(MainApplication.getInstance(),
                    PushService.class);
            if (!TextUtils.isEmpty(action)) {
                intent.putExtra(action, true);
            }
            intent.setAction("start");
            MainApplication.getInstance().startService(intent);
        } catch (Exception e) {
            logger.error("=== startPushService error:", e);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug("=== onStartCommand");
        doStartCommand(intent);

        // START_STICKY makes the system restart the service after it is killed. It then delivers a
        // null intent, which doStartCommand handles in its intent == null branch.
        return START_STICKY;
    }

    /**
     * Synchronized so that overlapping start commands do not interleave client creation and
     * connection. The extras are tested in a fixed order (config update, keep, signal, stop), and
     * only the first one set to true is handled.
     */
    private synchronized void doStartCommand(Intent intent) {
        // 如果用户无授权转台，则直接退出service
        logger.info("=== doStartCommand");
        // When accountManager.isNetworkAvailable() is false, the service stops itself before
        // touching the client.
        if (!accountManager.isNetworkAvailable()) {
            logger.debug("=== Skip to start PushService because of no authentication.");
            stopService();
            return;
        }

        if (intent != null) {
            // 判断是不是更新了mqtt配置,从而区分是不是要重新订阅Topic
            if (intent.getBooleanExtra(ACTION_MQTT_CONF_UPDATE, false)) {
                onMqttConfigUpdated();
            } else if (intent.getBooleanExtra(
                    BroadcastActions.mqttServiceKeepAction, false)) {
                onKeepAction();
            } else if (intent.getBooleanExtra(
                    BroadcastActions.mqttSignalAction, false)) {
                onSignalAction();
            } else if (intent.getBooleanExtra(ACTION_MQTT_STOP, false)) {
                onStopAction();
            } else {
                // 通常情况下，服务是由其他开启，然后开启watch dog
                logger.info("=== doStartCommand intent extra null,  normal start");
                // 判断是否已经连接到MQTT服务器，如果没有，就重新连接，如果有就直接订阅Topic
                if (isOnline()) {
                    subscribeTopics();
                } else {
                    updateMqttConfig();
                    initClientAndConnect();
                }
                // 启动看门狗
                watchdog.start();
            }
        } else {
            // A null intent comes from a sticky restart and is treated like a normal start:
            // subscribe if already online, otherwise reload the config and connect.
            logger.info("=== doStartCommand normal start intent null, isOnline:" + isOnline());
            if (isOnline()) {
                subscribeTopics();
            } else {
                updateMqttConfig();
                initClientAndConnect();
            }
            // 启动看门狗
            watchdog.start();
        }
    }

    /**
     * Forces a reconnect only when the config really changed and the client is connected. When an
     * existing client is offline, nothing happens here; a changed config then applies only through
     * the next start command that calls initClientAndConnect.
     */
    private void onMqttConfigUpdated() {
        boolean updated = updateMqttConfig();
        logger.info("=== onMqttConfigUpdated: " + updated + " client null: "
                + (mqttClient == null) + " inOnline: " + isOnline());
        if (mqttClient == null) {
            // 没连接到MQTT服务器的情况。 重新初始化MQTT client
            initClientAndConnect();
        } else {
            if (updated && isOnline()) {
                // 强制重新连接
                reconnect();
            }
        }
    }

    /**
     * Repair path used by PushServiceKeeper broadcasts. When online it re-subscribes;
     * subscribeTopics does nothing if the topics are already subscribed. When offline it reloads
     * the config and connects.
     */
    private void onKeepAction() {
        logger.info("=== onKeepAction, isOnline: " + isOnline() + "  ");
        // 启动看门狗
        watchdog.start();

        if (isOnline()) {
            // 处理KEEP动作的时候，就去订阅MQTT Topic，看上去是个自动修复的过程。
            subscribeTopics();
        } else {
            // 判断是否已经连接到MQTT服务器，如果没有，就重新连接，如果有就直接订阅Topic。 这是自动修复的过程
            updateMqttConfig();
            initClientAndConnect();
        }

    }

    /**
     * Always rereads the config first. With an existing client it only calls connectToServer,
     * which does nothing if the client is online or connecting, so a new config does not replace
     * the client on this path.
     */
    private void onSignalAction() {
        logger.info("=== onSignalAction, isOnline: " + isOnline()
                + "  client null: " + (mqttClient == null));
        updateMqttConfig();
        if (mqttClient == null) {
            initClientAndConnect();
        } else {
            // 连接到服务器
            connectToServer();
        }
    }

    /**
     * Disconnects before stopping, so the topics are unsubscribed and the callback is removed
     * before onDestroy runs.
     */
    private void onStopAction() {
        logger.info("=== onStopAction");
        // 关闭与MQTT服务器的连接。and service
        disconnectFromServer();
        stopService();
    }

    /**
     * When the client is not connected, it connects directly. Otherwise it disconnects with a 20 s
     * quiesce timeout and lets reconnectListener start the new connection. A null client is
     * ignored.
     */
    private void reconnect() {
        logger.error("=== reconnecting, client null: " + (mqttClient == null)
                + "  isOnline: " + isOnline());

        if (mqttClient != null) {
            if (!mqttClient.isConnected()) {
                // 重新连接
                connectToServer();
            } else {
                try {
                    mqttClient.disconnect(20 * 1000L, null,
                            reconnectListener);
                } catch (MqttException e) {
                    logger.error("=== reconnect, diconnect failed  ", e);
                }
            }
        }
    }

    /**
     * On a successful disconnect, subscribed is cleared so the new connection subscribes again,
     * and the connect is delayed 5 s on the main thread. On failure it connects at once, but
     * connectToServer skips the attempt while the client still reports connected.
     */
    private IMqttActionListener reconnectListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken token) {
            if (!accountManager.isNetworkAvailable()) {
                stopService();
                logger.info("=== onSuccess called, skip reconnect because of no authentication.");
                return;
            }
            subscribed = false;
            logger.debug("=== delay connectServer");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    connectToServer();
                    logger.debug("=== run delay connectServer");
                }
            }, 5000);
        }

        @Override
        public void onFailure(IMqttToken token, Throwable cause) {
            logger.error("=== reconnect, diconnect failed", cause);
            if (!accountManager.isNetworkAvailable()) {
                stopService();
                logger.info("=== onFailure called, skip reconnect because of no authentication.");
                return;
            }
            connectToServer();
        }
    };

    /**
     * A client is created only when the config has a client id, and it replaces any earlier
     * client that is not still connecting. With no usable config and no earlier client, nothing
     * happens.
     */
    private void initClientAndConnect() {
        logger.debug("=== initClientAndConnectToServer  mqttConf: "
                + (mqttConf == null ? "null" : mqttConf.toString()));

        // A client that is still connecting is kept. Otherwise a new client is built even when the
        // config is unchanged, and the old one is closed.
        if (mqttConf != null && mqttConf.getClientId() != null && !connecting) {
            initMqttClient();
        }

        // Also runs when no new client was made, so an existing client still gets a connect
        // attempt.
        if (mqttClient != null) {
            connectToServer();
        }
    }

    private void stopService() {
        serviceRunning = false;
        // stopSelf leads to onDestroy, which cancels the retries and shuts the client down.
        stopSelf();
    }

    /**
     * Called only after mqttConf has a client id.
     */
    private void initMqttClient() {
        logger.debug("=== initMqttclient null:" + (mqttClient == null));
        // A single file persistence in the app's files directory is created once and shared by
        // every client this service creates.
        if (persistence == null) {
            persistence = new org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence(getFilesDir().getAbsolutePath());
        }

        // The old client is closed before it is replaced; a failed close is only logged, and the
        // reference is overwritten anyway.
        if (mqttClient != null) {
            try {
                mqttClient.close();
            } catch (MqttException e) {
                logger.error("=== close old MQTT client failed.", e);
            }
        }

        try {
            // Each client gets its own AlarmPingSender bound to this service. If the constructor
            // throws, mqttClient keeps its previous value.
            mqttClient = new MqttAsyncClient(mqttConf.getServer(),
                    mqttConf.getClientId(), persistence,
                    new AlarmPingSender(this));
        } catch (MqttException e) {
            logger.error(
                    "=== Fail to initial MQTT client with "
                            + mqttConf.getServer() + " and clientId "
                            + mqttConf.getClientId(), e);
        }

    }

    /**
     * Returns true only when a newly read config has a client id and differs from the current one
     * by MqttConf.equals, which compares all seven fields. A config without a client id is
     * ignored. Any exception while reading is logged, and false is returned. For example,
     * rereading an unchanged config returns false, and onMqttConfigUpdated then does not
     * reconnect.
     */
    private boolean updateMqttConfig() {
        boolean updated = false;
        try {
            MqttConf temp = accountManager.getServiceDao().getMqttConf();
            logger.debug("=== initMqttConfig configNew:" + temp.toString()
                    + "  old:" + mqttConf);
            if (temp.getClientId() == null) {
                logger.debug("=== Skip connection because MQTT configuration file is not ready.");
            } else if (!temp.equals(mqttConf)) {
                mqttConf = temp;
                connectOptions.setUserName(mqttConf.getUsername());
                String password = mqttConf.getPassword();
                // A config without a password falls back to a fixed default, because the connect
                // options always get a password.
                if (password == null) {
                    password = "<MQTT_DEFAULT_PASSWORD>";
                }
                connectOptions.setPassword(password.toCharArray());
                updated = true;
                logger.debug("=== MQTT configuration updated.");
            } else {
                logger.debug("=== No need to update MQTT configuration.");
            }
        } catch (Exception e) {
            logger.error("=== Read MQTT configuration error.", e);
        }
        return updated;
    }

    @Override
    public void onDestroy() {
        logger.debug("=== onDestroy");
        // Releases this service's own wake lock; AlarmPingSender's lock is separate.
        releaseWakeLock();
        // 在主线程的Handler释放
        destroyed = true;
        subscribeRetryHandler.removeMessages(0);
        connectRetryHandler.removeMessages(0);
        new ShutdownTask(this).start();
        // 关闭看门狗
        watchdog.stop();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stopForeground(true);
        }
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only through start intents.
        return null;
    }

    /**
     * Clearing connecting lets the next connectToServer call try again. When the network is down,
     * no retry is scheduled and connectRetryCount is left as it is. The wake lock covers the retry
     * scheduling, and the finally releases it even if scheduling throws.
     */
    @Override
    public void connectionLost(Throwable cause) {
        connecting = false;
        acquireWakeLock();
        logger.debug("=== Connection to the server[" + mqttConf.getServer()
                + "] lost.");
        subscribed = false;
        try {
            if (!NetworkUtils.isNetworkAvailable()) {
                logger.debug("=== Waiting for network available before reconnect.");
            } else {
                scheduleConnectRetry();
            }
        } finally {
            releaseWakeLock();
        }
    }

    /**
     * Messages are dropped and the service stops when accountManager.isNetworkAvailable() is
     * false. Otherwise the topic and raw payload are passed as extras to PushTransferService. The
     * string form of the payload uses the platform default charset and is used only for the log.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        if (!accountManager.isNetworkAvailable()) {
            stopService();
            logger.info("=== messageArrived, skip this message because of no authentication.");
            return;
        }
        acquireWakeLock();
        try {
            Intent intent = new Intent(this, PushTransferService.class);
            intent.putExtra(ACTION_MSGRECVD_TOPIC, topic);
            intent.putExtra(ACTION_MSGRECVD_MSG, message.getPayload());
            intent.setAction("start");
            startService(intent);
            String msgstr = new String(message.getPayload());
            logger.debug("=== Receive message: " + topic + ":" + msgstr
                    + "  size:" + msgstr.getBytes().length);
        } catch (Exception e) {
            logger.error("=== start PushTransferService error, " + e);
        }
        // Sits outside the try, but every exception inside is caught, so the lock is released on
        // both the success and the error path.
        releaseWakeLock();
    }

    /**
     * A single partial wake lock is created lazily and reused. The 5 s timeout frees it even if
     * releaseWakeLock is never reached, and a failed acquire is only logged.
     */
    private void acquireWakeLock() {
        logger.info("=== acquire wakelock");
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    PushService.class.getName() + "LOAD_MESSAGE");
        }
        try {
            wakeLock.acquire(5000L);
        } catch (Exception e) {
            logger.error("=== acquire wakelock failed, " + e);
        }
    }

    private void releaseWakeLock() {
        logger.info("=== release wakelock");
        // The isHeld check is needed because the timed acquisition may already have expired;
        // releasing an unheld lock throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Requires mqttClient and mqttConf to be non-null; the callers call it when the client is
     * online or after a successful connect. Every topic is subscribed at QoS 2; for example, two
     * topics give QoS {2, 2}. The result arrives asynchronously in subscribeListener, and only a
     * synchronous MqttException is handled here.
     */
    final void subscribeTopics() {
        logger.info("=== subscribeTopics  subscribed: "
                + subscribed + " isOnline: " + isOnline());
        if (!subscribed) {
            try {
                String[] topicsArray = mqttConf.getTopics().toArray(
                        new String[mqttConf.getTopics().size()]);
                int[] QoS = new int[topicsArray.length];
                for (int i = 0; i < QoS.length; i++) {
                    QoS[i] = 2;
                }
                mqttClient.subscribe(topicsArray, QoS, null, subscribeListener);
                logger.debug("=== Subscribed topics: " + mqttConf.getTopics().toString());
            } catch (MqttException e) {
                subscribed = false;
                scheduleSubscribeRetry();
                logger.error("=== Subscribe " + mqttConf.getTopics()
                                + " fail. Retry when next signal comes.", e);
            }
        }
    }

    /**
     * Success marks the topics subscribed and resets the backoff. Failure schedules another
     * subscribeTopics through the retry handler.
     */
    private IMqttActionListener subscribeListener = new IMqttActionListener() {
        @Override
        public void onFailure(IMqttToken token, Throwable cause) {
            subscribed = false;
            scheduleSubscribeRetry();
        }

        @Override
        public void onSuccess(IMqttToken token) {
            subscribed = true;
            subscribeRetryCount = 0;
        }
    };

    /**
     * The delay grows with the attempt count: the first retry waits 1000 ms, then 5000, then
     * 20000, and every later retry waits 120000 ms until a success resets the count. When the
     * network is unavailable, no retry is queued and the count returns to 0. Each call queues
     * another message without removing earlier ones.
     */
    final void scheduleSubscribeRetry() {
        if (NetworkUtils.isNetworkAvailable()) {
            long delay;
            switch (subscribeRetryCount) {
            case 0:
                delay = 1000;
                break;
            case 1:
                delay = 5000;
                break;
            case 2:
                delay = 20000;
                break;
            default:
                delay = 2 * 60 * 1000;
                break;
            }
            subscribeRetryCount++;
            logger.info("=== retryCount: " + subscribeRetryCount
                    + "  retry subscribe after: " + delay);
            subscribeRetryHandler.sendEmptyMessageDelayed(0, delay);
        } else {
            logger.info("=== network unavailable, don't retry subcribe and wait for the network signal.");
            subscribeRetryCount = 0;
        }
    }

    /**
     * Runs the subscribe retries on the main looper and does nothing once the service is
     * destroyed.
     */
    final Handler subscribeRetryHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            subscribeTopics();
        }
    };

    /**
     * Connect to the MQTT server based on the configured parameters.
     */
    final synchronized void connectToServer() {
        // Requires a non-null mqttClient; the callers check for one or reach this only after a
        // client has been made.
        if (!serviceRunning) {
            serviceRunning = true;
        }
        logger.info("=== connectToServer isOnline: " + isOnline()
                + " isConnecting: " + connecting);
        try {
            // Skipping when online or already connecting keeps several triggers (start commands,
            // retries, reconnects) from issuing overlapping connect calls on one client.
            if (!isOnline() && !connecting) {
                // Setting the callback before connecting makes messageArrived and connectionLost
                // reach this service. disconnectFromServer removes it again.
                mqttClient.setCallback(this);
                connecting = true;
                mqttClient.connect(connectOptions, null, connectListener);

                logger.debug("=== MQTT client connected to server "
                        + mqttConf.getServer() + ", clientId "
                        + mqttConf.getClientId());
            }
        } catch (MqttException e) {
            logger.warn("=== Fail to connect to server "
                    + mqttConf.getServer()
                    + ". We're going to retry when next signal comes.", e);
            // connectListener will not run after a synchronous failure, so the flag is cleared
            // here, or every later attempt would be skipped.
            connecting = false;
        }
    }

    /**
     * Success clears connecting, resets the connect backoff and subscribes. Failure clears
     * connecting and schedules a retry.
     */
    private IMqttActionListener connectListener = new IMqttActionListener() {
        @Override
        public void onFailure(IMqttToken token, Throwable cause) {
            connecting = false;
            scheduleConnectRetry();
        }

        @Override
        public void onSuccess(IMqttToken token) {
            connecting = false;
            connectRetryCount = 0;
            // 启动订阅主题
            subscribeTopics();
        }
    };

    /**
     * Reschedule the retry of connecting to the server.
     *
     * The wait time increases as the increase of retryCount.
     */
    final void scheduleConnectRetry() {
        if (NetworkUtils.isNetworkAvailable()) {
            long delay;
            // Example: after three straight failures the count is 2, so the wait is 20000 ms and
            // the count becomes 3. Every later failure waits 120000 ms until onSuccess resets the
            // count.
            switch (connectRetryCount) {
            case 0:
                delay = 1000;// mill second
                break;
            case 1:
                delay = 5000;
                break;
            case 2:
                delay = 20000;
                break;
            default:
                delay = 2 * 60 * 1000;
                break;
            }
            connectRetryCount++;

            logger.info("=== retryCount: " + connectRetryCount
                    + "  retry connect to server after: " + delay);
            connectRetryHandler.sendEmptyMessageDelayed(0, delay);
        } else {
            logger.info("=== network unavailable, don't retry and wait for the network signal.");
            connectRetryCount = 0;
        }
    }

    /**
     * Fires the connect retries on the main looper. Once the service is destroyed it does nothing,
     * so no reconnect starts after onDestroy.
     */
    final Handler connectRetryHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            // 连接到mqtt服务器
            connectToServer();
        }
    };

    /**
     * The nested finally blocks mean that a failed unsubscribe still clears the state, disconnects
     * and removes the callback, and a failed disconnect still removes the callback. When the
     * client is not connected, only the callback is removed.
     */
    final void disconnectFromServer() {
        if (mqttClient != null) {
            if (mqttClient.isConnected()) {
                try {
                    mqttClient.unsubscribe(mqttConf.getTopics().toArray(new String[mqttConf.getTopics().size()]));
                } catch (MqttException e) {
                    logger.error("=== Fail to publish off message to server.", e);
                } finally {
                    subscribed = false;
                    lastMessage = null;
                    try {
                        disconnectClient();
                    } catch (MqttException e) {
                        logger.error("=== MQTT client disconnect failed.", e);
                    } finally {
                        mqttClient.setCallback((MqttCallback) null);
                    }
                }
            } else {
                mqttClient.setCallback((MqttCallback) null);
            }
        }
    }

    private void disconnectClient() throws MqttException {
        mqttClient.disconnect();

        logger.debug("=== MQTT client disconneted from server "
                + mqttConf.getServer());
    }

    /**
     * A client that has never been created counts as offline.
     */
    private boolean isOnline() {
        if (mqttClient == null) {
            return false;
        } else {
            return mqttClient.isConnected();
        }
    }

    /**
     * Only logs the delivered message and its topics. If reading the message throws, the topics
     * are logged with the exception instead.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        try {
            String[] topics = token.getTopics();
            logger.debug("=== One new message delivered[content="
                    + token.getMessage()
                    + ", topics="
                    + (topics != null ? Arrays.asList(topics) : null)
                    + "].");
        } catch (MqttException e) {
            logger.warn("=== One new message delivered["
                    + "topics=" + token.getTopics() + "].", e);
        }
    }

    /**
     * Connection settings read from the service DAO. updateMqttConfig compares them with equals to
     * decide whether anything changed.
     */
    public static final class MqttConf implements IProguardKeeper {

        private String server;
        private String clientId;
        private List<String> topics;
        private String userName;
        private String password;
        private String pushPlatform;
        private String alias;

        public final static String PLATFORM_MQTT = "MQTT";

        MqttConf() {
        }

        public MqttConf(String serverUrl, String clientId, List<String> topics, String userName, String password, String pushPlatform, String alias) {
            this.server = serverUrl;
            this.clientId = clientId;
            this.topics = topics;
            this.userName = userName;
            this.password = password;
            this.pushPlatform = pushPlatform;
            this.alias = alias;
        }

        public String getServer() {
            return server;
        }

        public String getClientId() {
            return clientId;
        }

        public List<String> getTopics() {
            return topics;
        }

        public String getUsername() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getPushPlatform() {
            return pushPlatform;
        }

        public String getAlias() {
            return alias;
        }

        /**
         * Uses the same seven fields as equals, so equal configs hash alike.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((clientId == null) ? 0 : clientId.hashCode());
            result = prime * result + ((password == null) ? 0 : password.hashCode());
            result = prime * result + ((server == null) ? 0 : server.hashCode());
            result = prime * result + ((topics == null) ? 0 : topics.hashCode());
            result = prime * result + ((userName == null) ? 0 : userName.hashCode());
            result = prime * result + ((pushPlatform == null) ? 0 : pushPlatform.hashCode());
            result = prime * result + ((alias == null) ? 0 : alias.hashCode());
            return result;
        }

        /**
         * Every field takes part, including password and alias. Topics are compared with
         * List.equals, so order counts: [a, b] and [b, a] differ, and updateMqttConfig would
         * report a change.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (!(obj instanceof MqttConf))
                return false;
            MqttConf other = (MqttConf) obj;
            if (clientId == null) {
                if (other.clientId != null)
                    return false;
            } else if (!clientId.equals(other.clientId))
                return false;
            if (password == null) {
                if (other.password != null)
                    return false;
            } else if (!password.equals(other.password))
                return false;
            if (server == null) {
                if (other.server != null)
                    return false;
            } else if (!server.equals(other.server))
                return false;
            if (topics == null) {
                if (other.topics != null)
                    return false;
            } else if (!topics.equals(other.topics))
                return false;
            if (userName == null) {
                if (other.userName != null)
                    return false;
            } else if (!userName.equals(other.userName))
                return false;
            if (pushPlatform == null) {
                if (other.pushPlatform != null)
                    return false;
            } else if (!pushPlatform.equals(other.pushPlatform))
                return false;
            if (alias == null) {
                if (other.alias != null)
                    return false;
            } else if (!alias.equals(other.alias))
                return false;
            return true;
        }

        @Override
        public String toString() {
            // Leaves out userName and password, so the config logs in PushService do not print
            // credentials.
            return "MqttConf [server=" + server + ", clientId=" + clientId + ", topics=" + topics + ", pushPlatform="
                    + pushPlatform + ", alias=" + alias + "]";
        }
    }

}
