package com.qualeto.android.goddess.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

/**
 * Colors text marked with delimiters, e.g. with "[]" the text "score [12]" shows "score 12" with
 * "12" in the highlight color. A backslash takes the next character as it is, so "\[" gives "[".
 */
public class SpanBuilder {
	private final CharSequence source;
	private char open = '[';
	private char close = ']';
	private Integer highlightColor;
	private Integer normalColor;
	private Integer backgroundColor;

	private SpanBuilder(CharSequence source) {
		this.source = source;
	}

	public static SpanBuilder from(CharSequence source) {
		return new SpanBuilder(source);
	}

	/**
	 * The opening and the closing delimiter, e.g. "[]".
	 */
	public SpanBuilder delimiters(String delimiters) {
		open = delimiters.charAt(0);
		close = delimiters.charAt(1);
		return this;
	}

	public SpanBuilder highlightColor(int color) {
		highlightColor = color;
		return this;
	}

	/**
	 * Color of the text outside the delimiters; without it that text keeps the view's color.
	 */
	public SpanBuilder normalColor(int color) {
		normalColor = color;
		return this;
	}

	/**
	 * Background behind the highlighted text.
	 */
	public SpanBuilder backgroundColor(int color) {
		backgroundColor = color;
		return this;
	}

	public CharSequence build() {
		String text = source.toString();
		SpanSegment first = null;
		SpanSegment last = null;
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			SpanSegment segment;
			if (c == '\\' && i + 1 < text.length()) {
				segment = new CharSegment(last, text.charAt(i + 1));
				i += 2;
			} else if (c == open && text.indexOf(close, i + 1) > 0) {
				int end = text.indexOf(close, i + 1);
				segment = new HighlightSegment(last, text.substring(i + 1, end),
						highlightColor != null ? highlightColor : 0, backgroundColor);
				i = end + 1;
			} else {
				int end = i + 1;
				while (end < text.length() && text.charAt(end) != '\\' && text.charAt(end) != open) {
					end++;
				}
				segment = normalColor != null ? new ColorSpanSegment(last, end - i, normalColor)
						: new PlainSegment(last, end - i);
				i = end;
			}
			if (first == null) {
				first = segment;
			}
			last = segment;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		for (SpanSegment segment = first; segment != null; segment = segment.next) {
			segment.apply(builder);
		}
		return builder;
	}

	/**
	 * Text left as it is.
	 */
	private static class PlainSegment extends SpanSegment {
		private final int length;

		PlainSegment(SpanSegment parent, int length) {
			super(parent);
			this.length = length;
		}

		@Override
		void apply(SpannableStringBuilder builder) {
		}

		@Override
		int getLength() {
			return length;
		}
	}

	/**
	 * Delimited text in the highlight color, on the background color when one is given.
	 */
	private static class HighlightSegment extends ColorTextSegment {
		private final Integer backgroundColor;

		HighlightSegment(SpanSegment parent, String text, int color, Integer backgroundColor) {
			super(parent, text, color);
			this.backgroundColor = backgroundColor;
		}

		@Override
		void apply(SpannableStringBuilder builder) {
			super.apply(builder);
			if (backgroundColor != null) {
				builder.setSpan(new BackgroundColorSpan(backgroundColor), getOffset(), getOffset() + getLength(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
