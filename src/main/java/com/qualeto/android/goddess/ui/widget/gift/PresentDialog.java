/*
 * A full-width, bottom-anchored dialog for choosing and sending a gift. The constructor inflates
 * and binds the layout, sizes the window and builds pages of six gifts from the app config. show
 * refreshes the balance and clears any earlier selection. Tapping a cell (onClick) marks it
 * selected. The send button is enabled only while a gift is selected and the current user's
 * earnest balance covers its price. Send and buy actions go to the PresentCallback. While attached
 * to a window, the dialog listens on EventBus for user updates and rechecks both balance and send
 * state.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.IconPageIndicator;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PresentDialog extends Dialog implements View.OnClickListener{

    private static final Logger logger = LoggerFactory.getLogger(PresentDialog.class);
    /**
     * Null until setCallback is called; onSendClick and onBuyClick return without acting while it
     * is null.
     */
    private PresentCallback callback;

    public PresentDialog(Context context){
        super(context, R.style.full_screen_dialog);
        setupView(context);
    }

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    IconPageIndicator indicator;

    @Bind(R.id.my_earnest_money)
    TextView myEarnestMoney;

    @Bind(R.id.bug_earnest)
    Button bugEarnest;

    @Bind(R.id.cancel)
    Button cancel;


    @Bind(R.id.send)
    Button send;

    /**
     * The cell currently marked selected, or null. It is read and reset by show, onClick,
     * onSendClick and updateSendState.
     */
    private PresentDialog.GiftHolder selectedHolder;

    public void setupView(Context context){
        // Inflated with no parent. Binding must happen before setupPager, which uses the bound
        // viewPager and indicator.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_present,null);
        ButterKnife.bind(this, contentView);

        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();

        attributes.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full display width, wrap-content height, anchored to the bottom-start corner.
        attributes.gravity = Gravity.START | Gravity.BOTTOM;

        getWindow().setAttributes(attributes);
        setContentView(contentView);
        setupPager();
    }


    @Override
    public void show() {
        List<GiftItem> giftItems = AppModelManager.getInstance().getSettingsDao().getAppConfig().getGiftItems();
        // With no gifts in the config, show returns without ever displaying the dialog.
        if(CommonUtils.isNullOrEmpty(giftItems)){
            logger.info("gift is empty!");
            return;
        }
        updateEarnestMoney();
        // Hides the previous selection's flag, so each showing starts with no gift selected.
        if(selectedHolder != null){
            ViewUtils.setViewVisibility(selectedHolder.selectedFlag,View.GONE);
            selectedHolder = null;
        }
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Applied after super.show, together with a width taken from the display metrics.
        params.dimAmount = 0.35f;
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so onEvent runs only while the dialog is
        // attached; detaching unregisters it.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    public void setCallback(PresentCallback callback) {
        this.callback = callback;
    }


    /**
     * Per-cell holder created by GiftPagerAdapter. It keeps the cell's gift and bound views and is
     * stored as the cell's tag, so onClick can recover the gift.
     */
    static class GiftHolder{
        final PresentDialog owner;

        GiftItem item;

        @Bind(R.id.image)
        AvatarView avatarView;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.selected_flag)
        View selectedFlag;

        GiftHolder(PresentDialog owner,View v){
            this.owner = owner;

            ButterKnife.bind(this, v);

        }

        void bind(GiftItem item){
            this.item = item;

            // The price text is formatted through a string resource, using the price's toString as
            // the argument.
            price.setText(owner.getContext().getString(R.string.present_gift_ear_nest,item.getPrice().toString()));
            name.setText(item.getName());

            avatarView.setImageURI(Uri.parse(item.getImage().getUrl()));
        }

    }


    @Override
    public void onClick(View v) {
        // Only gift cells carry a GiftHolder tag; clicks on any other view are ignored.
        if(v.getTag() == null || !( v.getTag() instanceof PresentDialog.GiftHolder)){
            return;
        }
        // Hides the old flag first, so at most one cell shows as selected. Tapping the same cell
        // again keeps it selected.
        if(selectedHolder != null){
            ViewUtils.setViewVisibility(selectedHolder.selectedFlag,View.GONE);
        }
        PresentDialog.GiftHolder holder = (PresentDialog.GiftHolder)v.getTag();
        ViewUtils.setViewVisibility(holder.selectedFlag,View.VISIBLE);

        selectedHolder = holder;
        updateSendState();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick(){
        dismiss();
    }

    @OnClick(R.id.send)
    public void onSendClick(){
        // Without a callback or a selection, nothing is sent. Whether the button is enabled is
        // decided separately in updateSendState.
        if(callback == null || selectedHolder == null){
            return;
        }
        callback.onSendClick(selectedHolder.item);
    }

    @OnClick(R.id.bug_earnest)
    public void onBuyClick(){
        if(callback == null ){
            return;
        }
        callback.onBuyClick();
    }

    public void onEvent(UserHolder userHolder) {
        // Only an update for the current user's id refreshes the dialog. StringUtils.equals
        // returns false rather than failing when exactly one id is null.
        if(org.apache.commons.lang.StringUtils.equals(userHolder.getUser().getId(), AppModelManager.getInstance().getCurrentUser().getId())){
            updateEarnestMoney();
            updateSendState();
        }
    }


    private void setupPager() {
        List<GiftItem> giftItems = AppModelManager.getInstance().getSettingsDao().getAppConfig().getGiftItems();
        if(CommonUtils.isNullOrEmpty(giftItems)){
            logger.info("gift is empty!");
            return;
        }
        // Six gifts per page
        SparseArray<ArrayList<GiftItem>> pages = new SparseArray<>();
        ArrayList<GiftItem> arrayList = null;
        // Since i % 6 == 0 at i = 0, 6, 12…, a new list starts each six gifts. With 14 gifts, keys
        // 0, 1 and 2 hold 6, 6 and 2 gifts.
        for(int i = 0;i< giftItems.size();i++){
            if(i % 6 == 0){
                arrayList = new ArrayList<>();
                pages.append(i/6,arrayList);
            }
            arrayList.add(giftItems.get(i));
        }

        viewPager.setAdapter(new GiftPagerAdapter(this, pages));
        // With more than one page, every page stays built while paging, including any page holding
        // the selected cell.
        viewPager.setOffscreenPageLimit(pages.size() -1);

        // Attached after setAdapter, because the indicator reads its page count and icons from the
        // pager's adapter.
        indicator.setViewPager(viewPager);
    }

    private void updateEarnestMoney() {
        // Formats the current user's earnest balance into the label.
        myEarnestMoney.setText(getContext().getString(R.string.my_ear_nest_count,AppModelManager.getInstance().getCurrentUser().getDetail().getEarnestBalance()));
    }


    private void updateSendState(){
        int earnestMoney = AppModelManager.getInstance().getCurrentUser().getDetail().getEarnestBalance();

        // Compares the balance with the price's int value. For a price of 50, a balance of 49
        // disables send and a balance of 50 enables it.
        send.setEnabled(selectedHolder != null && earnestMoney >= selectedHolder.item.getPrice().intValue());
    }

}
