/*
 * Debug menu screen that builds one clickable row for each DebugSection value and opens the
 * traffic or memory debug screen when a row is tapped. populateSections runs after setContentView
 * because it looks up the container inside that layout. Each row's label comes from the section,
 * and its tag holds the section value.
 */
package com.qualeto.android.goddess.debug;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.ui.widget.OnSectionTextClickListener;

public class DebugActivity extends BaseActivity implements OnSectionTextClickListener {

	private LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug);

		populateSections();
	}

	private void populateSections() {
		container = (LinearLayout) findViewById(R.id.container);
		int count = DebugSection.values().length;
		for (int i = 0; i < count; ++i) {
			SectionTextItemView sectionTextItemView = new SectionTextItemView(this);
			sectionTextItemView.setName(DebugSection.values()[i].getLabel());
			// The tag carries the enum value itself, so onTextItemClick can cast it back and
			// switch on it.
			sectionTextItemView.setTag(DebugSection.values()[i]);
			sectionTextItemView.setListener(this);
			container.addView(sectionTextItemView);
		}
	}

	@Override
	public void onTextItemClick(SectionTextItemView sectionTextItemView) {
		DebugSection section = (DebugSection) sectionTextItemView.getTag();
		switch (section) {
		case TRAFFIC:
			DebugTrafficActivity.start(this);
			break;
		case MEMORY:
			DebugMemoryActivity.start(this);
			break;
		}
	}
}
