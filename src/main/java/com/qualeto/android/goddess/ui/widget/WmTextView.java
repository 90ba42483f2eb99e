/*
 * Text view that turns web URLs and #topic# runs into TopicLinkSpan links. setContent may process
 * the text first, then collects matches from each enabled pattern into a reused list and attaches
 * them all. The spans read linkColor and linkListener back from this view. A link tap leaves a tag
 * that performClick consumes, so the view's own click does not also fire.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.TextViewUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class WmTextView extends TextView {
  int linkColor = 0xff0000ff;
  private ArrayList<LinkSpanInfo> spans;

  OnLinkClickListener linkListener;
  /**
   * Matches # followed by one or more non-# characters and a closing #: "a #b# c" yields "#b#" at
   * 2 to 5, while "##" does not match.
   */
  static final Pattern TOPIC_PATTERN = Pattern.compile("#[^#]+#");
  /**
   * Static, so every instance shares the value read by the most recent constructor.
   */
  private static int linkPadding = 0;

  public WmTextView(Context context) {
    this(context, null);
  }

  public WmTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WmTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    linkPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_compound);
    MovementMethod m = getMovementMethod();
    // Installs link movement only when links are clickable and none is set yet, so the spans
    // receive taps.
    if ((m == null || !(m instanceof LinkMovementMethod))
        && getLinksClickable()) {
      setMovementMethod(LinkMovementMethod.getInstance());
    }
    spans = new ArrayList<LinkSpanInfo>();
  }

  public void setOnLinkClickListener(OnLinkClickListener listener) {
    this.linkListener = listener;
  }

  // flag bits: 1 = web links, 2 = #topic# links, 4 = processed text
  public void setContent(String text, int linkColor, int flags) {
    this.linkColor = linkColor;
    // The list is reused across calls, so clearing it drops the previous content's link records
    // before new matches are added.
    spans.clear();
    SpannableString str = new SpannableString(text);
    if ((flags & 4) != 0) {
      str = SpannableString.valueOf(TextViewUtils.processText(text, linkPadding));
    }
    if ((flags & 1) != 0) {
      addLinks(spans, str, Patterns.WEB_URL);
    }
    if ((flags & 2) != 0) {
      addLinks(spans, str, TOPIC_PATTERN);
    }
    for (int i = 0; i < spans.size(); i++) {
      LinkSpanInfo info = spans.get(i);
      str.setSpan(info.span, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    setText(str);
  }

  private void addLinks(ArrayList<LinkSpanInfo> links, Spannable s, Pattern pattern) {
    Matcher m = pattern.matcher(s);
    while (m.find()) {
      int start = m.start();
      int end = m.end();
      LinkSpanInfo l = new LinkSpanInfo(this);
      l.text = s.subSequence(start, end);
      // Web URLs get a TopicLinkSpan as well; its onClick opens any non-topic text as a URL.
      l.span = new TopicLinkSpan(this, l.text);
      l.start = start;
      l.end = end;
      links.add(l);
    }
  }

  @Override
  public boolean performClick() {
    // Set by a link span's onClick and consumed here, so one link tap does not also trigger the
    // view's click listener.
    Object tag = getTag(R.id.ignore_click_tag);
    if (tag != null) {
      setTag(R.id.ignore_click_tag, null);
      return true;
    } else {
      return super.performClick();
    }
  }
}
