/*
 * Keeps the event screen's counter and description text in step with the ViewPager. Leading pages
 * before the events are dropped once the user scrolls past the first page, and each selected page
 * is mapped to its event index before the text is built.
 */
package com.qualeto.android.goddess.ui.activity;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCallEvent;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ResourceUtils;

class GoddessCallEventPageListener implements ViewPager.OnPageChangeListener {
	final GoddessCallEventActivity activity;

	GoddessCallEventPageListener(GoddessCallEventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Setting the same adapter again makes the pager rebuild its pages without the leading
		// items.
		if (position > 0 && activity.pagerAdapter.getLeadingItems().size() > 0) {
			activity.pagerAdapter.getLeadingItems().clear();
			activity.viewPager.setAdapter(activity.pagerAdapter);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// leading pages come before the events
		if (activity.pagerAdapter.getLeadingItems().size() > 0) {
			position --;
		}

		// With leading items, page 0 maps to -1 and is skipped; page 1 shows event 0 as "1/N".
		if (position >= 0 && activity.pagerAdapter.getEvents().size() > 0) {
			activity.indicatorView.setText((position + 1) + "/" + activity.pagerAdapter.getEvents().size());
			GoddessCallEvent e = activity.pagerAdapter.getEvents().get(position);
			String time = DateFormatter.format("HH:mm:ss", e.getCreationTime());

			StringBuilder sb = new StringBuilder(20);
			sb.append(time).append("\n");

			sb.append(e.getUser().getNick()).append(" ");
			switch (e.getEventType()) {
				case CALL_BROWSED:
					sb.append("查看了你的呼叫");
					break;
				case REPLY_RESERVED:
					sb.append("抢到了回应机会");
					break;
				case REPLIED:
					sb.append("回应了你的呼叫");
					break;
			}

			// The span covers the newline after the time plus the nick. With time 08:15:30 and
			// nick Ann the range is 8 to 12, which is the newline and Ann.
			int start = time.length();
			SpannableString ss = new SpannableString(sb);
			ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_blue_1)),
					   start, start + e.getUser().getNick().length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			activity.descView.setText(ss);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
