/*
 * Extends the image-handling activity to start posting a call. A picked image path opens
 * PostCallActivity, and a result with request code 64 opens it with the returned coordinates.
 * showCreateCallDialog checks two configured minimums in order, liked count and then album photos.
 * It shows the hint dialog for the first unmet one, or the call dialog when both are met. All
 * three dialogs are built once and reused.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Dialog;
import android.content.Intent;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.call.CallDialog;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseCallImageHandlerActivity extends BaseImageHandlerActivity
{
	private static Logger logger = LoggerFactory.getLogger(BaseCallImageHandlerActivity.class);

	private Dialog callDialog;
	private EventAwareAlertBuilder likeCountDialog;
	private EventAwareAlertBuilder albumCountDialog;

	@Override
	protected void handleImage(String imagePath)
	{
		// A null or empty path shows a toast instead of opening the post screen.
		if (org.apache.commons.lang.StringUtils.isEmpty(imagePath))
		{
			ToastUtils.showToastResId(R.string.handle_image_null);
		}
		else
		{
			PostCallActivity.start(this, imagePath);
		}
	}

	public void showCreateCallDialog()
	{
		// Example: with a liked-count minimum of 5, a user at 4 sees the like-count dialog
		// whatever their photos. At 5 or more, a null photo list or one shorter than the album
		// minimum shows the album dialog.
		if (app.getCurrentUser().getDetail().getLikedCount() < app.getSettingsDao().getAppConfig().getMinCreateCallLikeCount())
		{
			getLikeCountDialog().show();
		}
		else
		{
			List<Album> albums = app.getCurrentUser().getDetail().getPhotos();

			if (albums == null || albums.size() < app.getSettingsDao().getAppConfig().getMinCreateCallAlbumCount())
			{
				getAlbumCountDialog().show();
			}
			else
			{
				getCallDialog().show();
			}
		}

	}

	public Dialog getCallDialog()
	{
		if (callDialog == null)
		{
			callDialog = new CallDialog(this, new CallImageActionListener(this));
		}
		return callDialog;
	}

	// 喜欢达人数量不够提示dialog
	public EventAwareAlertBuilder getLikeCountDialog()
	{
		if (likeCountDialog == null)
		{
			likeCountDialog = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), getEventManager());
			// The minimum goes into the message when the dialog is first built, so later config
			// changes don't reach this cached dialog.
			likeCountDialog.setMessage(getString(R.string.create_call_like_count_hint,
					app.getSettingsDao().getAppConfig().getMinCreateCallLikeCount()));
			likeCountDialog.setNegativeButton(R.string.btn_cancel, null);
			likeCountDialog.setPositiveButton(R.string.btn_ok, new ProfileDialogClickListener(this));
		}

		return likeCountDialog;
	}

	// 相册数量不够提示dialog
	public EventAwareAlertBuilder getAlbumCountDialog()
	{
		if (albumCountDialog == null)
		{
			albumCountDialog = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), getEventManager());
			albumCountDialog.setMessage(getString(R.string.create_call_album_count_hint,
					app.getSettingsDao().getAppConfig().getMinCreateCallAlbumCount()));
			albumCountDialog.setNegativeButton(R.string.btn_cancel, null);
			albumCountDialog.setPositiveButton(R.string.btn_ok, new BaseCallImageDialogListener(this));
		}
		return albumCountDialog;
	}

	@Override
	protected void onActivityResult(int requestCode, Intent data)
	{
		super.onActivityResult(requestCode, data);
		switch (requestCode)
		{
			case 64:
				// Latitude and longitude default to 0 when those extras are absent.
				PostCallActivity.startWithLocation(this, data.getStringExtra("imagePath"),
						data.getDoubleExtra("latitude", 0),
						data.getDoubleExtra("longitude", 0));
				break;
			default:
				break;
		}
	}
}
