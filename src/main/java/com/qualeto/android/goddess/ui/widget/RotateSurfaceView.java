/*
 * A transparent SurfaceView drawn above the window that holds the empty_view_bg image scaled to a
 * square as wide as the screen. Its drawing is done by a RotateDrawTask running on a separate
 * thread, which is given this view. The running flag is volatile, so a change made by the surface
 * callbacks is visible to that thread. Detaching from the window interrupts the thread.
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

public class RotateSurfaceView extends SurfaceView implements SurfaceHolder.Callback{
    protected  SurfaceHolder holder;
    volatile boolean running = true;
    /**
     * Read once when the view is created, so a later change in screen width does not resize the
     * bitmap.
     */
    int size = ViewUtils.getScreenWidth();
    /**
     * Decoded during field initialisation, before the constructor body replaces it with the square
     * copy.
     */
    Bitmap rotateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.empty_view_bg);
    private Thread drawThread;

    public RotateSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotateBitmap = Bitmap.createScaledBitmap(rotateBitmap, size, size, true);

        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        // Started once here, before any surface exists. The callbacks below only flip running; the
        // thread ends when the view leaves its window.
        drawThread = new Thread(new RotateDrawTask(this));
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
