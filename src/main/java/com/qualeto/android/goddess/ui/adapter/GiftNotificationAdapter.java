/*
 * Lists gift notifications, one row each. A row shows the sender's avatar and nick, the send time,
 * the gift's image and name looked up in local settings, and the payment and charm values. It also
 * has an accept button whose label and state follow the gift status, plus an unread marker. Rows
 * are recycled through ViewHolder instances kept as the view tag. Taps on the accept button and
 * the avatar come back to this adapter as the single click listener and are forwarded to the
 * registered ItemActionListener.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.model.entity.gift.GiftStatus;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftNotificationAdapter extends BaseAdapter implements View.OnClickListener {
	
	/**
	 * setNotifications copies into this list, so later changes to the caller's list do not alter
	 * the rows.
	 */
	private List<GiftNotification> notifications = new ArrayList<GiftNotification>();
	/**
	 * May stay null, in which case clicks are ignored.
	 */
	private ItemActionListener listener;
	
	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Replaces the whole content and asks the list to redraw; an empty argument leaves no rows.
	 */
	public void setNotifications(List<GiftNotification> allNotifications) {
		notifications.clear();
		notifications.addAll(allNotifications);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return getNotification(position);
	}
	
	public GiftNotification getNotification(int position) {
		return notifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an id does not follow its notification if the list
		// order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with the parent for layout params but not attached, since the list view
			// adds the row itself.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_notification_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A recycled row is fully rebound here, so every view set in bindNotification is set on
		// each branch.
		holder.bindNotification(getNotification(position));
		
		// The notification is kept as the tag on both clickable views so onClick can tell which
		// row was tapped without tracking positions.
		holder.accept.setTag(getNotification(position));
		holder.avatar.setTag(getNotification(position));
		
		holder.accept.setOnClickListener(this);
		holder.avatar.setOnClickListener(this);
		
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// One listener serves both views; the view id picks the action, and the avatar path passes
		// on the gift sender's user.
		if (view.getId() == R.id.accept) {
			if (listener != null) {
				listener.onGiftNotificationClicked((GiftNotification) view.getTag());
			}
		} else if (view.getId() == R.id.avatar) {
			if (listener != null) {
				listener.onUserClicked(((GiftNotification) view.getTag()).getGift().getSender());
			}
		}
	}
	
	static class ViewHolder {
		
		@Bind(R.id.avatar)
		AvatarView avatar;
		
		@Bind(R.id.sender)
		TextView sender;
		
		@Bind(R.id.short_desc)
		TextView shortDesc;
		
		@Bind(R.id.gift_image)
		SimpleDraweeView giftImage;
		
		@Bind(R.id.gift_name)
		TextView giftName;
		
		@Bind(R.id.gift_desc)
		TextView giftDesc;
		
		@Bind(R.id.accept)
		Button accept;
		
		@Bind(R.id.read_flag)
		ImageView readFlag;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
		void bindNotification(GiftNotification notification) {
			User sender = notification.getGift().getSender();
			
			avatar.setImageUrl(sender.getAvatar().getUrl());
			this.sender.setText(sender.getNick());
			// DateFormatter renders the creation time, which is followed by a fixed caption.
			shortDesc.setText(DateFormatter.format(notification.getCreationTime()) + " 送你礼物");
			// The gift item is looked up locally by id. If it is missing, the image and name are
			// cleared.
			GiftItem giftItem = AppModelManager.getInstance().getSettingsDao().getGiftItem(notification.getGift().getGiftItemId());
			if (giftItem != null) {
				giftImage.setImageURI(Uri.parse(giftItem.getImage().getUrl()));
				giftName.setText(giftItem.getName());
			} else {
				// The cast picks the Uri overload of setImageURI and clears any image left over
				// from a recycled row.
				giftImage.setImageURI((Uri) null);
				giftName.setText("");
			}
			// Payment amount and charm score are joined into one line with fixed labels.
			giftDesc.setText(notification.getGift().getPaymentAmount() + "诚意金 魅力值+" + notification.getGift().getCharmScore());
			
			// Only WAIT_FOR_ACCEPT leaves the button enabled; ACCEPTED and every other status
			// disable it, each with its own label.
			if (notification.getStatus() == GiftStatus.ACCEPTED) {
				accept.setText("已签收");
				accept.setEnabled(false);
			} else if (notification.getStatus() == GiftStatus.WAIT_FOR_ACCEPT) {
				accept.setText("签收");
				accept.setEnabled(true);
			} else {
				accept.setText("已退还");
				accept.setEnabled(false);
			}
			
			// The unread marker shows only when isRead is false.
			ViewUtils.setViewVisibility(readFlag, notification.isRead() ? View.GONE : View.VISIBLE);
		}
		
	}

}
