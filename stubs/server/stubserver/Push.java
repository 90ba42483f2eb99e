// The server stand-in (test code): its push channel. An embedded Moquette MQTT broker on
// 127.0.0.1 (no persistence files, no anonymous clients) that admits each user with the user
// name and password android/push/sync handed out, lets a client read only its own topics, and
// receives the push messages ({"TYPE": ..., ...}) the server publishes for its events.
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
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

public class Push {
    private final Server broker = new Server();
    private final int port;
    /** every message published, newest last, for tests: topic and payload */
    final List<String[]> published = new ArrayList<>();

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
        broker.startServer(new MemoryConfig(p), null, null, auth, acl);
    }

    int port() { return port; }

    void stop() { broker.stopServer(); }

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
        String payload = Wire.o(all).toString();
        synchronized (published) { published.add(new String[]{topic, payload}); }
        StubServer.LOG.info("push {} {}", topic, payload);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))).build(), "stubserver");
    }
}
