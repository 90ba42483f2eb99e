/*
 * Base of the share flow: subclasses supply the title, description, image URL, link and platform
 * list, and share sends a chosen platform to its routine. QQ, Qzone and Weibo first shorten the
 * link built for their medium, then load an image, then send through the platform helper. Each of
 * those steps runs in a callback that holds this handler. Weixin skips shortening: it loads the
 * image and builds the link inside its file callback. The activity and app config are captured
 * once at construction.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.AppConfig;
import com.qualeto.android.goddess.model.entity.share.ShareAction;
import com.qualeto.android.goddess.task.FileNameTask;
import com.qualeto.android.goddess.task.FileResultListener;
import com.qualeto.android.goddess.task.ThumbnailTask;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.ShareUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShareHandler {

	private static final Logger logger = LoggerFactory.getLogger(ShareHandler.class);
	protected BaseActivity activity;
	protected AppModelManager appModel;
	protected AppConfig config;

	public ShareHandler(BaseActivity activity) {
		this.activity = activity;
		appModel = AppModelManager.getInstance();
		config = appModel.getSettingsDao().getAppConfig();
	}

	protected abstract String getShareTitle();

	protected abstract String getShareDescription();

	protected abstract String getShareImageUrl();

	protected abstract String buildShareUrl(String media);

	protected abstract String getShareSource();

	public abstract List<ShareAction> getShareActions();

	// Falls back to the bundled logo when no image URL is given.
	protected void shareImage(String shareImageUrl, FileResultListener callback) {
		// Only null selects the bundled logo; an empty string goes to ThumbnailTask like any other
		// URL.
		if (shareImageUrl == null) {
			new FileNameTask(activity).load("ic_share_logo.jpg", R.drawable.ic_share_logo, callback);
		} else {
			new ThumbnailTask(activity).load(shareImageUrl, callback);
		}
	}

	public void share(ShareAction shareAction) {
		// An action outside getShareActions is logged and ignored, so a subclass's list also
		// decides which actions share accepts.
		if (getShareActions() == null || !getShareActions().contains(shareAction)) {
			logger.error("unregesterd share action error : " + shareAction);
			return;
		}
		// ShareUtils.shareToPlatform runs before the platform routine for every accepted action.
		ShareUtils.shareToPlatform(activity, getShareSource(), shareAction);
		switch (shareAction) {
		case QQ:
			shareQq();
			break;
		case QZONE:
			shareQzone();
			break;
		case WEIXIN_TIMELINE:
			shareWeixinTimeline();
			break;
		case WEIXIN_FRIEND:
			shareWeixinFriend();
			break;
		case SINA_WEIBO:
			shareWeibo();
			break;
		case SMS:
			shareSms();
			break;
		case CHAT:
			shareChat();
			break;
		case ANONYMOUS_SMS:
			shareAnonymousSms();
			break;
		case SYSTEM:
			shareSystem();
			break;
		default:
			break;
		}
	}

	/**
	 * SMS, anonymous SMS, chat and system shares do nothing unless a subclass overrides these
	 * hooks.
	 */
	protected void shareSms() {
	}

	protected void shareAnonymousSms() {
	}

	protected void shareChat() {
	}

	protected void shareSystem() {
	}

	/**
	 * The default text is empty; the Weibo share uses this text, so subclasses override it to
	 * include the summary.
	 */
	protected String buildShareText(String summary) {
		return "";
	}

	protected void shareWeibo() {
		ShareUtils.shareShortUrl(activity, buildShareUrl("ANDROID_WEIBO"), new WeiboShareCallback(this));
	}

	protected void shareWeixinTimeline() {
		shareImage(getShareImageUrl(), new WeixinTimelineShareFileCallback(this));
	}

	protected void shareWeixinFriend() {
		shareImage(getShareImageUrl(), new WeixinFriendShareFileCallback(this));
	}

	protected void shareQzone() {
		ShareUtils.shareShortUrl(activity, buildShareUrl("ANDROID_QZONE"), new QzoneShareCallback(this));
	}

	protected void shareQq() {
		ShareUtils.shareShortUrl(activity, buildShareUrl("ANDROID_QQ"), new QqShareCallback(this));
	}
}
