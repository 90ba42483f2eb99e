/*
 * Receives the text of a tapped #topic# link from TopicLinkSpan.
 */
package com.qualeto.android.goddess.ui.widget;

public interface OnLinkClickListener {
  public void onLinkClick(String topicText);
}
