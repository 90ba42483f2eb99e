/*
 * Lists the earnest-money products the user can buy, shows the current balance, and completes
 * WeChat Pay and Alipay payments. onCreate starts in a loading state, registers on the event bus
 * and asks the pay helper to load products. ProductBundle events then switch the screen to the
 * list, an empty message or an error, and PriceHolder events report a purchase result. Payments
 * return here through startWithPrepayId or startWithAliPayResult. Tapping a row opens
 * BuyEarnestMoneyActivity for that row's product.
 */
package com.qualeto.android.goddess.ui.activity.earnest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.PriceHolder;
import com.qualeto.android.goddess.model.event2.ProductBundle;
import com.qualeto.android.goddess.model.entity.pay.Product;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.EventAwareDialog;
import com.qualeto.android.goddess.ui.widget.OnSectionTextClickListener;
import com.qualeto.android.goddess.ui.widget.SectionListView;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.List;

public class MyEarnestMoneyActivity extends BaseActivity implements OnSectionTextClickListener {

    /**
     * Static, and filled in onCreate from resources. showProducts uses it to color the discount
     * suffix, so it must be set before any list is drawn.
     */
    private static int highlightColor;

    /**
     * Created on the first refresh over a visible list and reused after that.
     * onEvent(ProductBundle) dismisses it.
     */
    private EventAwareDialog loadingDialog;

    private MenuItem2 refreshMenuItem;

    @Bind(R.id.my_earnest_money_balance)
    TextView myEarnestMoneyBalanceView;

    @Bind(R.id.products_list)
    SectionListView productsListView;

    @Bind(R.id.loading)
    ProgressBar loadingView;

    @Bind(R.id.loading_empty)
    TextView loadingEmptyView;

    @Bind(R.id.loading_empty_container)
    LinearLayout loadingEmptyContainerView;

    @Bind(R.id.products_container)
    LinearLayout productsContainerView;

    /**
     * Request code 62 lets the caller recognize this screen's result. The result becomes RESULT_OK
     * after a successful earnest-money purchase.
     */
    public static void startForResult(Activity activity) {
        Intent intent = createIntent(activity);
        activity.startActivityForResult(intent, 62);
    }

    public static void startWithPrepayId(Context context, String prepayId) {
        Intent intent = createIntent(context);
        // With CLEAR_TOP, an existing instance in the task is either recreated or handed the
        // intent via onNewIntent. For that reason, both onCreate and onNewIntent read the payment
        // extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("prepayId", prepayId);
        context.startActivity(intent);
    }

    public static void startWithAliPayResult(Context context, String aliPayResult) {
        Intent intent = createIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("aliPayResult", aliPayResult);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context) {
        return new Intent(context, MyEarnestMoneyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earnest_money);

        // Starts with only the spinner showing; the list and its container appear once products
        // arrive.
        productsListView.setVisibility(View.GONE);

        productsContainerView.setVisibility(View.GONE);

        loadingEmptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        highlightColor = getResources().getColor(R.color.highlight_color);

        // Registered before loading starts so the onEvent handlers can receive the outcome;
        // onDestroy unregisters.
        EventBus.register(this);

        app.getPayHelper().loadProducts();

        // A payment extra is handled on first creation as well, not only when an existing instance
        // gets a new intent.
        String prepayId = getIntent().getStringExtra("prepayId");
        if (prepayId != null) {
            payWithPrepayId(prepayId);
        }

        String aliPayResult = getIntent().getStringExtra("aliPayResult");
        if (aliPayResult != null) {
            handleAliPayResult(aliPayResult);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String prepayId = intent.getStringExtra("prepayId");
        if (prepayId != null) {
            payWithPrepayId(prepayId);
        }
        String aliPayResult = intent.getStringExtra("aliPayResult");
        if (aliPayResult != null) {
            handleAliPayResult(aliPayResult);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The refresh item is added only while the spinner is hidden. The onEvent handlers call
        // invalidateOptionsMenu so this check reruns once loading ends.
        if (loadingView.getVisibility() != View.VISIBLE) {
            refreshMenuItem = new MenuItem2("refresh", R.drawable.refresh, "刷新");
            addMenu(refreshMenuItem);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        super.onMenuItemClicked(menuItem);
        if (TextUtils.equals(menuItem.getId(), "refresh")) {
            // When a list is already on screen, the refresh runs under a dialog and keeps the
            // list. Otherwise the placeholder area returns to its spinner.
            if (productsContainerView.getVisibility() == View.VISIBLE) {
                showLoadingDialog();
            } else {
                loadingEmptyContainerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingEmptyView.setVisibility(View.GONE);
            }
            app.getPayHelper().loadProducts();
        }
    }

    @Override
    public void onTextItemClick(SectionTextItemView v) {
        // The tag is the Product that showProducts set on the row; a row without one is ignored.
        Product product = (Product) v.getTag();
        if (product != null) {
            BuyEarnestMoneyActivity.start(this, product);
        }
    }

    /**
     * Handles the product-list outcome delivered through the event bus. Any refresh dialog is
     * dismissed first, whatever the result.
     */
    public void onEvent(ProductBundle productBundle) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // A failed refresh keeps a list that is already shown and only toasts. With no list shown,
        // the placeholder switches from the spinner to error text.
        if (!productBundle.isSuccess()) {
            if (productsListView.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast("刷新失败，请稍候重新");
                invalidateOptionsMenu();
            } else {
                loadingEmptyContainerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                loadingEmptyView.setVisibility(View.VISIBLE);
                loadingEmptyView.setText("请求失败，请刷新重试");
                invalidateOptionsMenu();
            }
        } else {
            refreshBalance();
            // A successful but empty result hides the list and shows a placeholder message instead
            // of an empty section.
            if (productBundle.getProducts().isEmpty()) {
                productsListView.setVisibility(View.GONE);
                loadingEmptyContainerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                loadingEmptyView.setVisibility(View.VISIBLE);
                loadingEmptyView.setText("暂时还没有相关商品，敬请期待");
                invalidateOptionsMenu();
            } else {
                showProducts(productBundle.getProducts());
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * On success, the balance text is reread and RESULT_OK is set for a caller that used
     * startForResult. On failure, an alert is shown instead.
     */
    public void onEvent(PriceHolder priceHolder) {
        if (priceHolder.isSuccess()) {
            refreshBalance();
            ToastUtils.showToast("充值诚意金成功");
            setResult(Activity.RESULT_OK);
        } else {
            EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, displayMetrics, getEventManager());
            builder.setMessage(R.string.earnest_buy_failed);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        }
    }

    private void showProducts(List<Product> products) {

        productsContainerView.setVisibility(View.VISIBLE);

        productsListView.setVisibility(View.VISIBLE);

        loadingEmptyContainerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // Clearing first makes a refresh replace the rows rather than append duplicates.
        productsListView.removeAllViews();
        for (Product product : products) {
            SectionTextItemView productView = new SectionTextItemView(this);
            // Example: earnest money 100 with discount 15 gives the label 100诚意金 followed by "
            // 优惠15%". The span from name.length() to the end colors only that discount suffix.
            String name = product.getEarnestMoney() + "诚意金";
            if (product.getDiscountPercent() == null) {
                productView.setName(name);
            } else {
                // intValue drops any fraction, so a discount of 12.5 shows as 12.
                String discount = " 优惠" + product.getDiscountPercent().intValue() + "%";
                SpannableString spannableString = new SpannableString(name + discount);
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productView.setName(spannableString);
            }
            productView.setText("￥" + product.getPrice());
            // The tag carries the Product to onTextItemClick, and this activity is the click
            // listener for every row.
            productView.setTag(product);
            productView.setListener(this);
            productsListView.addView(productView);
        }
        productsListView.refreshDividers();
    }

    private void refreshBalance() {
        // Shows whatever balance the app's current user detail holds at the moment of the call.
        myEarnestMoneyBalanceView.setText(String.valueOf(app.getCurrentUser().getDetail().getEarnestBalance()));
    }

    private void payWithPrepayId(String prepayId) {
        // Hands the WeChat prepay id to the pay helper to check that payment's status.
        app.getPayHelper().checkWechatPayStatus(this, prepayId);
    }

    private void handleAliPayResult(String aliPayResult) {
        // The Alipay result string is passed to the pay helper's purchaseGift call.
        app.getPayHelper().purchaseGift(this, aliPayResult);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new EventAwareDialog(this, getEventManager());
        }
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this destroyed activity.
        EventBus.unregister(this);
    }
}
