/*
 * Draws expanding, fading rings centred in the layout and keeps invalidating itself while running
 * so they animate frame by frame. Each onDraw adds a WaveCircle when the newest has faded to alpha
 * 38 or below, then drawWaves paints every ring and, while running, grows its radius, lowers its
 * alpha and thins its stroke, removing rings whose alpha is negative. onLayout recomputes the
 * center, radius range and per-frame stroke loss, and stops animating when no child has id
 * scaleView.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;

public class WaveRelativeLayout extends RelativeLayout {
	/**
	 * Static and recreated by every constructor, so all instances share the latest Paint;
	 * WaveCircle reads it directly.
	 */
	static Paint paint;
	private Rect anchorRect;

	private float centerX, centerY;
	private float initialRadius, maxRadius;
	private boolean running;

	private long lastWaveTime = -1;
	private float waveSpeed = 0;

	private ArrayList<WaveCircle> waves;
	private DisplayMetrics metrics;

	private WaveCircle latestWave;
	private int strokeWidth;
	private View anchorView;

	public WaveRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0x1fffffff);

		waves = new ArrayList<WaveCircle>();
		anchorRect = new Rect();

		metrics = context.getResources().getDisplayMetrics();

		strokeWidth = ViewUtils.dpToPixels(metrics, 1.0F);

		start();
	}

	public WaveRelativeLayout(Context context) {
		this(context, null);
	}

	public WaveRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		if(anchorView == null) {
			anchorView = findViewById(R.id.scaleView);
			if(anchorView == null) {
				stop();
				return;
			}
		}
		anchorView.getGlobalVisibleRect(anchorRect);

		// Integer division, so an odd width such as 1081 gives 540.
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;

		initialRadius = 3;
		maxRadius = ViewUtils.getScreenWidth();

		// Stroke lost per frame; e.g. stroke 3px and screen width 1080 give 3/1077 ≈ 0.0028.
		waveSpeed = (strokeWidth) / (maxRadius - initialRadius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();

		if (lastWaveTime == -1) {
			lastWaveTime = SystemClock.uptimeMillis();
			latestWave = addWave();
		}
		// start a new wave once the latest one has faded far enough
		if (latestWave != null && latestWave.alpha <= 38) {
			// Alpha falls 0.3 per frame from 80, so this fires about every 140 frames
			// ((80-38)/0.3).
			latestWave = addWave();
			lastWaveTime = SystemClock.uptimeMillis();
		}

		drawWaves(canvas);

		canvas.restore();

		super.onDraw(canvas);

		if (running) {
			invalidate();
		}
	}

	private void drawWaves(Canvas canvas) {
		synchronized (waves) {
			// Iterates backwards so removing index i does not skip the next ring.
			for (int i = waves.size() - 1; i >= 0; i--) {
				WaveCircle circle = waves.get(i);
				if (circle.alpha < 0) {
					waves.remove(i);
				}
				else {
					circle.draw(canvas);
					if (running) {
						circle.alpha -= 0.3f;
						circle.radius += 2.8f;
						circle.strokeWidth -= waveSpeed;
					}
				}
			}
		}
	}

	private WaveCircle addWave() {
		synchronized (waves) {
			WaveCircle toAdd = new WaveCircle(initialRadius, strokeWidth, waveSpeed, centerX, centerY);
			waves.add(toAdd);
			return toAdd;
		}
	}

	public void start() {
		running = true;
		invalidate();
	}

	public void stop() {
		running = false;
	}

}
