/*
 * Shows the current user's gifts: a header grid with one cell per gift item and its count, and
 * list rows below. onCreate fills both from the local user gift DAO, then asks the user service to
 * load the gifts; a successful ToggleSwitch event reads the DAO again and redraws. The refresh and
 * load-more handlers keep a reference to this activity and trigger further loads, while the
 * ToggleSwitch handler settles the list's indicators.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.entity.gift.UserGift;
import com.qualeto.android.goddess.model.event2.ToggleSwitch;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.adapter.UserGiftDetailAdapter;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class MyGiftsActivity extends BaseActivity {

	@Bind(R.id.list)
	XListView list;
	@Bind(R.id.empty)
	TextView empty;

	/**
	 * Package-private because MyGiftsLoadMoreHandler reads the last gift's creation time from it.
	 */
	UserGiftDetailAdapter adapter;

	/**
	 * Grid inside the list header; found once in setupList and refilled by each showGifts.
	 */
	GridLayout giftsLayout;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyGiftsActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_gifts_activity);
		ButterKnife.bind(this);
		setupList();
		// Shows the DAO's cached data before the load is requested on the next line.
		loadGifts();
		app.getUserService().loadMyGifts();
	}

	private void setupList() {
		list.setEmptyView(empty);
		View headView = LayoutInflater.from(this).inflate(R.layout.user_gifts_list_header, list, false);
		giftsLayout = (GridLayout)headView.findViewById(R.id.gift_layout);
		adapter = new UserGiftDetailAdapter(this);
		list.addHeaderView(headView);
		list.setAdapter(adapter);
		list.setOnRefreshListener(new MyGiftsRefreshHandler(this));
		list.setOnLoadMoreListener(new MyGiftsLoadMoreHandler(this));
	}

	public void onEvent(ToggleSwitch toggleSwitch) {
		// Indicators are reset whether or not the load succeeded; only success redraws.
		list.setLoadingMore(false);

		list.setLoadMoreEnabled(toggleSwitch.isEnabled());
		list.stopRefresh();
		
		if (toggleSwitch.isSuccess()) {
			loadGifts();
		}
	}
	
	private void loadGifts() {
		UserGift mine = app.getUserGiftDao().getUserGift(app.getCurrentUser().getId());
		// With no cached record, both grid and list stay unchanged.
		if (mine != null){
			// A null or empty gift list keeps the adapter's current rows rather than clearing
			// them.
			if (!CommonUtils.isNullOrEmpty(mine.getGifts())) {
				adapter.setGifts(mine.getGifts());
			}
			showGifts(mine);
		}
	}

	private void showGifts(UserGift userGift) {
		// Clearing first keeps repeated calls from stacking duplicate cells.
		giftsLayout.removeAllViews();
		for (int i = 0; i < userGift.getGiftItemIds().size(); i++) {
			String itemId = userGift.getGiftItemIds().get(i);
			// getGiftItemIds and getGiftCounts are read as parallel lists at index i; an id with
			// no settings entry is skipped.
			GiftItem item = app.getSettingsDao().getGiftItem(itemId);
			if (item != null) {
				GridLayout.LayoutParams layoutParam  = new GridLayout.LayoutParams();
				// The column comes from the position in the id list, so i = 0, 1, 2, 3 go to
				// columns 0, 1, 2, 0, and a skipped id still uses up its index.
				layoutParam.columnSpec = GridLayout.spec(i%3);
				// 每个item的宽度=屏幕宽度-两边的padding/3
				layoutParam.width = (getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(32.0F))/3;
				giftsLayout.addView(createGiftView(item, userGift.getGiftCounts().get(i)), layoutParam);
			}
		}
	}

	private View createGiftView(GiftItem item, Long count) {
		View giftItemView = LayoutInflater.from(this).inflate(R.layout.gift_layout_item, giftsLayout, false);
		SimpleDraweeView giftImage = (SimpleDraweeView) giftItemView.findViewById(R.id.gift_icon);
		giftImage.setImageURI(Uri.parse(item.getImage().getUrl()));
		// Same screen: (1080 - 96 - 45) / 3 = 313 px, applied to height as well so the icon stays
		// square.
		int width = (getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(32.0F) - 45)/3;
		giftImage.getLayoutParams().width = width;
		giftImage.getLayoutParams().height = width;
		((TextView) giftItemView.findViewById(R.id.gift_count)).setText("x" + CommonUtils.formatBadgeCount(count.intValue()));
		((TextView) giftItemView.findViewById(R.id.gift_name)).setText(item.getName());

		return giftItemView;
	}

}
