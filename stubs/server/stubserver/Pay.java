// The server stand-in (test code): earnest money products and orders. An order is paid only when
// the server's own order state says so, which only the payment provider's notice could cause; no
// provider is reachable here and nothing here marks an order paid, so every order stays unpaid.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.StubServer.*;
import static stubserver.Wire.o;

final class Pay {
    private Pay() {
    }

    static void register(StubServer s) {
        s.on("product", true, r -> o("products", r.store.products.stream().map(Wire::product).toList(), "earnestBalance", r.me.earnestBalance));
        s.on("wechat/pay", true, r -> {
            if (!r.store.wechatPayEnabled) throw new ApiError(NOT_ALLOWED, "微信支付暂不可用");
            Store.Order order = order(r, "wechat");
            String nonce = Store.token().substring(0, 16), time = String.valueOf(Store.now() / 1000);
            return o("payRequest", o("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stub-partner", "prepayId", order.id, "packageValue", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", time, "sign", md5(order.id + nonce + time)));
        });
        s.on("wechat/pay/status", true, r -> status(r, r.store.orders.get(r.need("prepayId"))));
        s.on("alipay/pay", true, r -> {
            if (!r.store.aliPayEnabled) throw new ApiError(NOT_ALLOWED, "支付宝支付暂不可用");
            Store.Order order = order(r, "alipay");
            Store.Product p = product(r, order.productId);
            String info = "partner=\"stub-partner\"&out_trade_no=\"" + order.id + "\"&subject=\"" + p.earnestMoney + "诚意金\"&total_fee=\""
                    + p.price + "\"&notify_url=\"" + r.base + "app/alipay/notify\"&service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"";
            return o("orderInfo", info + "&sign=\"" + md5(info) + "\"&sign_type=\"MD5\"");
        });
        s.on("alipay/status", true, r -> {
            String result = r.need("payResult");
            Store.Order order = r.store.orders.values().stream().filter(o -> o.channel.equals("alipay") && result.contains(o.id)).findFirst().orElse(null);
            return status(r, order);
        });
    }

    private static Store.Order order(Req r, String channel) {
        Store.Order o = new Store.Order();
        o.id = (channel.equals("wechat") ? "wx" : "ali") + r.store.nextId() + Store.token().substring(0, 6);
        o.userId = r.me.id;
        o.productId = product(r, r.need("productId")).id;
        o.channel = channel;
        o.time = Store.now();
        r.store.orders.put(o.id, o);
        return o;
    }

    private static Store.Product product(Req r, String id) {
        return r.store.products.stream().filter(p -> p.id.equals(id)).findFirst().orElseThrow(() -> new ApiError(NOT_FOUND, "商品不存在"));
    }

    /** the balance once the order is paid (crediting it the first time), else an error */
    private static Object status(Req r, Store.Order o) {
        if (o == null || !o.userId.equals(r.me.id)) throw new ApiError(NOT_FOUND, "订单不存在");
        if (!o.paid) throw new ApiError(UNPAID, "订单尚未支付");
        if (!o.credited) {
            o.credited = true;
            r.me.earnestBalance += product(r, o.productId).earnestMoney;
        }
        return o("earnestBalance", r.me.earnestBalance);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
