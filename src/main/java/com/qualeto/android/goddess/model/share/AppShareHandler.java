/*
 * Supplies fixed share content for promoting the app itself: a constant title and description, no
 * image URL so the base class uses the bundled logo, and a link read from the stored app config
 * with fixed UTM values. It offers five platforms, and its share text is the description followed
 * by the incoming summary.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.share.ShareAction;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.ShareUtils;

import java.util.Arrays;
import java.util.List;

public class AppShareHandler extends ShareHandler {

	public AppShareHandler(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected String getShareTitle() {
		return "女神呼叫——即时约会交友";
	}

	@Override
	protected String getShareDescription() {
		return "登录女神呼叫，一键说出需要，全世界都会给你回应。";
	}

	@Override
	protected String getShareImageUrl() {
		return null;
	}

	@Override
	protected String buildShareUrl(String media) {
		// The medium passed in by the base class, such as "ANDROID_QQ", goes with the fixed
		// "direct_index" and "app_share" values into the slots CustomShareHandler fills with its
		// medium and source.
		return ShareUtils.appendUtmParams(getAppShareUrl2(), media, "direct_index", "app_share");
	}

	protected String getAppShareUrl2() {
		// Reads the config again on each call rather than using the config field captured at
		// construction.
		return AppModelManager.getInstance().getSettingsDao().getAppConfig().getAppShareUrl();
	}

	@Override
	public List<ShareAction> getShareActions() {
		return Arrays.asList(ShareAction.WEIXIN_TIMELINE, ShareAction.WEIXIN_FRIEND, ShareAction.QQ,
				ShareAction.QZONE, ShareAction.SINA_WEIBO);
	}

	@Override
	protected String buildShareText(String summary) {
		// For Weibo the summary is the shortened link, so the text is the description followed
		// directly by the URL with no separator.
		return getShareDescription() + summary;
	}

	@Override
	protected String getShareSource() {
		return "app_share";
	}
}
