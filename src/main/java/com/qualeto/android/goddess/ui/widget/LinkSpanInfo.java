/*
 * Records one matched link's text, span and range for WmTextView.setContent to apply.
 */
package com.qualeto.android.goddess.ui.widget;

@SuppressWarnings("unused")
class LinkSpanInfo {
  LinkSpanInfo(WmTextView txt) {
    owner = txt;
  }

  CharSequence text;
  TopicLinkSpan span;
  int start;
  int end;
  final WmTextView owner;
}
