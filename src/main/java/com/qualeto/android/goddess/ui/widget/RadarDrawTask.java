package com.qualeto.android.goddess.ui.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Log;

/**
 * Spins radarBitmap 3 degrees about every 20 ms while running is true, and only sleeps 20 ms per
 * pass while it is false. It ends when its thread is interrupted.
 */
class RadarDrawTask implements Runnable {
  final RadarSurfaceView view;

  RadarDrawTask(RadarSurfaceView view) {
    this.view = view;
  }

  @Override
  public void run() {
    Canvas c;
    Matrix matrix;
    int rotate = 0;
    while (!Thread.currentThread().isInterrupted()) {
      if (view.running == false) {
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          return;
        }
        continue;
      }
      try {
        c = view.holder.lockCanvas();
        matrix = new Matrix();// 通过此矩阵来控制源位图
        rotate += 3;
        // Pivot is the bitmap centre; rotate % 360 keeps the angle in 0 to 357, so 363 draws as 3.
        matrix.postRotate(rotate % 360, view.radarBitmap.getWidth() / 2,
            view.radarBitmap.getHeight() / 2);
        matrix.postTranslate(0, 0);
        c.drawColor(0, PorterDuff.Mode.CLEAR);// 填充颜色
        c.drawBitmap(view.radarBitmap, matrix, new Paint());
        view.holder.unlockCanvasAndPost(c);
        Thread.sleep(20);
      } catch (InterruptedException e) {
        return;
      } catch (Exception e) {
        // A failed frame is logged and the loop moves on to the next frame.
        Log.v("DrawSV", "DrawSurfaceView：绘制失败...");
      }
    }
  }
}
