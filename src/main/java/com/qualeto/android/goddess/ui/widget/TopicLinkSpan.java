/*
 * Clickable span for WmTextView that sends #topic# matches to the view's link listener and opens
 * any other link text in a web view, drawn in the view's link color without underline.
 */
package com.qualeto.android.goddess.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.js.WebViewActivity;

@SuppressWarnings("unused")
public class TopicLinkSpan extends ClickableSpan {
  public TopicLinkSpan(WmTextView txtView, CharSequence text) {
    textView = txtView;
    this.text = text;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(textView.linkColor);
    ds.setUnderlineText(false);
  }

  @Override
  public void onClick(View widget) {
    // A pending discard mark consumes this one click and is then cleared, so only a single click
    // is skipped.
    if (textView.getTag(R.id.selector_discard_mark_tag) != null) {
      textView.setTag(R.id.selector_discard_mark_tag, null);
      return;
    } else {
      // Tags the widget so WmTextView.performClick skips the view click that follows the link tap.
      widget.setTag(R.id.ignore_click_tag, new Object());
      if (WmTextView.TOPIC_PATTERN.matcher(text).matches()) {
        if (textView.linkListener != null) {
          textView.linkListener.onLinkClick(text.toString());
        }
      } else {
        WebViewActivity.startWithUrl(textView.getContext(), text.toString(), true);
      }
    }
  }

  private CharSequence text;
  final WmTextView textView;
}
