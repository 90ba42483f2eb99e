package com.qualeto.android.goddess.ui.widget.chat;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

/**
 * The panel in the middle of the screen while a voice clip is recorded: either the volume level
 * with a hint, or an image with a hint, such as the arrow shown in the cancel zone.
 */
public class RecordingPanelController {
    private final Activity activity;
    private final LinearLayout panelView;
    private final ImageView imageView;
    private final VolumeLevelView levelView;
    private final TextView textView;

    RecordingPanelController(Activity activity) {
        this.activity = activity;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());

        panelView = new LinearLayout(activity);
        panelView.setOrientation(LinearLayout.VERTICAL);
        panelView.setGravity(Gravity.CENTER);
        panelView.setPadding(padding, padding, padding, padding);
        panelView.setBackgroundColor(activity.getResources().getColor(R.color.translucent_black));

        imageView = new ImageView(activity);
        panelView.addView(imageView);
        levelView = new VolumeLevelView(activity);
        panelView.addView(levelView);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, padding, 0, 0);
        panelView.addView(textView);
    }

    /**
     * Shows the volume level with the given hint.
     */
    public void showTextOnly(int textRes) {
        imageView.setVisibility(View.GONE);
        levelView.setVisibility(View.VISIBLE);
        textView.setText(textRes);
    }

    /**
     * Shows the image in place of the volume level, with the given hint.
     */
    public void showMessage(int textRes, int imageRes) {
        imageView.setImageResource(imageRes);
        imageView.setVisibility(View.VISIBLE);
        levelView.setVisibility(View.GONE);
        textView.setText(textRes);
    }

    final void setLevel(float level) {
        levelView.setLevel(level);
    }

    final boolean isShowing() {
        return panelView.getParent() != null;
    }

    /**
     * Laid over the activity's content, centred.
     */
    final void show() {
        if (!isShowing()) {
            levelView.setLevel(0);
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            content.addView(panelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    final void hide() {
        if (isShowing()) {
            ((ViewGroup) panelView.getParent()).removeView(panelView);
        }
    }
}
