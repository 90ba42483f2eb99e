/*
 * Opens the full image viewer for a tapped image message, passing a one-item album built from the
 * message's large and thumbnail image data.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgImgBase;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;

import java.util.ArrayList;

class ImageMessageClickListener implements View.OnClickListener {
	
	final ImageChatItemBuilder itemBuilder;

	ImageMessageClickListener(ImageChatItemBuilder itemBuilder) {
		this.itemBuilder = itemBuilder;
	}

	@Override
	public void onClick(View view) {
		// The tag is the ChatMessage set by ImageChatItemBuilder; the item must be an image-base
		// message or the casts fail.
		ChatMessage message = (ChatMessage) view.getTag();
		ChatMsgImgBase imgMsg = (ChatMsgImgBase) message.getChatMsgItem();

		// Nothing opens when the large image url is null or empty.
		if (org.apache.commons.lang.StringUtils.isEmpty(imgMsg.getUrl()))
			return;
		// 展示图片Activity 使用大图Url
		Image bigImage = new Image(imgMsg.getUrl(), imgMsg.getWidth(), imgMsg.getHeight());
		Image thumbImage = new Image(imgMsg.getThumbUrl(), imgMsg.getThumbWidth(), imgMsg.getThumbHeight());
		Album album = new Album(null, bigImage, thumbImage);
		ArrayList<Album> albums = Lists.newArrayList(album);
		// Index 0 selects the only album in the list.
		ImagesActivity.start(itemBuilder.context, albums, 0);
	}
}
