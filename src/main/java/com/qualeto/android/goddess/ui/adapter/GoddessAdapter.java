package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCardView;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

/**
 * Shows a flat list of users as rows of three cards. getCount and getUsersAt split the list into
 * groups of three. getView picks one of two layouts per row, resizes the cards, binds each user,
 * and hides the divider under the last row. Every fourth row, starting with the first, gets a
 * large first card with the other two stacked beside it, and the remaining rows use three equal
 * cards. Card sizes are computed once from the screen width at construction.
 */
public class GoddessAdapter extends BaseAdapter {
	
	private List<User> users = Lists.newArrayList();
	private int cardSize;
	private int largeCardWidth;
	private int smallCardWidth;
	private int cardMarginLeft;
	private LayoutInflater inflater;
	
	public GoddessAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		
		int screenWidth = ViewUtils.getScreenWidth();
		// With a 1080px screen and dpToPx(2.0F) returning 4: small = (1080 - 8) / 3 = 357, large =
		// 1080 - 357 - 4 = 719, and cardMarginLeft = (719 - 4) / 2 = 357.
		smallCardWidth = (screenWidth - ViewUtils.dpToPx(2.0F) * 2) / 3;
		largeCardWidth = screenWidth - smallCardWidth - ViewUtils.dpToPx(2.0F);
		cardSize = smallCardWidth;
		cardMarginLeft = (largeCardWidth - ViewUtils.dpToPx(2.0F)) / 2;
	}
	
	public void setUsers(List<User> users) {
		this.users.clear();
		this.users.addAll(users);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Rounds up so a partial last row counts: 7 users give ceil(7 / 3.0) = 3 rows.
		return (int) Math.ceil(users.size() / 3d);
	}

	@Override
	public Object getItem(int position) {
		return getUsersAt(position);
	}

	public List<User> getUsersAt(int position) {
		List<User> thisRowUsers = Lists.newArrayList();
		// Starts at position * 3 and stops after three users or at the list end, so position 2
		// with 7 users yields only the user at index 6.
		for (int i = position * 3,count = 0; i < users.size() && count < 3; i++,count++) {
			thisRowUsers.add(users.get(i));
		}
		return thisRowUsers;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.goddess_item_view, parent, false);
			ViewHolder viewHolder = new ViewHolder(convertView);
			// The holder is stored under the R.id.view_holder key rather than the plain tag.
			convertView.setTag(R.id.view_holder, viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) convertView.getTag(R.id.view_holder);
		List<User> thisRowUsers = getUsersAt(position);
		// Rows 0, 4, 8 and so on use the large-first layout.
		if ((position % 4) == 0) {
			layoutLargeFirst(thisRowUsers, holder);
		} else {
			layoutUniform(thisRowUsers, holder);
		}
		bindCards(thisRowUsers, holder);
		// Hides the divider only on the last row; recycled rows get it back.
		ViewUtils.setViewVisibility(holder.lineView, position == getCount() - 1 ? View.GONE : View.VISIBLE);
		
		return convertView;
	}
	
	private void layoutLargeFirst(List<User> users, ViewHolder holder) {
		setViewSize(holder.firstView, largeCardWidth, largeCardWidth);
		// Here the second and third cards are cardSize wide and cardMarginLeft high, so the two
		// stacked together roughly match the large card's height.
		setViewSize(holder.secondView, cardSize, cardMarginLeft);
		setViewSize(holder.thirdView, cardSize, cardMarginLeft);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.secondView.getLayoutParams();
		// Both rules are set in each layout because a recycled row may come from the other layout,
		// and passing 0 switches a rule off; here the second card aligns to the parent's right
		// instead of centering.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
	}
	
	private void layoutUniform(List<User> users, ViewHolder holder) {
		setViewSize(holder.firstView, smallCardWidth, smallCardWidth);
		setViewSize(holder.secondView, smallCardWidth, smallCardWidth);
		setViewSize(holder.thirdView, smallCardWidth, smallCardWidth);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.secondView.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
	}
	
	private void bindCards(List<User> users, ViewHolder holder) {
		// Positions a short row cannot fill are passed to setUser as null.
		User firstUser = users.size() > 0 ? users.get(0) : null;
		User secondUser = users.size() > 1 ? users.get(1) : null;
		User thirdUser = users.size() > 2 ? users.get(2) : null;
		
		holder.firstView.setUser(firstUser);
		holder.secondView.setUser(secondUser);
		holder.thirdView.setUser(thirdUser);
	}
	
	private void setViewSize(View view, int widthPx, int heightPx) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = widthPx;
		layoutParams.height = heightPx;
		// Reassigning the params makes the view request a new layout at the changed size.
		view.setLayoutParams(layoutParams);
	}
	
	static class ViewHolder {
		
		@Bind(R.id.first_view)
		GoddessCardView firstView;
		
		@Bind(R.id.second_view)
		GoddessCardView secondView;
		
		@Bind(R.id.third_view)
		GoddessCardView thirdView;
		
		@Bind(R.id.line_view)
		View lineView;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
	}

}
