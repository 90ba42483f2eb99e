/*
 * Static helpers used across the app. They measure display width of mixed-width text, format
 * counts, rank changes and durations, and convert between short and byte arrays in little-endian
 * order. Small Android wrappers cover cursors, the clipboard, over-scroll and resource-backed
 * text. The only shared state is the NumberFormat that formatCount creates on first use.
 */
package com.qualeto.android.goddess.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.InvitationType;

import java.lang.Character.UnicodeBlock;
import java.math.RoundingMode;
import java.text.BreakIterator;
import java.text.NumberFormat;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtils {
	private static final Logger logger = LoggerFactory.getLogger(CommonUtils.class);

	/**
	 * Walks the string in user-perceived characters from BreakIterator and sums their widths.
	 * Example: "a中😀" gives 0.5 + 1 + 1 = 2.5. An empty string gives 0, because next() returns DONE
	 * at once.
	 */
	public static double getTextWidth(String szChars) {
		double nResult = 0;
		BreakIterator charIter = BreakIterator.getCharacterInstance();
		charIter.setText(szChars);
		int start = charIter.first();
		int end = charIter.next();
		while (end != BreakIterator.DONE) {
			nResult += getCharWidth(szChars.substring(start, end));
			start = end;
			end = charIter.next();
		}
		return nResult;
	}	
	
	private static double getCharWidth(String ch) {
		// The first matching rule wins. A lone modifier segment counts 0, a single half-width char
		// counts 0.5, and anything else counts 1, including multi-char clusters.
		return isEmojiModifier(ch)? 0: isHalfWidthChar(ch)? 0.5: 1;
	}
	
	private static boolean isEmojiModifier(String ch) {
		// Matches only a segment that is exactly one supplementary code point (a surrogate pair),
		// such as a skin-tone modifier in 1F3FB to 1F3FF.
		if (ch.length() == 2) {
			int c = ch.codePointAt(0);
			if (Character.charCount(c) == 2) {
				UnicodeBlock ub = UnicodeBlock.of(c);
				return c >= 0x1F3FB && c <= 0x1F3FF || ub == UnicodeBlock.VARIATION_SELECTORS || ub == UnicodeBlock.VARIATION_SELECTORS_SUPPLEMENT;
			}
		}
		return false;
	}
	
	private static boolean isHalfWidthChar(String ch) {
		if (ch.length() == 1) {
			char c = ch.charAt(0);
			// Latin-1 (0 to 255) plus the half-width katakana and half-width symbol ranges of the
			// halfwidth and fullwidth forms block.
			return c >= 0 && c <= 255 || c >= 0xFF61 && c <= 0xFF9F || c >= 0xFFE8 && c <= 0xFFEE;
		}

		return false;
	}

	public static boolean hasFlag(int status, int flag) {
		// True if any bit of flag is set in status. A flag of 0 is never set.
		return (status & flag) != 0;
	}

    public static <E> boolean isNullOrEmpty(Collection<E> list) {
        return list == null || list.isEmpty();
    }

	public static void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}
	
	private static volatile NumberFormat numberFormat;
	/**
	 * Example values: 0 gives "", 999 gives "999", 1999 gives "1.9k" because of FLOOR, 1000 gives
	 * "1k", 12345 gives "12k" by integer division, and 100000 or more gives "99k+". Negative
	 * counts fall into the first case, so -5 gives "-5".
	 */
	public static String formatCount(long count) {
		String result;
		if (count < 1000) {
			result = count == 0? "": String.valueOf(count);
		} else if (count < 10000) {
			// Double-checked creation on a volatile field builds the formatter only once. The
			// formatter comes from the default locale, so the decimal separator follows it.
			if (numberFormat == null) {
				synchronized (CommonUtils.class) {
					if (numberFormat == null) {
						numberFormat = NumberFormat.getNumberInstance();
						numberFormat.setMaximumFractionDigits(1);
						numberFormat.setRoundingMode(RoundingMode.FLOOR);
					}
				}
			}
			result = numberFormat.format(((double)count) / 1000) + "k";
		} else {
			result = count < 100000? count / 1000 + "k": "99k+";
		}
		return result;
	}
	
	/**
	 * Little-endian output, low byte first. Example: 0x1234 becomes 0x34, 0x12.
	 */
	public static byte[] shortsToBytes(short data[]) {
		byte[] result = new byte[data.length * 2];
		for (int i = 0, j = 0; i < data.length; i++, j+=2) {
			result[j] = (byte) (data[i] & 0xff);
			result[j + 1] = (byte) ((data[i] >> 8) & 0xff);
		}
		return result;
	}
	
	public static short[] bytesToShorts(byte data[]) {
		// Integer division means a trailing odd byte is dropped.
		short[] result = new short[data.length / 2];
		for (int i = 0; i < result.length; i++) {
			// Masking the low byte with 0xff stops sign extension. Without it, a byte 0xFF would
			// read as -1 and set every high bit.
			result[i] = (short) (data[i * 2] & 0xff | (data[i * 2 + 1] << 8) & 0xff00);
		}
		return result;
	}

	public static void disableOverScroll(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				// Calls setOverScrollMode(OVER_SCROLL_NEVER) by reflection. Any failure is logged
				// and swallowed, so callers never see an exception.
				View.class.getMethod("setOverScrollMode", int.class).invoke(view, ListView.class.getField("OVER_SCROLL_NEVER").getInt(view));
			} catch (Exception e) {
				logger.warn("Error when call 'setOverScrollMode(int)' on the "
						+ view.getClass().getName(), e);
			}
		}
	}

	public static String getGenderText(Gender gender) {
		// A null gender gives "". MALE picks one string, and every other value picks the other.
		return gender == null? "": MainApplication.getInstance().getString(gender == Gender.MALE ? 2131165352 : 2131165274);
	}

    public static void copyToClipboard(String text) {
        // A null or empty text is ignored. Otherwise the text passes through
        // TextViewUtils.normalizeText before it is stored.
        if (org.apache.commons.lang.StringUtils.isNotEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) MainApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(TextViewUtils.normalizeText(text));
        }
    }

	public static String toCacheKey(String url) {
		// String.hashCode can be negative, which gives keys such as "f-12345". Different urls can
		// map to the same key.
		return "f"+String.valueOf(url.hashCode());
	}

    public static String getInvitationText(InvitationType type) {
        String text = null;
        // A type with no case returns null. A null type throws NullPointerException from the enum
        // switch.
        switch (type) {
            case CALL_CREATION:
                text = "邀请你发呼叫，说出你的任何需要。";
                break;
            case ALBUM_UPLOAD:
                StringBuilder builder = new StringBuilder("邀请你上传照片，上传照片可以大大提升");
                // For ALBUM_UPLOAD, the sentence ending depends on whether the current user is
                // female.
                builder.append(AppModelManager.getInstance().getCurrentUser().isFemale() ? "男生喜欢几率。" : "女神接受对话的几率。");
                text = builder.toString();
                break;
            case PHOTO_VERIFICATION:
                text = "邀请你进行认证，赶快进行认证提高回头率吧。";
                break;
        }
        return text;
    }

    public static CharSequence formatRankChange(int rankChange) {
        // A negative change is shown as is, for example "-3". A positive one gets a plus sign, for
        // example "+3". Zero shows "0" in the same color as a positive change.
        if (rankChange < 0) {
            return ViewUtils.createColoredText(String.valueOf(rankChange), ResourceUtils.getColor2(2131361819));
        } else if (rankChange > 0) {
            return ViewUtils.createColoredText("+" + rankChange, ResourceUtils.getColor2(2131361845));
        } else {
            return ViewUtils.createColoredText(String.valueOf(rankChange), ResourceUtils.getColor2(2131361845));
        }
    }

    public static String formatDuration(long duration) {
        StringBuilder builder = new StringBuilder().append(DateFormatter.getSeconds(duration));
        // The seconds value from DateFormatter is followed by a double-prime mark.
        builder.append('″');
        return builder.toString();
    }

    public static String formatBadgeCount(int count) {
        // Counts above 99 collapse to "99+". Zero and negative numbers are printed unchanged.
        return count > 99? "99+": ("" + count);
    }
}
