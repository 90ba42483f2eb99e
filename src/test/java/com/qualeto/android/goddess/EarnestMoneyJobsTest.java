package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.GiftJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualeto.android.goddess.action.AlipayAnswer;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.earnest.BuyEarnestMoneyActivity;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * Job 40: recharging earnest money with WeChat Pay and Alipay. The payment stand-ins
 * answer unpaid; only test code here plays a provider's "paid" answer or marks a server order paid.
 */
public class EarnestMoneyJobsTest extends AppTestBase {

    private Store.User him;

    /** a man with no earnest money (and no daily reward), signed in on the earnest money screen */
    private void onMyEarnestMoney() {
        // The created user is kept in the field because lastOrder and serverBalance both read from
        // him later.
        him = AppDriver.server().createUser("13900000002", "secret12", "阿明", "MALE", null, 0);
        synchronized (AppDriver.server().state()) {
            // Setting the reward to zero keeps his balance at zero, which the screen has to show
            // for the 我的诚意金（0） text clicked below to exist.
            AppDriver.server().state().dailyReward = 0;
        }
        signIn(app, "13900000002");
        app.click(R.id.tab_avatar);
        app.settle();
        app.clickText("我的诚意金（0）");
        assertEquals(MyEarnestMoneyActivity.class, app.settle().getClass());
    }

    private void buy60() {
        app.clickText("60诚意金");
        assertEquals(BuyEarnestMoneyActivity.class, app.settle().getClass());
    }

    private Store.Order lastOrder() {
        return AppDriver.server().lastOrder(him.id);
    }

    /** test code only: WeChat's answer that the user paid this order, delivered as the WeChat app does */
    private void wechatAnswersPaid(String prepayId) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                .putExtra("wxapi_stand_in_command_type", 5)
                .putExtra("wxapi_stand_in_err_code", 0)
                .putExtra("wxapi_stand_in_prepay_id", prepayId);
        app.launch(answer);
        app.settle();
    }

    private int serverBalance() {
        synchronized (AppDriver.server().state()) {
            // Reads the balance field of the user object made in onMyEarnestMoney, under the lock
            // because the server side updates it.
            return him.earnestBalance;
        }
    }

    @Test
    public void job40RechargeWithWechatAndAlipayStaysUnpaid() {
        onMyEarnestMoney();
        PhoneApps.installApp("com.tencent.mm");
        assertTrue(app.texts().containsAll(List.of("0", "60诚意金", "￥6", "600诚意金 优惠8%", "￥55")));
        buy60();
        assertTrue(app.texts().containsAll(List.of("60诚意金", "￥6", "微信支付", "支付宝支付")));

        app.clickText("微信支付");
        app.settle();
        assertEquals("支付已取消", AppDriver.toast());
        Store.Order wechat = lastOrder();
        assertEquals(List.of("wechat", "p1", false), List.of(wechat.channel, wechat.productId, wechat.paid));

        app.clickText("支付宝支付");
        // Alipay's answer comes back asynchronously, so the test polls for the failure toast
        // instead of relying on one settle.
        AppDriver.waitFor("Alipay's answer", () -> "充值诚意金失败，请重试".equals(AppDriver.toast()));
        Store.Order alipay = lastOrder();
        assertEquals(List.of("alipay", "p1", false), List.of(alipay.channel, alipay.productId, alipay.paid));

        // After both failures the app stays on the buy screen, and going back shows the balance
        // still at 0.
        assertEquals(BuyEarnestMoneyActivity.class, app.top().getClass());
        assertEquals(0, serverBalance());
        app.back();
        assertTrue(app.texts().contains("0"));
    }

    @Test
    public void aWechatPaymentTheServerConfirmsRaisesTheBalance() {
        onMyEarnestMoney();
        PhoneApps.installApp("com.tencent.mm");
        buy60();
        app.clickText("微信支付");
        app.settle();
        String order = lastOrder().id;
        // The order is marked paid before WeChat's answer arrives. The balance can then only reach
        // 60 if the app confirms the order with the server after the answer.
        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().orders.get(order).paid = true;
        }
        wechatAnswersPaid(order);
        assertEquals(MyEarnestMoneyActivity.class, app.top().getClass());
        assertEquals("充值诚意金成功", AppDriver.toast());
        assertTrue(app.texts().contains("60"));
        assertEquals(60, serverBalance());
        // A confirmed payment leaves no prepay id stored in the DAO.
        assertTrue(AppModelManager.getInstance().getServiceDao().getPrepayIds().isEmpty());
    }

    @Test
    public void withoutWechatOnThePhoneNoWechatPaymentIsStarted() {
        onMyEarnestMoney();
        buy60();
        app.clickText("微信支付");
        app.settle();
        assertEquals("未安装微信，无法使用微信支付", AppDriver.dialogMessage());
        assertNull(lastOrder());
    }

    @Test
    public void anAlipayPaymentTheServerHadNotConfirmedIsRetriedAtTheNextStart() throws Exception {
        onMyEarnestMoney();
        buy60();
        app.clickText("支付宝支付");
        AppDriver.waitFor("Alipay's answer", () -> "充值诚意金失败，请重试".equals(AppDriver.toast()));
        String order = lastOrder().id;

        // Alipay says paid before the server has its notice: no money, the result stays pending
        AlipayAnswer.paid((BaseActivity) app.top(), order);
        assertEquals(MyEarnestMoneyActivity.class, app.settle().getClass());
        assertEquals("诚意金购买失败，请稍后重试", AppDriver.dialogMessage());
        assertEquals(0, serverBalance());
        // The unconfirmed Alipay result is kept in the DAO, and the next start checks it again.
        assertEquals(1, AppModelManager.getInstance().getServiceDao().getAlipayResults().size());

        // the notice reaches the server; the next start checks the pending result again
        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().orders.get(order).paid = true;
        }
        // After the restart, the retried check runs in the background, so the test waits for the
        // server balance before looking at the tab.
        app.restartApp();
        app.launch();
        app.settle();
        AppDriver.waitFor("the retried check", () -> serverBalance() == 60);
        app.click(R.id.tab_avatar);
        app.settle();
        assertTrue(app.texts().contains("我的诚意金（60）"));
    }

    @Test
    public void theScreensFollowTheServersProductsAndPayMethods() {
        synchronized (AppDriver.server().state()) {
            // WeChat Pay is switched off before sign-in, so the buy screen only ever learns the
            // server's setting.
            AppDriver.server().state().wechatPayEnabled = false;
        }
        List<Store.Product> products;
        synchronized (AppDriver.server().state()) {
            // The products are copied before the list is cleared, so they can be put back for the
            // refresh below.
            products = List.copyOf(AppDriver.server().state().products);
            AppDriver.server().state().products.clear();
        }
        onMyEarnestMoney();
        assertTrue(app.texts().contains("暂时还没有相关商品，敬请期待"));

        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().products.addAll(products);
        }
        // The refresh menu item reloads the product list from the server, replacing the empty-list
        // message.
        app.click(AppDriver.findMenuItem(app.top().getWindow().getDecorView(), "refresh"));
        buy60();
        assertTrue(app.texts().contains("支付宝支付"));
        assertFalse(app.texts().contains("微信支付"));
        // With WeChat hidden and nothing paid, no order reaches the server.
        assertNull(lastOrder());
    }
}
