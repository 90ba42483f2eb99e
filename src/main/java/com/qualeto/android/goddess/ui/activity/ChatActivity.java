/*
 * Runs a one-to-one chat screen for the peer whose id arrives as the "userId" extra; that id keys
 * every store lookup and filters every onEvent handler. onCreate wires the input panel, a message
 * list with a hidden loading header, and an adapter seeded from the local message store, and
 * restores the saved draft. onResume marks this chat as current, asks the chat manager for the
 * session or its messages, and registers the proximity listener and headset receiver that onPause
 * removes. Results come back through the onEvent handlers, which update the list, the session key,
 * the paging state and the title. Voice playback goes through the shared ChatVoiceQueue, and
 * proximity readings switch between speaker and earpiece and hold a partial wake lock.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.util.SimpleArrayMap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.action.ChatVoiceQueue;
import com.qualeto.android.goddess.model.device.AudioRouter;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.goddess.model.event2.KeyHolder;
import com.qualeto.android.goddess.model.event2.MessageListResponse;
import com.qualeto.android.goddess.model.event2.PagedResponse;
import com.qualeto.android.goddess.model.event2.PrimarySecondary;
import com.qualeto.android.goddess.model.event2.TitleNotice;
import com.qualeto.android.goddess.model.event3.MessageListHolder;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.receivers.HeadsetPlugReceiver;
import com.qualeto.android.goddess.ui.adapter.msg.ChatMessageAdapter;
import com.qualeto.android.goddess.ui.widget.ChoiceDialog;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.chat.ChatAddFriendBarView;
import com.qualeto.android.goddess.ui.widget.chat.ChatMoreNewMessageBar;
import com.qualeto.android.goddess.ui.widget.chat.ChatMoreUnreadMessageBar;
import com.qualeto.android.goddess.ui.widget.chat.HintController;
import com.qualeto.android.goddess.util.ChatInputPanel;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.TextViewUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatActivity extends BaseImageHandlerActivity implements SensorEventListener,
		AbsListView.OnScrollListener {
	private static final Logger logger = LoggerFactory.getLogger(ChatActivity.class);

	/**
	 * A null userId makes this a no-op, so no chat screen opens without a peer.
	 */
	public static void start(Context fromContext, String userId) {
		if (userId != null) {
			fromContext.startActivity(createIntent(fromContext, userId));
		}
	}

	public static Intent createIntent(Context fromContext, String userId) {
		Intent intent = new Intent(fromContext, ChatActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing ChatActivity
		// in the task, so reopening a chat does not pile screens on top of it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("userId", userId);
		return intent;
	}

	@Bind(R.id.list_view)
	ListView listView;

	@Bind(R.id.add_emoticon)
	ImageButton addEmoticonButton;
	@Bind(R.id.add)
	ImageView addButton;
	@Bind(R.id.edit_box)
	EditText editBox;
	@Bind(R.id.send)
	ImageButton sendButton;
	@Bind(R.id.add_voice)
	ImageButton addVoiceButton;

	@Bind(R.id.container)
	LinearLayout containerView;
	@Bind(R.id.add_friend_bar)
	ChatAddFriendBarView addFriendBarView;
	@Bind(R.id.new_messages_bar)
	ChatMoreNewMessageBar chatMoreNewMessageBar;
	@Bind(R.id.unread_messages_bar)
	ChatMoreUnreadMessageBar chatMoreUnreadMessageBar;

	@Bind(R.id.play_voice_mode)
	TextView playVoiceModeView;

	@Bind(R.id.edit_container)
	RelativeLayout editContainer;

	/**
	 * Its isHintEnabled state is the speaker preference: onResume passes it to AudioRouter, and
	 * showMessageMenu picks the speaker or earphone label from it.
	 */
	HintController voicePlayer;
	private View headerLoadingView;
	private SensorManager sensorManager;
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Peer id taken from the intent. It indexes the draft, message, session and user lookups, and
	 * events carrying another key are dropped.
	 */
	String chatUserId;
	/**
	 * Stays null until a successful PrimarySecondary event stores its secondary value; syncDraft
	 * uses it to choose between loadChatDetail and loadChatMessages.
	 */
	String sessionKey;
	/**
	 * Holds -1 only until onCreate reads the stored session, which sets it to that session's
	 * unread count, or to 0 when no session exists.
	 */
	long unreadCount = -1;

	private ChatInputPanel inputPanel;

	/**
	 * Set true once the session loads and false once a paged response comes from cache;
	 * onScrollStateChanged fetches older messages only while it is true.
	 */
	private boolean hasMoreHistory;

	private HeadsetPlugReceiver headsetPlugReceiver;
	private IntentFilter headsetIntentFilter;

	ChatMessageAdapter messageAdapter;

	/**
	 * playVoice compares this with the clicked message's voice id: a match while the queue is
	 * playing stops playback instead of restarting it.
	 */
	String playingVoiceId;

	/**
	 * Kept from handleImage so the image can be sent once the preview returns with request code
	 * 12.
	 */
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);

		chatUserId = getIntent().getStringExtra("userId");

		editBox.addTextChangedListener(new InputTextWatcher(this));

		// The panel shares this activity's list and edit box and takes the sound player owned by
		// ChatVoiceQueue rather than creating its own.
		inputPanel = new ChatInputPanel(this, listView, editBox, new MediaStateListener(this),
				new RefreshChatRunnable(this), ChatVoiceQueue.getInstance().getSoundPlayer());
		inputPanel.setListener(new ChatAuditionListener(this));
		// The panel view is attached under the edit area but starts hidden.
		editContainer.addView(inputPanel.getInputPanel());
		ViewUtils.setViewVisibility(inputPanel.getInputPanel(), View.GONE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Partial wake lock taken while something is near the sensor during voice playback. It is
		// released when the sensor reads its maximum range or playback is not running, in onPause,
		// and in onDestroy.
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Power");
		voicePlayer = new HintController(this, playVoiceModeView);
		// Creates the receiver and filter that onResume and onPause register and unregister; this
		// call registers the receiver once more at creation.
		registerHeadsetReceiver();

		containerView.addView(inputPanel.getContainer());

		// Restores the text that onPause saved for this peer.
		editBox.setText(app.getDraftManager().getDraftContent(chatUserId));

		// The header row holds the loading spinner shown while older history is fetched. Because
		// it takes list position 0, position arithmetic elsewhere adds or subtracts
		// getHeaderViewsCount.
		View headerView = LayoutInflater.from(this).inflate(R.layout.item_loading, listView, false);
		headerLoadingView = headerView.findViewById(R.id.loading);
		ViewUtils.setViewVisibility(headerLoadingView, View.GONE);
		listView.addHeaderView(headerView);
		messageAdapter = new ChatMessageAdapter(this);
		// Cached messages show at once, before any network result arrives through onEvent.
		messageAdapter.setMessages(app.getMessageStore().getMessages(chatUserId));
		listView.setAdapter(messageAdapter);
		listView.setOnScrollListener(this);
		scrollToLatest();
		ChatSession chatSession = app.getSessionStore().getSession(chatUserId);
		unreadCount = chatSession != null ? chatSession.getUnreadCount() : 0;
		UiThreadUtils.postDelayed(new RefreshUnreadRunnable(this), 100);
		bindAdapterListeners();
	}

	private void bindAdapterListeners() {
		messageAdapter.setLongClickListener(new ChatLongClickListener(this));
		messageAdapter.setClickListener(new ChatClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		addMenu("report", Menu.NONE, getString(R.string.report_person));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onMenuItemClicked(MenuItem2 menuItem) {
		// The id matches the "report" item added in onCreateOptionsMenu; any other item is
		// ignored.
		if (menuItem.getId().equals("report")) {
			ReportActivity.open(this, chatUserId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Marks this peer as the open chat; onPause clears it with null.
		app.getChatManager().setCurrentChatId(chatUserId);
		messageAdapter.notifyDataSetChanged();
		// onPause makes the same call, so the highest downloaded message id for this peer is
		// recorded both on entering and on leaving.
		app.getSessionStore().updatePrivateSession(chatUserId, 0, app.getMessageStore().getMaxDownloadedMsgId(chatUserId));
		// Requests the chat detail while no session key is known yet, and otherwise the messages
		// for that key.
		syncDraft();
		refreshTitle();
		// Proximity readings drive speaker or earpiece routing in onSensorChanged. The listener is
		// removed in onPause.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_FASTEST);
		// Any queued voice is cancelled before the speaker preference from voicePlayer is passed
		// to AudioRouter.
		ChatVoiceQueue.getInstance().cancelAll();
		AudioRouter.getInstance().setSpeakerRequested(voicePlayer.isHintEnabled());
		registerReceiver(headsetPlugReceiver, headsetIntentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		app.getChatManager().setCurrentChatId((String) null);
		// The unsent text is kept for this peer; onCreate puts it back.
		app.getDraftManager().saveDraftContent(chatUserId, editBox.getText().toString());
		// Repeats the onResume update with the highest id downloaded up to this point, covering
		// messages that arrived while the screen was open.
		app.getSessionStore().updatePrivateSession(chatUserId, 0, app.getMessageStore().getMaxDownloadedMsgId(chatUserId));
		ChatVoiceQueue.getInstance().cancelAll();
		// Audio routing is handed back after playback is cancelled; the sensor listener and the
		// wake lock are then dropped as well.
		AudioRouter.getInstance().restoreAudioState();
		sensorManager.unregisterListener(this);
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		unregisterReceiver(headsetPlugReceiver);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open input panel; only a later press stops voice playback and
		// finishes.
		if (inputPanel.isPanelShowing()) {
			inputPanel.resetPanel();
		} else {
			ChatVoiceQueue.getInstance().cancelAll();
			finish();
		}
	}

	@Override
	protected void onHomePressed() {
		hideKeyboardAndClearFocus();
		ChatVoiceQueue.getInstance().cancelAll();
		super.onHomePressed();
	}

	@Override
	protected void onDestroy() {
		// Releases the lock only if it is still held and nulls it, then drops the sensor listener
		// and resets the shared voice player.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		ChatVoiceQueue.getInstance().resetPlayer();
		super.onDestroy();
	}

	@Override
	protected void launchStartActivityAfterFinish() {
		MainActivity.startWithTab(this, TabType.CHAT);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The new-message bar hides once the last row is visible: with 20 rows, first visible 12
		// and 8 visible, 12 + 8 = 20 equals the total.
		if (chatMoreNewMessageBar.getVisibility() == View.VISIBLE && firstVisibleItem + visibleItemCount == totalItemCount) {
			chatMoreNewMessageBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Older history loads only when scrolling stops with the header row at the top and more
		// history exists.
		if (scrollState == SCROLL_STATE_IDLE && listView.getFirstVisiblePosition() == 0
				&& hasMoreHistory) {
			// A visible spinner means a ChatSyncRunnable was already posted, so no second one is
			// posted; the PagedResponse handler hides the spinner again.
			if (!headerLoadingView.isShown()) {
				UiThreadUtils.postDelayed(new ChatSyncRunnable(this), 100);
			}
			ViewUtils.setViewVisibility(headerLoadingView, View.VISIBLE);
		}
	}

	/**
	 * Returns the pixel top of the first message row when the header is at the top and a message
	 * row is laid out, and otherwise the top of the first child; the PagedResponse handler uses it
	 * to keep the visible row at the same height after older messages load.
	 */
	private int getFirstVisibleOffset() {
		return listView.getFirstVisiblePosition() == 0 && listView.getChildCount() > listView.getHeaderViewsCount()
				? listView.getChildAt(listView.getHeaderViewsCount()).getTop()
				: listView.getChildAt(0).getTop();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		if (values == null) return;
		// Routing changes only while no headset is plugged and the queue is playing; in every
		// other case a held lock is released.
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			if (!AudioRouter.getInstance().isHeadsetPlugged() && ChatVoiceQueue.getInstance().isPlaying()) {
				float distance = values[0];
				// Only a reading equal to the sensor's maximum range counts as far; any other
				// value counts as near and turns the speaker off.
				if (distance == event.sensor.getMaximumRange()) {
					AudioRouter.getInstance().refreshSpeaker();
					if (wakeLock != null && wakeLock.isHeld()) {
						// 先关闭引用计数再释放，保证锁被真正释放
						wakeLock.setReferenceCounted(false);
						wakeLock.release();
					}
					UiThreadUtils.post(new ChatPollingRunnable(this));
				} else {
					// Read before applySpeaker(false), so it reports whether the speaker had been
					// requested before this near reading.
					boolean prevSpeakerEnabled = AudioRouter.getInstance().isSpeakerRequested();
					AudioRouter.getInstance().applySpeaker(false);
					// Only a switch away from a requested speaker posts ReleaseVoicePlayerRunnable
					// and asks the queue to schedule the next voice.
					if (prevSpeakerEnabled) {
						UiThreadUtils.post(new ReleaseVoicePlayerRunnable(this));
						ChatVoiceQueue.getInstance().scheduleNext();
					}
					// The lock stays reference counted until the far branch turns that off, so
					// acquiring it only when not held keeps a single release enough.
					if (!wakeLock.isHeld()) {
						wakeLock.acquire();
					}
				}
			} else if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	protected void handleImage(final String path) {
		// The path is stored for sending after the preview confirms; the preview is started with
		// request code 12.
		imagePath = path;
		captureImageHelper.reset();
		ChatSelectImageActivity.startForResult(this, path);
	}

	@Override
	protected void onActivityResult(int requestCode, Intent data) {
		// Code 12 is ChatSelectImageActivity's request, and the image at imagePath is sent; this
		// method receives no result code. Code 14 only redraws the list.
		if (requestCode == 12) {
			app.getChatManager().sendImageMessage(chatUserId, imagePath);
		} else if (requestCode == 14) {
			messageAdapter.notifyDataSetChanged();
		}
	}

	@OnClick(R.id.add)
	public void clickOnMainBottomPan(View v) {
		inputPanel.showAttachmentPanel(v);
	}

	@OnClick(R.id.add_voice)
	public void clickOnVoiceBottomPan(View v) {
		inputPanel.toggleEmojiPanel(v);
	}

	@OnClick(R.id.send)
	public void clickOnSend(View v) {
		// The text is handed over exactly as typed and the box is cleared, so the draft saved in
		// onPause does not repeat it.
		app.getChatManager().sendTextMessage(chatUserId, editBox.getText().toString());
		editBox.setText("");
	}

	@OnClick(R.id.add_emoticon)
	public void clickOnEmoticonBottomPan(View v) {
		inputPanel.showPagerPanel(v);
	}

	@OnClick(R.id.new_messages_bar)
	public void clickOnMoreNewMessageBar() {
		scrollToLatest();
	}

	@OnClick(R.id.unread_messages_bar)
	public void clickOnMoreUnreadMessageBar() {
		// This local unreadCount comes from the bar and shadows the field. Example: with 30 list
		// rows and 5 unread, the adapter gets selectMessage(5) and the list jumps to position 25;
		// with 30 or more unread it jumps to the top. The bar hides in both cases.
		long unreadCount = chatMoreUnreadMessageBar.getUnreadCount();
		int messageCount = listView.getCount();
		if (unreadCount < messageCount) {
			messageAdapter.selectMessage((int) unreadCount);
			listView.setSelection((int) (messageCount - unreadCount));
		} else {
			listView.setSelection(0);
		}
		chatMoreUnreadMessageBar.setVisibility(View.GONE);
	}

	public void clickOnEmoticonItem(View childView) {
		TextViewUtils.clickOnEmoticonItem(editBox, childView);
	}

	public void clickOnDeleteEmoticonItem(View childView) {
		TextViewUtils.clickOnDeleteEmoticonItem(editBox, childView);
	}

	protected void scrollToLatest() {
		// 滚动到最底部
		listView.setSelection(messageAdapter.getCount() - 1);
		// ALWAYS_SCROLL keeps the list at the bottom while notifyDataSetChanged lays it out again;
		// TranscriptModeRunnable runs on the list 100 ms later.
		listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		messageAdapter.notifyDataSetChanged();
		listView.postDelayed(new TranscriptModeRunnable(this), 100);
	}

	/**
	 * The TitleNotice handler also runs this, so a notice for this peer reloads the chat the same
	 * way.
	 */
	private void syncDraft() {
		if (sessionKey == null) {
			app.getChatManager().loadChatDetail(chatUserId);
		} else {
			app.getChatManager().loadChatMessages(chatUserId, sessionKey);
		}
	}

	public void onEvent(MessageListHolder messagesHolder) {
		if (messagesHolder.getSessionId().equals(chatUserId)) {
			// Replaces the adapter's whole list, but only for this peer's session id.
			messageAdapter.setMessages(messagesHolder.getMessages());
		}
	}

	public void onEvent(PrimarySecondary typedHolder) {
		if (typedHolder.getPrimary().equals(chatUserId)) {
			if (!typedHolder.isSuccess()) {
				ToastUtils.showToast(typedHolder.getErrorMessage());
			} else {
				// A successful session load turns on history paging and stores the key that later
				// syncs use; the unread bar uses the count read in onCreate.
				hasMoreHistory = true;
				sessionKey = typedHolder.getSecondary();
				refreshTitle();
				updateUnreadBar(unreadCount);
			}
		}
	}

	public void onEvent(PagedResponse pagedResponse) {
		if (pagedResponse.getTitle().equals(chatUserId)) {
			if (!pagedResponse.isSuccess()) {
				ToastUtils.showToast(pagedResponse.getErrorMessage());
			} else {
				// The offset is read before the spinner hides, while the rows are still where the
				// user sees them. Example: page 20 with one header selects list position 21 at
				// that pixel offset.
				int offset = getFirstVisibleOffset();
				ViewUtils.setViewVisibility(headerLoadingView, View.GONE);
				listView.setSelectionFromTop(pagedResponse.getPage() + listView.getHeaderViewsCount(), offset);
				// A cached page ends paging, so scrolling to the top no longer fetches.
				hasMoreHistory = !pagedResponse.isCached();
			}
		}
	}

	public void onEvent(MessageListResponse response) {
		if (response.getSessionId().equals(chatUserId) && response.isSuccess()) {
			// Only successful responses for this peer are shown, through a runnable posted to the
			// UI thread.
			UiThreadUtils.post(new ShowMessagesRunnable(this, response));
		}
	}

	public void onEvent(KeyHolder keyHolder) {
		// Only failures surface here, as a toast.
		if (keyHolder.getKey().equals(chatUserId) && !keyHolder.isSuccess()) {
			ToastUtils.showToast(keyHolder.getErrorMessage());
		}
	}

	public void onEvent(UserHolder userHolder) {
		if (userHolder.getUser().getId().equals(chatUserId)) {
			refreshTitle();
		}
	}

	public void onEvent(TitleNotice notice) {
		if (notice.getTitle().equals(chatUserId)) {
			syncDraft();
		}
	}

	private void refreshTitle() {
		// The friend bar gets the user even when it is null, while the title and subtitle change
		// only for a known user.
		addFriendBarView.bindUser(this, app.getGiftDao().getUser(chatUserId));
		User user = app.getGiftDao().getUser(chatUserId);
		if (user != null) {
			setTitle(user.getNick());
			// A non-friend with an expiration time gets a countdown subtitle. Example: an
			// expiration two hours ahead gives timeRemaining 7,200,000 ms, which DateFormatter
			// formats before the suffix is added; a time already past shows the closed text.
			// Friends and users without an expiration get an empty subtitle.
			if (!user.isFriend() && user.getExpirationTime() != null) {
				long timeRemaining = user.getExpirationTime().getTime() - System.currentTimeMillis();
				String hint;
				if (timeRemaining < 0) {
					hint = "临时对话已关闭";
				} else {
					hint = DateFormatter.formatRemaining(timeRemaining) + "后无法聊天";
				}
				setSubTitle(hint);
			} else {
				setSubTitle("");
			}
		}
	}

	protected void onMessagesLoaded(List<ChatMessage> messageList) {
		if (!CommonUtils.isNullOrEmpty(messageList)) {
			// Position is sampled before setMessages, because the new rows change the count that
			// isAtBottom compares against.
			boolean isNearBottom = isAtBottom();

			// The adapter reloads the full stored list for this peer, not just messageList.
			messageAdapter.setMessages(app.getMessageStore().getMessages(chatUserId));
			if (!isNearBottom) {
				// Walks messageList from its last element backwards and shows the first received
				// user message it finds in the new-message bar; sent and non-user messages never
				// trigger the bar.
				for (int i = messageList.size() - 1; i >= 0; i--) {
					ChatMessage chatMsg = messageList.get(i);
					if (chatMsg.isUserMessage() && !chatMsg.isSend()) {
						chatMoreNewMessageBar.showMessage(chatMsg);
						break;
					}
				}
			} else {
				scrollToLatest();
			}
		}
	}

	final boolean isAtBottom() {
		// getCount includes the header row, so this compares against the last list position rather
		// than the last adapter index.
		return listView.getLastVisiblePosition() == listView.getCount() - 1;
	}

	void updateUnreadBar(long unreadCount) {
		int bottomIndex = listView.getLastVisiblePosition();
		// Example: first visible 6 with one header gives top 5, and last visible 14 spans 9 rows,
		// so 12 unread sets the bar and 8 does not. Nothing is shown while the header or the first
		// message is at the top.
		int topIndex = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
		if (topIndex > 0 && unreadCount > bottomIndex - topIndex) {
			chatMoreUnreadMessageBar.setUnreadCount(unreadCount);
		}
	}

	protected void showMessageMenu(View v) {
		final ChatMessage chatMessage = (ChatMessage) v.getTag(R.id.chat_item_content);
		// Keys 2, 4, 5 and 6 tell MessageMenuListener which action was chosen; the values are
		// label resources.
		final SimpleArrayMap<Integer, Integer> options = new SimpleArrayMap<>();
		if (chatMessage.isText()) {
			options.put(2, R.string.copy_string);
		}
		if (chatMessage.getStatus() == 2) {
			options.put(4, R.string.send_message_again);
		}
		// Voice messages get the speaker-or-earphone option, labelled from the current hint state,
		// and no delete option; every other type gets delete.
		if (chatMessage.isVoice()) {
			boolean enableSpeaker = voicePlayer.isHintEnabled();
			options.put(5, enableSpeaker ? R.string.use_earphone_preferred : R.string.use_speaker_preferred);
		} else {
			options.put(6, R.string.delete_message);
		}
		ChoiceDialog dialog = new ChoiceDialog(this, displayMetrics, eventManager);
		dialog.setTitle(R.string.choose_operate_title);
		dialog.showOptions(options, new MessageMenuListener(this, chatMessage));
		// The dialog is not shown while the activity is finishing.
		if (!isFinishing()) dialog.show();
	}

	protected void onVoiceClicked(View v) {
		// The keyboard and input panel close before anything plays. A message without the content
		// tag is logged, and non-voice messages are ignored.
		hideInputPanel();
		ChatMessage clickMessage = (ChatMessage) v.getTag(R.id.chat_item_content);
		if (clickMessage == null) {
			logger.error("chatMessage == null!!!");
		} else if (clickMessage.isVoice()) {
			playVoice(clickMessage);
		}
	}

	private void hideInputPanel() {
		ViewUtils.hideSoftInput(inputMethodManager, inputPanel.getInputView().getWindowToken());
		inputPanel.resetPanel();
	}

	private void playVoice(ChatMessage clickMessage) {
		if (clickMessage == null) {
			voicePlayer.hide();
		} else {
			// Read before the queue is reset and passed with the message to VoiceDownloadListener.
			boolean isCached = app.getMessageStore().isAllRead(
					clickMessage.getMsgId());
			String currentVoiceId = ((ChatMsgVoice) clickMessage.getChatMsgItem()).getVoiceId();
			// Clicking the voice that is already playing acts as stop. Any other click cancels the
			// queue, installs a fresh listener for this message and prefetches it with play set.
			if (ChatVoiceQueue.getInstance().isPlaying() && StringUtils.equals(playingVoiceId, currentVoiceId)) {
				// 如果是当前播放项再次点击，则停止播放并重置状态
				ChatVoiceQueue.getInstance().cancelAll();
			} else {
				// 从其它项点击进来就要重置
				ChatVoiceQueue.getInstance().cancelAll();
				ChatVoiceQueue.getInstance().setListener(new VoiceDownloadListener(this, clickMessage, isCached));
				ChatVoiceQueue.getInstance().prefetch(clickMessage, true);
			}
		}
	}

	// 将点击项之后收到的、尚未缓存的语音依次加入队列
	void playVoiceSequence(ChatMessage clickMessage, boolean play) {
		// startIndex flips once the clicked voice id is met, and only received voices are checked.
		// Example: received voices A, B and C in adapter order with A clicked, B already read and
		// C not, queue only C. An id not found in the list queues nothing.
		boolean startIndex = false;
		for (ChatMessage message : messageAdapter.getMessages()) {
			if (message.isVoice() && !message.isSend()) {
				if (StringUtils.equals(((ChatMsgVoice) message.getChatMsgItem())
						.getVoiceId(), ((ChatMsgVoice) clickMessage.getChatMsgItem()).getVoiceId())) {
					startIndex = true;
				} else if (startIndex) {
					if (!app.getMessageStore().isAllRead(
							message.getMsgId())) {
						ChatVoiceQueue.getInstance().prefetch(message, play);
					}
				}
			}
		}
	}

	void updateVoiceMessage(ChatMessage updateMessage) {
		for (ChatMessage message : messageAdapter.getMessages()) {
			if (message.isVoice()) {
				// The server msgId decides the match when the update has one; an update without
				// one matches on localMsgId instead.
				if ((StringUtils.isNotEmpty(updateMessage.getMsgId())
						&& StringUtils.equals(updateMessage.getMsgId(), message.getMsgId()))
						|| (StringUtils.isEmpty(updateMessage.getMsgId())
						&& StringUtils.equals(updateMessage.getLocalMsgId(), message.getLocalMsgId()))) {
					// Only the first match is updated in place, and then the list redraws.
					message.update(updateMessage);
					messageAdapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}

	private void registerHeadsetReceiver() {
		// Headset plug broadcasts reach NetworkStateCallback. The receiver is registered here at
		// creation and again in each onResume.
		headsetPlugReceiver = new HeadsetPlugReceiver(new NetworkStateCallback(this));
		headsetIntentFilter = new IntentFilter();
		headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetPlugReceiver, headsetIntentFilter);
	}

	private void hideKeyboardAndClearFocus() {
		ViewUtils.hideSoftInput(inputMethodManager, editBox.getWindowToken());
		editBox.clearFocus();
	}

}
