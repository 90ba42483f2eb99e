/*
 * Debug screen that lists per-name request counts and byte totals from TrafficRecorder, followed
 * by this app's counters from TrafficStats for its own uid. refresh clears and rebuilds all rows.
 * Only the first row has a listener and the tag CLICK_ID_REFRESH, so tapping it reruns refresh.
 * metrics is filled before refresh because addHeader uses it for padding.
 */
package com.qualeto.android.goddess.debug;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.ui.widget.OnSectionTextClickListener;

import java.text.DecimalFormat;
import java.util.List;

public class DebugTrafficActivity extends BaseActivity implements OnSectionTextClickListener {

	private static final int CLICK_ID_REFRESH = 1;
	private DisplayMetrics metrics;
	private LinearLayout container;

	public static void start(Context context) {
		Intent intent = new Intent(context, DebugTrafficActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		container = (LinearLayout) findViewById(R.id.container);
		refresh();
	}

	private void refresh() {
		container.removeAllViews();
		SectionTextItemView sectionTextItemView = new SectionTextItemView(this);
		sectionTextItemView.setName("点击刷新");
		sectionTextItemView.setListener(this);
		sectionTextItemView.setTag(CLICK_ID_REFRESH);
		container.addView(sectionTextItemView);

		addHeader("请求统计：");

		// getEntries builds a new list from HashMap values, so row order follows map iteration and
		// not name or insertion order.
		List<TrafficEntry> trafficEntries = TrafficRecorder.getInstance().getEntries();
		for (int i = 0; i < trafficEntries.size(); ++i) {
			TrafficEntry trafficEntry = trafficEntries.get(i);
			// For example, an entry named "voice" with count 3 and 2048 bytes shows as "[3]
			// voice：2k".
			addItem("[" + trafficEntry.getCount() + "] " + trafficEntry.getName() + "：" + formatBytes(trafficEntry.getTotalBytes()));
		}

		addNetworkStats();
	}

	private void addNetworkStats() {
		addHeader("开机到现在的示例应用的流量统计：");
		// TrafficStats returns UNSUPPORTED (-1) on devices without per-uid stats, which would show
		// here as "-1b".
		addItem("recv：" + formatBytes(TrafficStats.getUidRxBytes(android.os.Process.myUid())));
		addItem("send：" + formatBytes(TrafficStats.getUidTxBytes(android.os.Process.myUid())));
		addItem("recv_packets：" + TrafficStats.getUidRxPackets(android.os.Process.myUid()));
		addItem("send_packets：" + TrafficStats.getUidTxPackets(android.os.Process.myUid()));
	}

	private void addHeader(String text) {
		TextView textView = new TextView(this);
		textView.setPadding(ViewUtils.dpToPixels(metrics, 16.0F), 4, ViewUtils.dpToPixels(metrics, 16.0F), 4);
		textView.setText(text);
		container.addView(textView);
	}

	/**
	 * These rows get no listener and no tag, so tapping them never reaches onTextItemClick.
	 */
	private void addItem(String text) {
		SectionTextItemView sectionTextItemView = new SectionTextItemView(this);
		sectionTextItemView.setName(text);
		container.addView(sectionTextItemView);
	}

	/**
	 * Same thresholds as the memory screen, using integer comparisons: 3145728 becomes "3m", 1536
	 * becomes "1.5k", and exactly 1024 stays "1024b".
	 */
	private String formatBytes(long bytes) {
		DecimalFormat df = new DecimalFormat("#.##");
		if (bytes > 1024 * 1024) {
			return df.format(bytes / (1024.0 * 1024.0)) + "m";
		}
		if (bytes > 1024) {
			return df.format(bytes / 1024.0) + "k";
		}
		return df.format(bytes) + "b";
	}

	@Override
	public void onTextItemClick(SectionTextItemView sectionTextItemView) {
		// Only the refresh row sets a tag, so this unboxing cast is only reached for that row.
		int tag = (Integer) sectionTextItemView.getTag();
		switch (tag) {
		case CLICK_ID_REFRESH:
			refresh();
			break;
		}
	}
}
