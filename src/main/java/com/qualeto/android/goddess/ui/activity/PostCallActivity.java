/*
 * Composes and publishes a post that pairs text, including emoticons, with an image, optionally
 * tagged with coordinates. The image path comes in the start intent and is loaded by
 * PostCallBitmapTask; showBackgroundImage displays a bitmap and raises the keyboard. The send menu
 * item submits the normalized, trimmed text, the path and any coordinates to the call service.
 * Results arrive as bus events: a successful NoteHolder opens the created post and closes this
 * screen, and a non-empty StringList is offered in a template dialog. Leaving with text typed asks
 * for confirmation first.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.event2.NoteHolder;
import com.qualeto.android.goddess.model.event2.StringList;
import com.qualeto.android.goddess.ui.activity.position.MyPositionActivity;
import com.qualeto.android.goddess.ui.widget.CallTempleDialog;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.ImageSelector;
import com.qualeto.android.goddess.ui.widget.LinkifiedEditableFactory;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.TextViewUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 发布帖子
 */
public class PostCallActivity extends BaseCallImageHandlerActivity {

    public static void start(Context activity,String imagePath) {
        Intent intent = new Intent(activity,PostCallActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("imagePath", imagePath);
        activity.startActivity(intent);
    }

    /**
     * Having either coordinate extra marks the post as location-bound. That changes both how it is
     * sent and what tapping the image does.
     */
    public static void startWithLocation(Context context, String imagePath, double latitude, double longitude) {
        Intent intent = new Intent(context,PostCallActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    MenuItem2 sendMenuItem;

    @Bind(R.id.content)
    EditText contentEdit;
    @Bind(R.id.bg_image)
    ImageView bgImageView;
    @Bind(R.id.scroll)
    ScrollView scrollView;

    @Bind(R.id.operation_bar_emoticon)
    ImageView operationBarEmoticon;
    @Bind(R.id.bottom_pan_container)
    FrameLayout bottomPanContainer;
    @Bind(R.id.container)
    LinearLayout container;

    private PostCallBitmapTask bitmapTask;

    View contentView;
    String imagePath;
    ImageSelector imageSelector;
    Album album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_call);
        getMimiActionBar().setNavIcon(R.drawable.ic_back);
        displayMetrics = getResources().getDisplayMetrics();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // PostCallLayoutListener is called on every layout pass of the window's content view.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new PostCallLayoutListener(this));

        ViewUtils.setOverScrollNever(scrollView);
        int length = getResources().getDimensionPixelSize(R.dimen.call_detail_recommendation_img_width);
        contentEdit.setEditableFactory(new LinkifiedEditableFactory(2, length));
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        contentEdit.setOnTouchListener(new PostCallTouchListener(this));
        // Registration is what lets the two onEvent methods below receive results.
        EventBus.register(this);

       handleImage(getIntent().getStringExtra("imagePath"));

        // Templates are fetched only before the first post; the StringList handler below shows
        // returned templates in a dialog.
        if (app.getServiceDao().isFirstCall()) {
            app.getGoddessCallService().loadCallTemplates();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Starts disabled, so nothing can be sent until it is enabled elsewhere.
        sendMenuItem = new MenuItem2("send", 0, "发送");
        sendMenuItem.setEnabled(false);
        addMenu(sendMenuItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem2) {
        if (menuItem2.getId().equals("send")) {
            // A missing coordinate defaults to 0; for example, a latitude-only intent with 31.2
            // sends (31.2, 0).
            if(getIntent().hasExtra("longitude") || getIntent().hasExtra("latitude")){
                app.getGoddessCallService().createImageCallWithLocation(this, TextViewUtils.normalizeText(contentEdit.getText().
                        toString()).trim(), imagePath,
                        getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
            } else {
                app.getGoddessCallService().createImageCall(this, TextViewUtils.normalizeText(contentEdit.getText().toString()).trim(), imagePath);
            }
        }
    }

    @Override
    protected void onHomePressed() {
        confirmExit();
    }

    @OnClick(R.id.bg_image) public void clickOnBgImage() {
        // For a location post the image cannot be replaced here, so the user goes back to the
        // position screen and this one closes.
        if(getIntent().hasExtra("longitude") || getIntent().hasExtra("latitude")){
            MyPositionActivity.start(this);
            finish();
            return;
        }
        getOptionsDialog().show();
    }

    public void clickOnEmoticonItem(View view) {
        TextViewUtils.clickOnEmoticonItem(contentEdit, view);
    }

    public void clickOnDeleteEmoticonItem(View view) {
        TextViewUtils.clickOnDeleteEmoticonItem(contentEdit, view);
    }

    private EventAwareAlertBuilder optionsDialog;

    /**
     * Built once on first use and then reused; PostCallImageDialogListener handles the chosen
     * option.
     */
    public EventAwareAlertBuilder getOptionsDialog() {
        if (optionsDialog == null) {
            optionsDialog = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(),
                    getEventManager());
            optionsDialog.setItems(R.array.call_img_options, new PostCallImageDialogListener(
                    this));
        }

        return optionsDialog;
    }

    @Override
    public void onBackPressed() {
        // Back first clears an active image selection, and only exits on a later press.
        if (imageSelector.isSelected()) {
            imageSelector.reset();
        } else {
            confirmExit();
        }
    }

    private void confirmExit() {
        // Only non-empty text triggers the discard confirmation; an empty draft closes at once,
        // even with an image loaded.
        boolean hasEditContent = !StringUtils.isEmpty(contentEdit.getText().toString());
        if (hasEditContent) {
            EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(this,
                    getResources().getDisplayMetrics(), getEventManager());
            alertBuilder.setMessage(R.string.cancel_call_txt);
            alertBuilder.setNegativeButton(R.string.cancel, null);
            alertBuilder.setPositiveButton(R.string.call_cam_cancel, new PostCallCancelListener(this));
            alertBuilder.show();
        } else {
            finish();
        }
    }

    /***
     * 加载图片
     * @param imagePath  传过来的imagePath
     */
    @Override
    protected void handleImage(String imagePath) {
        // A null or empty path does nothing, and one task is reused for all later loads.
        if (!StringUtils.isEmpty(imagePath)) {
            if (bitmapTask == null) {
                bitmapTask = new PostCallBitmapTask(this, this);
            }

            bitmapTask.startLoad(imagePath);
        }
    }

    /*** 显示背景图并弹出键盘 **/
    final void showBackgroundImage(Bitmap bitmap) {
        bgImageView.setImageBitmap(bitmap);
        // Focus is requested before toggling the soft input, so the keyboard opens for the text
        // field.
        contentEdit.requestFocus();
        contentEdit.requestFocusFromTouch();
        ViewUtils.toggleSoftInput2(contentEdit);
    }

    public void onEvent(NoteHolder eventData) {
        if (eventData.isSuccess()) {
            // Clearing the first-call flag after the first success stops templates from loading on
            // later posts.
            if (app.getServiceDao().isFirstCall()) {
                app.getServiceDao().setFirstCall(false);
            }

            GoddessCallEventActivity.start(this, eventData.getNote());
            finish();
        } else if (StringUtils.isNotBlank(eventData.getErrorMessage())) {
            ToastUtils.showToastWithDuration(eventData.getErrorMessage(), Toast.LENGTH_SHORT);
        }
    }

    public void onEvent(StringList event) {
        // A failed result or a null or empty template list shows no dialog.
        if (event.isSuccess() && !CommonUtils.isNullOrEmpty(event.getItems())) {
            CallTempleDialog dialog = new CallTempleDialog(this,event.getItems(),new PostCallTextListener(this));
            dialog.show();
        }
    }
}
