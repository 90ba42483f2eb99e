// The server stand-in (test code): its push channel. An embedded Moquette MQTT broker on
// 127.0.0.1 (no persistence files, no anonymous clients) that admits each user with the user
// name and password android/push/sync handed out, lets a client read only its own topics, and
// receives the push messages ({"TYPE": ..., ...}) the server publishes for its events.
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Push {
    private final Server broker = new Server();
    private final int port;
    /** every message published, newest last, for tests: topic and payload */
    final List<String[]> published = new ArrayList<>();
    /** the clients connected now, and the topics each client has subscribed (kept over a reconnect, as its session is) */
    final Set<String> connected = ConcurrentHashMap.newKeySet();
    final Map<String, Set<String>> topics = new ConcurrentHashMap<>();

    Push(Store store, int port) throws IOException {
        if (port == 0) try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        this.port = port;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.mqtt.message_size", "65536");
        IAuthenticator auth = (clientId, user, password) -> {
            synchronized (store) {
                Store.User u = user == null ? null : store.users.get(user);
                return u != null && u.mqttPassword != null && password != null
                        && u.mqttPassword.equals(new String(password, StandardCharsets.UTF_8));
            }
        };
        IAuthorizatorPolicy acl = new IAuthorizatorPolicy() {
            @Override public boolean canWrite(Topic topic, String user, String client) { return false; }
            @Override public boolean canRead(Topic topic, String user, String client) {
                String t = topic.toString();
                return t.equals("user/" + user) || t.equals("client/" + client);
            }
        };
        AbstractInterceptHandler watch = new AbstractInterceptHandler() {
            @Override public String getID() { return "stubserver"; }
            @Override public void onSessionLoopError(Throwable error) { StubServer.LOG.warn("broker", error); }
            @Override public void onConnect(InterceptConnectMessage m) {
                if (m.isCleanSession()) topics.remove(m.getClientID());
                connected.add(m.getClientID());
            }
            @Override public void onDisconnect(InterceptDisconnectMessage m) { connected.remove(m.getClientID()); }
            @Override public void onConnectionLost(InterceptConnectionLostMessage m) { connected.remove(m.getClientID()); }
            @Override public void onSubscribe(InterceptSubscribeMessage m) {
                topics.computeIfAbsent(m.getClientID(), k -> ConcurrentHashMap.newKeySet()).add(m.getTopicFilter());
            }
            @Override public void onUnsubscribe(InterceptUnsubscribeMessage m) {
                Set<String> t = topics.get(m.getClientID());
                if (t != null) t.remove(m.getTopicFilter());
            }
        };
        broker.startServer(new MemoryConfig(p), List.of(watch), null, auth, acl);
    }

    int port() { return port; }

    void stop() { broker.stopServer(); }

    /** the topics a client has subscribed, when it is connected now; else empty */
    Set<String> topicsOf(String clientId) { return connected.contains(clientId) ? Set.copyOf(topics.getOrDefault(clientId, Set.of())) : Set.of(); }

    /** closes a client's connection, as a broken network would */
    boolean drop(String clientId) { return broker.disconnectClient(clientId); }

    /** the settings of ResponseAndroidPushSync for a user's client */
    static Map<String, Object> settings(StubServer s, Store.User u, String clientId, String host) {
        if (u.mqttPassword == null) u.mqttPassword = Store.token();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("server", "tcp://" + host + ":" + s.push.port());
        m.put("clientId", clientId);
        m.put("topics", List.of("user/" + u.id, "client/" + clientId));
        m.put("userName", u.id);
        m.put("password", u.mqttPassword);
        return m;
    }

    /** publishes {"TYPE": type, key: value ...} to a user's topic */
    void toUser(String userId, String type, Object... kv) { publish("user/" + userId, type, kv); }

    void publish(String topic, String type, Object... kv) {
        Object[] all = new Object[kv.length + 2];
        all[0] = "TYPE";
        all[1] = type;
        System.arraycopy(kv, 0, all, 2, kv.length);
        raw(topic, Wire.o(all).toString());
    }

    /** publishes a payload as it is */
    void raw(String topic, String payload) {
        synchronized (published) { published.add(new String[]{topic, payload}); }
        StubServer.LOG.info("push {} {}", topic, payload);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))).build(), "stubserver");
    }
}
