package com.qualeto.android.goddess.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.ui.adapter.emoticon.EmoticonPagerAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Emoticons are Unicode code points kept in the text as characters. Where the app has a drawable
 * "emoji_<hex code point>" for one, it is shown as that image.
 */
public class TextViewUtils {

	/**
	 * The Unicode block "Emoticons", offered in the emoticon panel.
	 */
	private static final int FIRST_EMOTICON = 0x1F600;
	private static final int LAST_EMOTICON = 0x1F64F;

	public static int getDefaultPadding() {
		return MainApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_emoticon_icon_size);
	}

	/**
	 * 0 when the app has no image for the emoticon.
	 */
	public static int getEmoticonResId(int emoticon) {
		Context context = MainApplication.getInstance();
		return context.getResources().getIdentifier("emoji_" + Integer.toHexString(emoticon), "drawable",
				context.getPackageName());
	}

	/**
	 * The text with each emoticon that has an image shown as that image, size pixels square.
	 */
	public static CharSequence processText(String text, int size) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		for (int i = 0; i < text.length(); ) {
			int codePoint = text.codePointAt(i);
			int length = Character.charCount(codePoint);
			int resId = getEmoticonResId(codePoint);
			if (resId != 0) {
				Drawable drawable = MainApplication.getInstance().getResources().getDrawable(resId);
				drawable.setBounds(0, 0, size, size);
				builder.setSpan(new ImageSpan(drawable), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			i += length;
		}
		return builder;
	}

	public static void setText(TextView textView, String text) {
		textView.setText(text == null ? null : processText(text, getDefaultPadding()));
	}

	/**
	 * Text as it is sent or copied: in Unicode composed form.
	 */
	public static String normalizeText(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFC);
	}

	/**
	 * Puts the emoticon kept in the clicked item's tag in place of the selection.
	 */
	public static void clickOnEmoticonItem(EditText editText, View item) {
		int emoticon = (Integer) item.getTag();
		Editable text = editText.getText();
		int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
		int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
		text.replace(start, end, new String(Character.toChars(emoticon)));
	}

	/**
	 * Works like the delete key, so a whole emoticon goes at once.
	 */
	public static void clickOnDeleteEmoticonItem(EditText editText, View item) {
		editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}

	/**
	 * The emoticon panel: pages of emoticons, full width and height pixels tall. The pager has the
	 * id ChatInputPanel looks it up by; a tap on an emoticon or on the delete cell calls the
	 * activity's clickOnEmoticonItem or clickOnDeleteEmoticonItem (android:onClick of their
	 * layouts).
	 */
	public static View inflateView(Context context, int height, LayoutInflater inflater, ViewGroup parent) {
		ViewPager pager = new ViewPager(context);
		pager.setId(R.id.pagerview);
		pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(context, ViewUtils.getScreenWidth());
		List<Integer> emoticons = new ArrayList<Integer>();
		for (int emoticon = FIRST_EMOTICON; emoticon <= LAST_EMOTICON; emoticon++) {
			emoticons.add(emoticon);
		}
		adapter.setItems(emoticons);
		pager.setAdapter(adapter);
		return pager;
	}
}
