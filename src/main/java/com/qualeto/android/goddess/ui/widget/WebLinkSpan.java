/*
 * Clickable span for a web URL found by LinkifiedTextBuilder. It opens the URLUtil-normalized
 * address in the app's web view, unless the widget carries a discard mark.
 */
package com.qualeto.android.goddess.ui.widget;

import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.URLUtil;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.js.WebViewActivity;

class WebLinkSpan extends ClickableSpan {
  WebLinkSpan(LinkifiedTextBuilder builder, String link) {
    this.builder = builder;
    this.url = link;
  }

  @Override
  public void onClick(View widget) {
    String finalUrl = URLUtil.guessUrl(url);
    if (widget.getTag(R.id.selector_discard_mark_tag) != null) {
      widget.setTag(R.id.selector_discard_mark_tag, null);
      return;
    } else {
      // The ignore-click tag lets the host view skip its own click handling after the link opens,
      // and focus is cleared once the page is launched.
      widget.setTag(R.id.ignore_click_tag, new Object());
      WebViewActivity.startWithUrl(widget.getContext(), finalUrl, true);
      widget.clearFocus();
    }
  }

  final LinkifiedTextBuilder builder;
  final String url;
}
