/*
 * Load-more listener that turns the last gift row's creation time getTime() value into a decimal
 * string, e.g. 1234 becomes "1234", and passes it to the user service's loadGiftsOf as the paging
 * cursor.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class MyGiftsLoadMoreHandler implements OnLoadMoreListener {

	final MyGiftsActivity activity;

	MyGiftsLoadMoreHandler(MyGiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.app.getUserService()
				.loadGiftsOf("" + activity.adapter.getGift(activity.adapter.getCount() - 1).getCreationTime().getTime());
	}

}
