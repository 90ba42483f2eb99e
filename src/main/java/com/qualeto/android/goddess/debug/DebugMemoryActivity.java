/*
 * Debug screen that shows Java runtime and native heap sizes, followed by the names held in
 * ActivityTracker. refresh clears the container and rebuilds every row from current values, so the
 * screen is a snapshot. Only the row tagged CLICK_ID_REFRESH does anything on click: it asks for
 * garbage collection and then rebuilds the screen. metrics is filled in onCreate before refresh,
 * because addHeader needs it to compute padding.
 */
package com.qualeto.android.goddess.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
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

public class DebugMemoryActivity extends BaseActivity implements OnSectionTextClickListener {

	/**
	 * Tag of the gc row; every other row carries tag 0, which onTextItemClick ignores.
	 */
	private static final int CLICK_ID_REFRESH = 1;

	private LinearLayout container;
	private DisplayMetrics metrics;

	public static void start(Context context) {
		Intent intent = new Intent(context, DebugMemoryActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug);

		container = (LinearLayout) findViewById(R.id.container);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		refresh();
	}

	private void refresh() {
		container.removeAllViews();
		addHeader("Runtime信息：");
		addItem("maxMemory：" + formatBytes(Runtime.getRuntime().maxMemory()), 0);
		addItem("totalMemory：" + formatBytes(Runtime.getRuntime().totalMemory()), 0);
		addItem("freeMemory：" + formatBytes(Runtime.getRuntime().freeMemory()), 0);
		addHeader("NativeHeap信息：");
		addItem("NativeHeapSize：" + formatBytes(Debug.getNativeHeapSize()), 0);
		addItem("NativeHeapAllocatedSize：" + formatBytes(Debug.getNativeHeapAllocatedSize()), 0);
		addItem("NativeHeapFreeSize：" + formatBytes(Debug.getNativeHeapFreeSize()), 0);

		// An empty header only adds a padded gap above the gc row.
		addHeader("");
		addItem("执行gc查看内存泄露, 多执行几次", CLICK_ID_REFRESH);

		addHeader("以下Activity可能存在内存泄露：");
		List<String> activityNames = ActivityTracker.getInstance().getActivityNames();
		for (int i = 0; i < activityNames.size(); ++i) {
			String name = activityNames.get(i);
			// Names starting with "Debug" (these debug screens) and "NavigationActivity" are left
			// out of the list.
			if (org.apache.commons.lang.StringUtils.startsWith(name, "Debug")) {
				continue;
			}
			if (org.apache.commons.lang.StringUtils.startsWith(name, "NavigationActivity")) {
				continue;
			}
			addItem(name, 0);
		}
	}

	private void addHeader(String text) {
		TextView textView = new TextView(this);
		// Horizontal padding is 16dp converted to pixels, while vertical padding is 4 raw pixels.
		textView.setPadding(ViewUtils.dpToPixels(metrics, 16.0F), 4, ViewUtils.dpToPixels(metrics, 16.0F), 4);
		textView.setText(text);
		container.addView(textView);
	}

	private void addItem(String text, int clickId) {
		SectionTextItemView sectionTextItemView = new SectionTextItemView(this);
		sectionTextItemView.setName(text);
		sectionTextItemView.setTag(clickId);
		sectionTextItemView.setListener(this);
		container.addView(sectionTextItemView);
	}

	/**
	 * Divides only when the value is strictly above a threshold: 1572864 becomes "1.5m", 2048
	 * becomes "2k", and 1024 stays "1024b".
	 */
	private String formatBytes(long bytes) {
		DecimalFormat df = new DecimalFormat("#.##");
		if (bytes > 1048576.0) {
			return df.format(bytes / 1048576.0) + "m";
		}
		if (bytes > 1024.0) {
			return df.format(bytes / 1024.0) + "k";
		}
		return df.format(bytes) + "b";
	}

	@Override
	public void onTextItemClick(SectionTextItemView sectionTextItemView) {
		// The tag was stored as an int and comes back boxed, so this cast unboxes it.
		int tag = (Integer) sectionTextItemView.getTag();
		switch (tag) {
		case CLICK_ID_REFRESH:
			// System.gc only requests a collection, and the rebuilt rows show the sizes as they
			// stand afterwards.
			System.gc();
			refresh();
			break;
		}
	}
}
