/*
 * Builds the content part of image chat rows: it sizes a container to the picture, then loads
 * either a local file or a remote thumbnail into it. Size limits come from dimension resources
 * read once in the constructor. Each row's view holder travels with its view in a keyed tag, so
 * recycled views skip inflation. While a message has no url, the local file is shown, with its
 * bounds read from the file and turned to match its EXIF orientation.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgImgBase;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

class BaseImageChatItemBuilder extends BaseChatItemBuilder {
	private int curtainMargin;
	private int thumbMaxHeight;
	private int thumbMaxWidth;
	private int thumbMinHeight;
	private int thumbCornerRadius;

	public BaseImageChatItemBuilder(Context context, DisplayMetrics displayMetrics) {
		super(context, displayMetrics);
		Resources res = context.getResources();

		curtainMargin = res.getDimensionPixelOffset(2131230736);
		thumbMinHeight = res.getDimensionPixelOffset(2131230734);
		thumbMaxWidth = res.getDimensionPixelOffset(2131230737);
		thumbMaxHeight = res.getDimensionPixelOffset(2131230735);
		thumbCornerRadius = res.getDimensionPixelOffset(2131230755);
	}

	@Override
	public View createContentView(ChatMessage chatMessage, View convertView, ViewGroup parent) {
		// A recycled convertView must be one built here, since its holder is read back from the
		// R.id.chat_item_viewholder tag.
		if (convertView == null) {
			convertView = inflater.inflate(2130903118, parent, false);
			BaseImageChatItemBuilder$ImageChatItemViewHolder viewHolder = new BaseImageChatItemBuilder$ImageChatItemViewHolder(
					this, convertView);
			convertView.setTag(R.id.chat_item_viewholder, viewHolder);
		}
		BaseImageChatItemBuilder$ImageChatItemViewHolder viewHolder = (BaseImageChatItemBuilder$ImageChatItemViewHolder) convertView
				.getTag(R.id.chat_item_viewholder);
		// The cast requires the message to carry a ChatMsgImgBase item.
		ChatMsgImgBase chatMsgItem = (ChatMsgImgBase) chatMessage
				.getChatMsgItem();

		ImageView imageView = viewHolder.imageView;

		// The curtain shows only for messages this user sent whose status is not 0; received
		// messages never show it.
		int status = chatMessage.getStatus();

		// 绑定幕布
		ViewUtils.setViewVisibility(viewHolder.curtainView, (chatMessage.isSend() && (status != 0)) ? View.VISIBLE : View.GONE);

		// 绑定图片
		if (StringUtils.isEmpty(chatMsgItem.getUrl())) {
			// Runs when StringUtils.isEmpty accepts the url. Clearing the drawable first stops a recycled row
			// from showing the previous image while the local file loads.
			imageView.setImageDrawable(null);
			String localFilePath = chatMsgItem.getLocalPath();
			String localImagePath = FileUtils.toUriString(localFilePath);
			// Only the file's header is read here; its width and height size the container before
			// the URI is set.
			BitmapFactory.Options options = readImageBounds(localFilePath,
					chatMsgItem.getImageExifOrientation());
			ImageUtils.resizeView(viewHolder.containerView, options.outWidth,
					options.outHeight, thumbMaxHeight, thumbMinHeight, thumbMaxWidth,
					curtainMargin);
			imageView.setImageURI(Uri.parse(localImagePath));
		} else {
			// With a url present, the size stored in the message drives the layout, and only the
			// thumbnail url is loaded.
			ImageUtils.resizeView(viewHolder.containerView, chatMsgItem.getWidth(),
					chatMsgItem.getHeight(), thumbMaxHeight, thumbMinHeight,
					thumbMaxWidth, curtainMargin);
			imageView.setImageURI(Uri.parse(chatMsgItem.getThumbUrl()));
		}

		// The unkeyed tag holds the message itself, apart from the holder stored under its own
		// key.
		convertView.setTag(chatMessage);

		return convertView;
	}

	private BitmapFactory.Options readImageBounds(String localFilePath, int exifOrientation) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
		// outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(localFilePath, options);
		// A 90 or 270 degree EXIF turn swaps the axes, so a 4000x3000 file tagged ROTATE_90 is
		// reported as 3000 wide and 4000 tall.
		boolean needRotate = exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
				|| exifOrientation == ExifInterface.ORIENTATION_ROTATE_270;
		if (needRotate) {
			int temp = options.outHeight;
			options.outHeight = options.outWidth;
			options.outWidth = temp;
		}

		return options;
	}
}
