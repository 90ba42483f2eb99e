/*
 * Caches the child views of one section item layout, so each is found by id only once, when the
 * holder is built.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

// implements a view holder
class SectionItemHolder {
  ImageView icon;
  TextView title;
  TextView subtitle;
  View divider;
  FrameLayout container;
  View separator;

  /**
   * Any id missing from the given layout leaves its field null. The casts assume the ids name an
   * ImageView, TextViews and a FrameLayout.
   */
  public SectionItemHolder(View view) {
    icon = (ImageView) view.findViewById(R.id.section_item_imageview);
    title = (TextView) view.findViewById(R.id.section_item_text);
    divider = view.findViewById(R.id.section_item_divider);
    subtitle = (TextView) view.findViewById(R.id.section_item_subtitle);
    container = (FrameLayout) view.findViewById(R.id.section_item_container);
    separator = view.findViewById(R.id.section_item_separator);
  }
}
