/*
 * A transparent SurfaceView drawn above the window that holds a radar bitmap scaled to 360 dp
 * square. Its drawing is done by a RadarDrawTask running on a separate thread, which is given this
 * view. The running flag is volatile, so a change made by the surface callbacks is visible to that
 * thread. Detaching from the window interrupts the thread.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

public class RadarSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    protected SurfaceHolder holder;
    volatile boolean running = true;
    /**
     * Decoded during field initialisation, before the constructor body runs, and then replaced
     * there by the scaled copy.
     */
    Bitmap radarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.radar);
    private Thread drawThread;

    public RadarSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radarBitmap = Bitmap.createScaledBitmap(radarBitmap, ViewUtils.dpToPx(360), ViewUtils.dpToPx(360), true);

        holder = getHolder();
        holder.addCallback(this);
        // The transparent format, together with setZOrderOnTop, lets the surface draw over the
        // window content and leave see-through areas.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        // Started once here, before any surface exists. The callbacks below only flip running; the
        // thread ends when the view leaves its window.
        drawThread = new Thread(new RadarDrawTask(this));
        drawThread.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawThread.interrupt();
    }
}
