// The server stand-in (test code): uploaded and generated files, served back at <host>/files/<name>,
// and the web pages the app opens without the app/ prefix (faq, protocol, intimacy/rules,
// charm/rules, the share page and the campaign page that uses the app's "Goddess" JS bridge).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Web {
    static final class Stored { byte[] bytes; String type; int width, height; }

    final Map<String, Stored> files = new ConcurrentHashMap<>();

    /** stores bytes under a name and returns the name; pictures get their size read */
    String put(String name, byte[] bytes, String type) {
        Stored s = new Stored();
        s.bytes = bytes;
        s.type = type != null ? type : "application/octet-stream";
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) { s.width = img.getWidth(); s.height = img.getHeight(); }
        } catch (IOException | RuntimeException e) {
            // not a picture
        }
        files.put(name, s);
        return name;
    }

    /** stores an upload under a new unique name keeping its extension */
    String put(Store store, StubServer.Upload u) {
        if (u == null) return null;
        String ext = u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : "";
        return put("up-" + store.nextId() + ext, u.bytes, u.type);
    }

    /** a generated square picture of one colour */
    String putImage(String name, int rgb) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, (x / 40 + y / 40) % 2 == 0 ? rgb : rgb ^ 0x202020);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return put(name, out.toByteArray(), "image/png");
    }

    void seedImages(Store store) {
        for (Store.GiftItem g : store.giftItems) putImage("gift-" + g.id + ".png", 0xF44336 + g.price);
        putImage("activity-icon.png", 0xFFC107);
    }

    static final Map<String, String[]> PAGES = Map.of(
            "/faq", new String[]{"常见问题", "<h3>如何发布约会？</h3><p>女神在首页点击“约会”按钮，拍照或选择照片即可发布。</p>"
                    + "<h3>诚意金是什么？</h3><p>诚意金用于回应约会和赠送礼物，可在“我的诚意金”中充值。</p>"},
            "/protocol", new String[]{"用户协议", "<p>注册即表示您同意遵守本服务的使用规范，不发布违法或骚扰信息。</p>"},
            "/intimacy/rules", new String[]{"亲密度规则", "<ul><li>每条聊天消息 +1</li><li>赠送礼物 +礼物价格</li><li>回应约会 +诚意金数额</li></ul>"},
            "/charm/rules", new String[]{"魅力值规则", "<ul><li>被喜欢 +1</li><li>约会被回应 +1</li><li>收下礼物 +礼物魅力值</li></ul>"});

    void serve(StubServer server, HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            Stored s = files.get(path.substring(7));
            if (s == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            send(ex, 200, s.type, s.bytes);
            return;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String[] page = PAGES.get(path);
        if (page == null && (path.equals("/appShareUrl") || path.equals("/share"))) {
            page = new String[]{"邀请你一起来", "<p>下载 App，遇见身边的女神。</p><p><a href=\"" + base + "files/app-"
                    + server.store.release.version + ".apk\">下载</a></p>"};
        }
        if (page == null && path.equals("/activity")) {
            page = new String[]{"活动", "<p>参加活动，赢取诚意金。</p>"
                    + "<button onclick=\"Goddess.showToast(JSON.stringify({msg:'报名成功'}))\">报名</button> "
                    + "<button onclick=\"Goddess.share(JSON.stringify({dialogTitle:'分享活动',shareTitle:'活动',shareContent:'一起来参加',shareUrl:'"
                    + base + "activity',shareImageUrl:'" + base + "files/activity-icon.png',shareActions:['WEIXIN_TIMELINE','WEIXIN_FRIEND','QQ','QZONE','SINA_WEIBO']}))\">分享</button> "
                    + "<button onclick=\"Goddess.uploadImage(JSON.stringify({success:'uploaded',error:'failed'}))\">上传照片</button>"
                    + "<p id=\"r\"></p><script>function uploaded(p){document.getElementById('r').innerText=p}"
                    + "function failed(m){document.getElementById('r').innerText=m}</script>"};
        }
        if (page == null) { send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8)); return; }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + page[0] + "</title></head><body><h2>" + page[0] + "</h2>" + page[1] + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
