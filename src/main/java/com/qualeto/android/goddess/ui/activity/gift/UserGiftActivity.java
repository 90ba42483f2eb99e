/*
 * Shows a grid of the gifts one user has received. start puts the user id into the intent,
 * onCreate reads it back and asks the user service to load that user's gifts, and a successful
 * GiftCountMap event redraws the grid as three columns with one cell per gift item and its count.
 * A failed event leaves the grid as it was.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.event2.GiftCountMap;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ViewUtils;

/**
 * Description:显示指定用户收到的礼物
 */
public class UserGiftActivity extends BaseActivity {

	@Bind(R.id.gifts_layout)
	GridLayout giftsLayout;

	/**
	 * Read from the "user_id" extra; getStringExtra gives null if the activity was started without
	 * it.
	 */
	private String userId;

	public static void start(Activity activity, String userId) {
		Intent intent = new Intent(activity, UserGiftActivity.class);
		intent.putExtra("user_id", userId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gifts_fragment);
		ButterKnife.bind(this);
		userId = getIntent().getStringExtra("user_id");
		app.getUserService().loadUserGifts(userId);
	}
	
	public void onEvent(GiftCountMap event) {
		if (event.isSuccess()) {
			showGifts(event.getGiftCounts());
		}
	}

	/**
	 * Cells follow the ArrayMap's index order; keySet().size() is the entry count, and keyAt with
	 * get pairs each item with its count.
	 */
	private void showGifts(ArrayMap<GiftItem, Long> giftCounts) {
		// Clearing first makes a second event replace the cells rather than append to them.
		giftsLayout.removeAllViews();
		for (int i = 0; i < giftCounts.keySet().size(); i++) {
			GiftItem item = giftCounts.keyAt(i);
			GridLayout.LayoutParams layoutParam  = new GridLayout.LayoutParams();
			// Entries 0, 1, 2 land in columns 0, 1, 2 and entry 3 wraps back to column 0.
			layoutParam.columnSpec = GridLayout.spec(i%3);
			// 每个item的宽度=屏幕宽度-两边的padding/3
			layoutParam.width = (getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(32.0F))/3;
			giftsLayout.addView(createGiftView(item, giftCounts.get(item)), layoutParam);
		}
	}
	
	private View createGiftView(GiftItem item, Long count) {
		View giftItemView = LayoutInflater.from(this).inflate(R.layout.gift_layout_item, giftsLayout, false);
		SimpleDraweeView giftImage = (SimpleDraweeView) giftItemView.findViewById(R.id.gift_icon);
		giftImage.setImageURI(Uri.parse(item.getImage().getUrl()));
		// On a 1080 px screen where 32 dp is 96 px the icon is (1080 - 96 - 45) / 3 = 313 px, used
		// for height too so it stays square.
		int width = (getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(32.0F) - 45)/3;
		giftImage.getLayoutParams().width = width;
		giftImage.getLayoutParams().height = width;
		((TextView) giftItemView.findViewById(R.id.gift_count)).setText("x" + CommonUtils.formatBadgeCount(count.intValue()));
		((TextView) giftItemView.findViewById(R.id.gift_name)).setText(item.getName());
		
		return giftItemView;
	}

}
