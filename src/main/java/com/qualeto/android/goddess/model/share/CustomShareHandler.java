/*
 * Builds a share flow whose content, link parameters and platform list the caller sets through
 * setters, and shows a dialog of platform buttons. Each button carries its ShareAction as its tag
 * and has a ShareItemClickListener that shares that action and dismisses the dialog. An empty
 * title, description or image URL falls back to a string resource or to null.
 */
package com.qualeto.android.goddess.model.share;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.share.ShareAction;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ShareUtils;

import java.util.Arrays;
import java.util.List;

public class CustomShareHandler extends ShareHandler {

	/**
	 * Package-visible so ShareItemClickListener can dismiss it; it stays null until
	 * showShareDialog runs.
	 */
	AlertDialog dialog;

	private String source;
	private String medium;
	private List<ShareAction> actions;

	private String title;
	private String description;
	private String imageUrl;
	private String urlBase;

	public CustomShareHandler(BaseActivity activity) {
		super(activity);
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public void setActions(List<ShareAction> actions) {
		this.actions = actions;
	}

	/**
	 * The title argument only labels the dialog; shared content uses the separate field set by
	 * setTitle.
	 */
	public void showShareDialog(String title) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		EventAwareAlertBuilder builder = new EventAwareAlertBuilder(activity, activity.getResources().getDisplayMetrics(),
				activity.getEventManager());

		View view = LayoutInflater.from(activity).inflate(R.layout.share_item_layout, null);
		TableRow firstRow = (TableRow) view.findViewById(R.id.first_row);
		TableRow secondRow = (TableRow) view.findViewById(R.id.second_row);
		TableRow thirdRow = (TableRow) view.findViewById(R.id.third_row);

		// Up to three rows of three items each
		for (int i = 0; i < getShareActions().size(); i++) {
			ShareAction shareAction = getShareActions().get(i);
			TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.share_item, null);
			item.setText(shareAction.nameResId());
			item.setCompoundDrawablesWithIntrinsicBounds(0, shareAction.iconResId(), 0, 0);
			item.setTag(shareAction);
			item.setOnClickListener(new ShareItemClickListener(this));
			// Indexes 0 to 2 fill the first row, 3 to 5 the second and 6 to 8 the third, and index
			// 9 ends the loop; the five default actions give three items in the first row and two
			// in the second.
			if (i < 3) {
				firstRow.addView(item);
			} else if (i < 6) {
				secondRow.addView(item);
			} else if (i < 9) {
				thirdRow.addView(item);
			} else {
				break;
			}
		}
		builder.setView(view);

		dialog = builder.create();
		// When StringUtils.isEmpty(title) is true, the default share title resource is used.
		dialog.setTitle(org.apache.commons.lang.StringUtils.isEmpty(title) ? activity.getString(R.string.default_share_title) : title);
		dialog.show();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}

	@Override
	protected String getShareTitle() {
		// Null and empty both select the resource string.
		return org.apache.commons.lang.StringUtils.isEmpty(title) ? activity.getString(R.string.default_share_title) : title;
	}

	@Override
	protected String getShareDescription() {
		return org.apache.commons.lang.StringUtils.isEmpty(description) ? activity.getString(R.string.default_share_description) : description;
	}

	@Override
	protected String getShareImageUrl() {
		// Empty becomes null because shareImage tests only for null, so an empty URL still gets
		// the bundled logo.
		return org.apache.commons.lang.StringUtils.isEmpty(imageUrl) ? null : imageUrl;
	}

	@Override
	protected String buildShareUrl(String media) {
		// urlBase, medium and source have no defaults here and are set only through their setters.
		return ShareUtils.appendUtmParams(urlBase, media, this.medium, source);
	}

	@Override
	protected String getShareSource() {
		return source;
	}

	@Override
	protected String buildShareText(String summary) {
		return getShareDescription() + summary;
	}

	@Override
	public List<ShareAction> getShareActions() {
		// A null or empty list gives five default platforms with Weixin friends first; a list that
		// was set is returned as is and also limits which actions share accepts.
		return CommonUtils.isNullOrEmpty(actions) ? Arrays.asList(ShareAction.WEIXIN_FRIEND, ShareAction.WEIXIN_TIMELINE,
				ShareAction.QZONE, ShareAction.QQ, ShareAction.SINA_WEIBO) : actions;
	}
}
