/*
 * Runs the input area of a chat screen. The text field swaps places with a voice panel, and a
 * single FrameLayout container shows a pager panel or an attachment panel, each built on first
 * use. Tab clicks go through toggleEmojiPanel or switchPanel. These hide or show the soft
 * keyboard, stop the window from adjusting, post the caller's delayed task on the message list,
 * and finish with refreshButtons. refreshButtons restores the idle icon of each remembered tab
 * whose panel is no longer visible. The keyboardLocked flag and the remembered tab views are state
 * that every switch reads, and the listeners attached in bindListeners are each given this panel.
 */
package com.qualeto.android.goddess.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.StateChangeListener;
import com.qualeto.android.goddess.ui.VoiceAuditionListener;
import com.qualeto.android.goddess.ui.widget.LinkifiedEditableFactory;
import com.qualeto.android.goddess.ui.widget.chat.VoiceTouchListener;
import com.qualeto.android.soundtouch.VoicePlayer;

public class ChatInputPanel {
   Activity activity;
   FrameLayout container;
   private View attachmentView;
   private View pagerView;
   ListView messageList;
   private LayoutInflater inflater;
   EditText inputView;
   private VoiceTouchListener inputWidget;
   private View inputPanelView;
   InputMethodManager inputMethodManager;
   StateChangeListener panelListener;
   int mode;
   /**
    * When true, every tab click takes the branch that hides the keyboard and opens the panel, even
    * if that panel is already on screen.
    */
   boolean keyboardLocked;
   /**
    * Supplied by the caller and posted on the message list 150 ms after a panel or the voice input
    * opens.
    */
   Runnable delayedHideTask;
   private VoicePlayer audioEngine;
   private VoiceAuditionListener listener;
   /**
    * Read once in the constructor. The pager and attachment panels are both sized to this height.
    */
   private int panelHeight;
   /**
    * The three tab views are null until their tab is first clicked, so refreshButtons skips tabs
    * that have never been used.
    */
   private View emojiButtonView;
   private View pagerTabView;
   private View attachmentTabView;

    public ChatInputPanel(Activity activity,
                          ListView messageList,
                          EditText inputView,
                          StateChangeListener listener,
                          Runnable delayedHideTask,
                          VoicePlayer audioEngine) {
        this.activity = activity;
        this.messageList = messageList;
        this.inputView = inputView;
        this.panelListener = listener;
        this.delayedHideTask = delayedHideTask;
        this.audioEngine = audioEngine;
        panelHeight = ResourceUtils.getDimensionPixelSize2(2131230730);
        inflater = LayoutInflater.from(activity);
        container = new FrameLayout(activity);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputView.setEditableFactory(new LinkifiedEditableFactory(2));
        bindListeners();
    }

    /**
     * The listener is captured when getInputPanel first builds the voice panel, so a later call
     * here does not reach a voice panel that already exists.
     */
    public void setListener(VoiceAuditionListener listener) {
        this.listener = listener;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public boolean isPanelShowing() {
        // True while showPanelView has placed a panel. resetPanel and the voice branch of
        // toggleEmojiPanel empty the container again.
        return container.getChildCount() > 0;
    }

    /**
     * Empties the container first, so refreshButtons then finds both panels hidden and resets
     * their tab icons.
     */
    public void resetPanel() {
        container.removeAllViews();
        refreshButtons();
    }

    public void showPanelView(View panelView) {
        // Clearing before adding keeps the container at one child, which is what makes
        // isPanelShowing a simple child-count test.
        container.removeAllViews();
        container.addView(panelView);
        // force a redraw of the newly added view
        panelView.invalidate(panelView.getLeft(), panelView.getTop(), panelView.getRight(), panelView.getBottom());
    }

    public void bindListeners() {
        messageList.setOnTouchListener(new KeyboardHideTouchListener(this));
        inputView.setOnTouchListener(new ChatPanelTouchListener(this));
        ViewUtils.addKeyboardListener(activity, activity.getResources().getDisplayMetrics(), new KeyboardStateCallback(this));
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a looper
     * thread such as the UI thread. ClearPanelRunnable is handed this panel 150 ms later.
     */
    final void prepareSoftInput() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        new Handler().postDelayed(new ClearPanelRunnable(this), 150);
    }

    /**
     * isShown is false for a panel that was never added or was removed from the container, so a
     * tab whose panel is gone gets its idle icon back. Calling getPagerView or getAttachmentView
     * here can inflate those panels on first use.
     */
    final void refreshButtons() {
        final int pagerBackground = 2130837640;
        final int imageBackground = 2130837617;
        final int emojiBackground = 2130837719;
        if (pagerTabView != null && !getPagerView().isShown()) {
            setViewBackground(pagerTabView, pagerBackground);
        }

        if (attachmentTabView != null && !getAttachmentView().isShown()) {
            setViewBackground(attachmentTabView, imageBackground);
        }

        // When the voice panel is hidden, the text field is made visible again and the voice panel
        // is set to GONE, so the text field takes the row back.
        if (emojiButtonView != null && !getInputPanel().isShown()) {
            setViewBackground(emojiButtonView, emojiBackground);
            ViewUtils.setViewVisibility(inputView, View.VISIBLE);
            ViewUtils.setViewVisibility(getInputPanel(), View.GONE);
        }
    }

   /**
    * Built on first call and cached, so the pager keeps its state for as long as this object
    * lives.
    */
   private View getPagerView() {
        if (pagerView == null) {
            pagerView = TextViewUtils.inflateView(activity, panelHeight, inflater, container);
        }
        return pagerView;
    }

    private View getAttachmentView() {
        if (attachmentView == null) {
            // The container is passed only so the layout params are resolved; attachToRoot is
            // false, and showPanelView adds the view later. The panel is full width and
            // panelHeight tall.
            attachmentView = inflater.inflate(2130903114, container, false);
            attachmentView.setLayoutParams(new ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    panelHeight));
        }
        return attachmentView;
    }

    /**
     * The voice panel is built once. Its VoiceTouchListener receives the audio engine, the
     * listener current at that moment and the panel's voice_button. Results come back through
     * VoiceButtonListener.
     */
    public View getInputPanel() {
        if (inputPanelView == null) {
            RelativeLayout audioPanel = (RelativeLayout) inflater.inflate(2130903103, container, false);
            audioPanel.setLayoutParams(new ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            Button voiceButton = (Button) audioPanel.findViewById(R.id.voice_button);
            inputWidget = new VoiceTouchListener(activity, audioEngine, listener, voiceButton);
            inputWidget.setCallback(new VoiceButtonListener(this, voiceButton));
            inputPanelView = audioPanel;
        }

        return inputPanelView;
    }

    /**
     * Does nothing while the text field is disabled. The clicked view is remembered so
     * refreshButtons can reset its icon later.
     */
    public void toggleEmojiPanel(View clickedView) {
        emojiButtonView = clickedView;
        if (inputView.isEnabled()) {
            final int background = 2130837719;
            final int activeBackground = 2130837660;

            // Example: with the keyboard up and the text field visible, the first branch runs. The
            // keyboard hides, the container empties, and the voice panel replaces the field. A
            // second tap, with the keyboard not locked, finds the voice panel shown and takes the
            // else branch, which restores the field and the keyboard.
            if (keyboardLocked || !getInputPanel().isShown()) {
                // ADJUST_NOTHING keeps the window from resizing or panning while the keyboard goes
                // away.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                ViewUtils.hideSoftInput(inputMethodManager, inputView.getWindowToken());
                container.removeAllViews();
                messageList.postDelayed(delayedHideTask, 150);
                setViewBackground(emojiButtonView, activeBackground);
                ViewUtils.setViewVisibility(inputView, View.GONE);
                ViewUtils.setViewVisibility(getInputPanel(), View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(inputView, View.VISIBLE);
                ViewUtils.setViewVisibility(getInputPanel(), View.GONE);
                inputView.requestFocus();
                prepareSoftInput();
                inputMethodManager.showSoftInput(inputView, 0);
                setViewBackground(emojiButtonView, background);
            }

            inputView.setCursorVisible(true);
            refreshButtons();
        }
    }

    /**
     * The tab is remembered before switchPanel runs, so the refreshButtons call inside it already
     * sees this tab.
     */
    public void showPagerPanel(View clickedView) {
        pagerTabView = clickedView;
        switchPanel(clickedView, 2130837640, getPagerView());
        ViewPager pageView = (ViewPager) getPagerView().findViewById(R.id.pagerview);
        // setting the same adapter again rebuilds the pages
        PagerAdapter pagerAdapter = pageView.getAdapter();
        pageView.setAdapter(pagerAdapter);
    }

    public void showAttachmentPanel(View clickedView) {
        attachmentTabView = clickedView;
        switchPanel(clickedView, 2130837617, getAttachmentView());
    }

    public EditText getInputView(){
        return this.inputView;
    }

    /**
     * Takes one of two cases. Clicking the tab of a panel already on screen, with the keyboard not
     * locked, returns to typing. Any other click opens the given panel. In both cases the text
     * field ends up visible.
     */
    private void switchPanel(View clickedView, int activeBackground, View panelView) {
        if (inputView.isEnabled()) {
            if (!keyboardLocked && panelView.isShown()) {
                inputView.requestFocus();
                prepareSoftInput();
                inputMethodManager.showSoftInput(inputView, 0);
                // A zero activeBackground leaves the clicked view's icon untouched.
                if (activeBackground != 0) {
                    setViewBackground(clickedView, activeBackground);
                }
            } else {
                // Focus is cleared before the keyboard is hidden. The panel then fills the
                // container, and any open voice panel gives way to the text field.
                inputView.clearFocus();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                ViewUtils.hideSoftInput(inputMethodManager, inputView.getWindowToken());
                showPanelView(panelView);
                messageList.postDelayed(delayedHideTask, 150);
                if (activeBackground != 0) {
                    setViewBackground(clickedView, 2130837660);
                }
                ViewUtils.setViewVisibility(inputView, View.VISIBLE);
                ViewUtils.setViewVisibility(getInputPanel(), View.GONE);
            }

            inputView.setCursorVisible(true);
            refreshButtons();
        }
    }

    /**
     * An ImageView gets the drawable as its image, stretched with FIT_XY, and its background is
     * cleared. Any other view gets the drawable as its background.
     */
    private void setViewBackground(View view, int background) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(background);
            imageView.setBackgroundDrawable(null);
        } else {
            view.setBackgroundResource(background);
        }
    }
}
