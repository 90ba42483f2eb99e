/*
 * Lists gifts in the same row layout as gift notifications. Each row shows the sender, the time,
 * the gift image and name from local settings, and the payment and charm values, while the accept
 * button and unread marker are hidden. Tapping a sender's avatar opens UserDetailActivity for that
 * sender through the activity passed to the constructor.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.app.Activity;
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
import com.qualeto.android.goddess.model.Gift;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGiftDetailAdapter extends BaseAdapter implements View.OnClickListener {
	
	private List<Gift> gifts = new ArrayList<Gift>();
	private Activity activity;
	
	public UserGiftDetailAdapter(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * A null or empty list is ignored, so the previously shown gifts stay and no redraw is
	 * requested.
	 */
	public void setGifts(List<Gift> allGifts) {
		if (!CommonUtils.isNullOrEmpty(allGifts)) {
			gifts.clear();
			gifts.addAll(allGifts);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return getGift(position);
	}
	
	public Gift getGift(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Reuses the gift notification row layout; bindGift hides the controls that do not
			// apply here.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_notification_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.bindGift(getGift(position));
		
		// The Gift is kept on the avatar so onClick can read the sender of whichever row was
		// tapped.
		holder.avatar.setTag(getGift(position));
		holder.avatar.setOnClickListener(this);
		
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Only the avatar registers this listener, so every click is handled as a tap on a sender.
		UserDetailActivity.start(activity, ((Gift) view.getTag()).getSender().getId());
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
		
		void bindGift(Gift gift) {
			User sender = gift.getSender();
			
			avatar.setImageUrl(sender.getAvatar().getUrl());
			this.sender.setText(sender.getNick());
			shortDesc.setText(DateFormatter.format(gift.getCreationTime()) + " 送你礼物");
			
			// A gift item missing from local settings clears the image and name.
			GiftItem giftItem = AppModelManager.getInstance().getSettingsDao().getGiftItem(gift.getGiftItemId());
			if (giftItem != null) {
				giftImage.setImageURI(Uri.parse(giftItem.getImage().getUrl()));
			} else {
				// The cast selects the Uri overload and clears an image left on a recycled row.
				giftImage.setImageURI((Uri) null);
			}
			
			giftDesc.setText(gift.getPaymentAmount() + "诚意金 魅力值+" + gift.getCharmScore());
			
			// Both views are hidden on every bind because the layout is shared with the
			// notification list.
			ViewUtils.setViewVisibility(readFlag, View.GONE);
			ViewUtils.setViewVisibility(accept, View.GONE);
			
			if (giftItem != null) {
				giftName.setText(giftItem.getName());
			} else {
				giftName.setText("");
			}
		}
		
	}

}
