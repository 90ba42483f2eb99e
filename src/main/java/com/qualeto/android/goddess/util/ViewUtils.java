/*
 * Static view helpers shared by the UI: display metrics from the application, dp-to-pixel
 * conversion, soft keyboard control, padding-preserving backgrounds, colored text, layout sizing
 * and frame animations. addKeyboardListener attaches a KeyboardVisibilityListener to the
 * activity's content view. showHeadsUp builds a status-bar-high TextView that opens the call
 * detail screen when tapped. The class keeps no state besides its logger.
 */
package com.qualeto.android.goddess.util;

import android.app.Activity;
import android.app.Service;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.ui.StateChangeListener;
import com.qualeto.android.goddess.ui.widget.headsup.HeadsUpBuilder;
import com.qualeto.android.goddess.ui.widget.headsup.HeadsUpContent;
import com.qualeto.android.goddess.ui.widget.headsup.HeadsUpManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 视图工具类
 */

public class ViewUtils {
    private static final Logger logger = LoggerFactory.getLogger(ViewUtils.class);

    /**
     * Reads metrics from the application singleton, so it works without an activity or view at
     * hand.
     */
    public static DisplayMetrics getDisplayMetrics2() {
        return MainApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics2().widthPixels;
    }

    /**
     * 设置视图是否可见，同视图可见性不同时才设置视图可见性。
     *
     * @param targetView       目标视图
     * @param targetVisibility 视图可见性
     */
    public static void setViewVisibility(View targetView, int targetVisibility) {
        // A null view is ignored instead of throwing.
        if (targetView != null && targetView.getVisibility() != targetVisibility) {
            targetView.setVisibility(targetVisibility);
        }
    }

    /**
     * Convert Dp to Pixels.
     */
    public static int dpToPixels(DisplayMetrics metrics, float dps) {
        // The float result is truncated, not rounded: 10.5dp at density 1.5 is 15.75px and becomes
        // 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, metrics);
    }

    public static int dpToPx(float dps) {
        // Same truncating conversion as dpToPixels, using the application's metrics.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getDisplayMetrics2());
    }

    public static void hideSoftInput(InputMethodManager inputMethodManager, IBinder windowToken) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void toggleSoftInput2(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        im.toggleSoftInput(0, 0);
    }

    public static void setBackgroundKeepPadding(View view, int resid) {
        // Padding is saved first because setting a background resource can replace it with the
        // drawable's own padding.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(resid);
        view.setPadding(left, top, right, bottom);
    }

    public static void setOverScrollNever(View view) {
        // The constant and setter are looked up by reflection on API 9 and above; failures are
        // logged, not thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                Field OVER_SCROLL_NEVER = ListView.class.getField("OVER_SCROLL_NEVER");
                Method setOverScrollModeMethod = View.class.getMethod("setOverScrollMode", int.class);
                // OVER_SCROLL_NEVER is a static field, so the view passed to getInt is not used to
                // read it.
                setOverScrollModeMethod.invoke(view, OVER_SCROLL_NEVER.getInt(view));
            } catch (Exception e) {
                logger.warn("Error when call 'setOverScrollMode(int)' on the " + view.getClass().getName(), e);
            }
        }
    }

    public static void addKeyboardListener(Activity activity, DisplayMetrics metrics, StateChangeListener listener) {
        // Listens on the content view's tree but measures against the decor view's visible frame.
        View contentView = activity.getWindow().findViewById(android.R.id.content);
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new KeyboardVisibilityListener(metrics, decorView, contentView, listener));
    }

    public static CharSequence createColoredText(String text, int color) {
        // Null or empty text is returned unchanged and uncolored.
        if (StringUtils.isEmpty(text)) {
            return text;
        }
        SpannableString coloredText = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The span covers the whole string, and its inclusive edges also color text inserted at
        // either end of an editable copy.
        coloredText.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return coloredText;
    }

    public static Point getViewPosition(View view) {
        int[] locationOnScreen = new int[2];
        view.getLocationOnScreen(locationOnScreen);
        // x is taken modulo the screen width, e.g. 1200 on a 1080px-wide screen becomes 120; y is
        // left as is.
        locationOnScreen[0] %= view.getResources().getDisplayMetrics().widthPixels;
        return new Point(locationOnScreen[0], locationOnScreen[1]);
    }

    public static void setLayoutSize(View view, int width, int height) {
        // Changes the existing params in place, so the view must already have layout params or
        // this throws.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void showHeadsUp(String callDetailId, String negaTranscription) {
        MainApplication app = MainApplication.getInstance();
        HeadsUpManager manager = HeadsUpManager.getInstance(app);
        HeadsUpContent content = new HeadsUpBuilder(app).setIcon(R.drawable.ic_heads_up_top).build();
        TextView contentView = new TextView(app);
        // The text view's height is the status bar height stored in settings, and its width is the
        // full screen width.
        contentView.setHeight(AppModelManager.getInstance().getSettingsDao().getStatusBarHeight());
        contentView.setWidth(ViewUtils.getScreenWidth());
        contentView.setText(negaTranscription);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        contentView.setTextColor(ResourceUtils.getColor2(R.color.color_white));
        contentView.setGravity(Gravity.CENTER);

        contentView.setOnClickListener(new HeadsUpClickListener(app, callDetailId, manager));
        content.setContentView(contentView);
        // The heads-up id is the hashCode of the call detail id, so the same detail id always
        // yields the same heads-up id.
        manager.show(callDetailId.hashCode(), content);
    }

    public static void startFrameAnimation(ImageView imgView) {
        Drawable drawable = imgView.getDrawable();

        // Only an AnimationDrawable is started; any other drawable, or none, is left alone.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
            frameAnimation.start();
        }
    }
}
