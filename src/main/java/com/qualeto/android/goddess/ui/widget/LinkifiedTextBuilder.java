/*
 * Spannable text that processes and links itself when built, and again for each plain chunk
 * inserted later, so typed or pasted text is treated like the initial source.
 */
package com.qualeto.android.goddess.ui.widget;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Patterns;

import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.TextViewUtils;

import java.util.regex.Matcher;

// text builder that links web URLs (mode flag 1) and processes text (mode flag 2)
@SuppressWarnings("unused")
public class LinkifiedTextBuilder extends SpannableStringBuilder {

  public LinkifiedTextBuilder(CharSequence source, int linkify_mode, int padding) {
    // A null source becomes empty text; mode 3 both processes the text with the padding and links
    // its URLs.
    super(source == null ? "" : ((CommonUtils.hasFlag(linkify_mode, 2) ? TextViewUtils
        .processText(source.toString(), padding) : source)));
    if (CommonUtils.hasFlag(linkify_mode, 1)) {
      linkifyWebUrls();
    }
    this.mode = linkify_mode;
    this.option = padding;
  }

  public LinkifiedTextBuilder(CharSequence source, int linkify_mode) {
    this(source, linkify_mode, TextViewUtils.getDefaultPadding());
  }

  @Override
  public SpannableStringBuilder replace(int start, int end, CharSequence tb,
      int tbstart, int tbend) {
    // Plain inserted text is wrapped so its URLs get spans before insertion; Spannable text,
    // builders included, and empty text are inserted unchanged.
    if (!(tb instanceof Spannable) && tb.length() > 0) {
      tb = new LinkifiedTextBuilder(tb, mode, option);
    }
    return super.replace(start, end, tb, tbstart, tbend);
  }

  public void linkifyWebUrls() {
    // Each WEB_URL match gets a WebLinkSpan holding the matched text, exclusive at both ends so
    // characters typed next to a link do not join it.
    Matcher m = Patterns.WEB_URL.matcher(this);
    while (m.find()) {
      String url = m.group();
      this.setSpan(new WebLinkSpan(this, url), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  private int mode = 2;
  private int option = 0;
}
