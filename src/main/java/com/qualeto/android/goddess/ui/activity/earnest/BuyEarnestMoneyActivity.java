/*
 * Shows one earnest-money product chosen on another screen and lets the user pay for it with
 * WeChat Pay or Alipay. start packs the Product into the intent, and onCreate reads it back and
 * fills in the amount texts. onCreate also shows only the payment rows that the app config
 * enables. Each row's click handler hands the product to the pay helper.
 */
package com.qualeto.android.goddess.ui.activity.earnest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.AppConfig;
import com.qualeto.android.goddess.model.entity.pay.Product;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class BuyEarnestMoneyActivity extends BaseActivity {

    /**
     * Set once in onCreate from the intent extra, then passed to the pay helper by both click
     * handlers.
     */
    private Product product;

    /**
     * Fields are package-visible rather than private because the generated ViewBinder in this
     * package assigns them directly.
     */
    @Bind(R.id.count_earnest_balance)
    TextView countEarnestBalanceView;
    @Bind(R.id.count_money)
    TextView countMoneyView;

    // 支付方式
    @Bind(R.id.wxpay)
    SectionTextItemView wxpayView;

    @Bind(R.id.alipay)
    SectionTextItemView alipayView;

    @Bind(R.id.empty)
    TextView emptyView;

    public static void start(Context context, Product product) {
        Intent intent = new Intent(context, BuyEarnestMoneyActivity.class);
        intent.putExtra("product", product);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_earnest_money);
        // Must follow setContentView so the views being bound already exist.
        ButterKnife.bind(this);

        product = getIntent().getParcelableExtra("product");

        // Every later line would fail on a null product, so the screen closes with a toast and
        // returns early.
        if (product == null) {
            finish();
            ToastUtils.showToast("数据处理错误，请重试");
            return;
        }

        countEarnestBalanceView.setText(getString(R.string.count_earnest_balance, String.valueOf(product.getEarnestMoney())));
        countMoneyView.setText(getString(R.string.count_money, String.valueOf(product.getPrice())));

        AppConfig appConfig = app.getSettingsDao().getAppConfig();

        // The empty hint shows only when both methods are off. For example, WeChat on and Alipay
        // off leaves just the WeChat row visible.
        ViewUtils.setViewVisibility(emptyView, (!appConfig.isAliPayEnabled() && !appConfig.isWechatEnabled()) ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(wxpayView, appConfig.isWechatEnabled() ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(alipayView, appConfig.isAliPayEnabled() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.wxpay)
    public void clickOnWXPay(View view) {
        // WeChat payment is attempted only when the WeChat app is installed. Otherwise the user
        // gets an alert whose OK button has no listener of its own.
        if (!app.getPayHelper().isWxAppInstalled()) {
            EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, displayMetrics, getEventManager());
            builder.setMessage(R.string.wechat_not_installed);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        } else {
            app.getPayHelper().purchaseProduct(this, product);
        }
    }

    @OnClick(R.id.alipay)
    public void clickOnAlipay(View view) {
        // Alipay goes straight to the coupon purchase path, with no install check.
        app.getPayHelper().purchaseProductWithCoupon(this, product);
    }
}
