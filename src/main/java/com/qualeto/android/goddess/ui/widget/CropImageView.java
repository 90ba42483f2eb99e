/*
 * Lets the user drag and pinch-zoom a bitmap under a fixed, centred crop rectangle, then cuts out
 * the bitmap pixels that lie under that rectangle. setBitmap only stores the bitmap and raises a
 * flag. The next onDraw calls layoutImage, which needs the measured view size, to fit the image
 * and centre cropRect. onTouchEvent moves or rescales imageRect, and lifting the last finger calls
 * keepImageInBounds to make the image cover cropRect again. getCroppedImage maps cropRect back
 * into bitmap pixels using the ratio between imageRect and the bitmap size that layoutImage
 * recorded.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qualeto.android.goddess.R;

public class CropImageView extends View {

    private Bitmap bitmap;
    /**
     * Bitmap size in pixels, copied by layoutImage; it is the reference for the pinch limits and
     * for mapping the crop back in getCroppedImage.
     */
    private float bitmapWidth;
    private float bitmapHeight;
    private CropOverlayDrawable overlay;
    /**
     * Crop size in view pixels; it only reaches cropRect when layoutImage runs.
     */
    private int cropWidth;
    private int cropHeight;
    private int screenWidth;

    /**
     * Last single-finger position, so each move applies only the delta since the previous event.
     */
    private float lastTouchX = 0.0f;
    private float lastTouchY = 0.0f;

    /**
     * Finger positions at the last accepted pinch step; the next step's scale is measured against
     * their spacing.
     */
    private float firstPointerX = 0.0f;
    private float firstPointerY = 0.0f;

    private float secondPointerX = 0.0f;
    private float secondPointerY = 0.0f;

    /**
     * Gesture states: one finger drags, the first multi-finger event records start positions and
     * enters pinchStartState, and the following multi-finger event enters pinchState, where
     * scaling happens.
     */
    private final int singleTouchState = 1;
    private final int pinchStartState = 2;
    private final int pinchState = 3;
    private int touchState = singleTouchState;

    private int outsideColor;
    private int insideColor;

    /**
     * Set by setBitmap so that onDraw re-runs layoutImage once the view has a size, then cleared
     * there.
     */
    private boolean bitmapChanged;

    /**
     * Bitmap width over height, set by layoutImage; pinching keeps it by deriving the new height
     * from the new width.
     */
    private float aspectRatio = 0.0f;
    /**
     * Zoom limits as displayed width over bitmap pixel width, e.g. a 1000 px wide bitmap can be
     * shown from 300 to 5000 px wide.
     */
    private final float maxScale = 5.0f;
    private final float minScale = 0.3f;

    /**
     * 裁剪区域的矩形框
     */
    private Rect cropRect = new Rect();
    /**
     * bitmap在该View中绘制的矩形框
     */
    private Rect imageRect = new Rect();

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        outsideColor = getResources().getColor(R.color.translucent_black);
        insideColor = getResources().getColor(R.color.translucent_gray_light);

        overlay = new CropOverlayDrawable(context);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The crop area defaults to a square as wide as the screen until setFloatRecSize changes
        // it.
        cropWidth = screenWidth;
        cropHeight = screenWidth;
    }

    /**
     * Takes effect only when layoutImage next runs, so call it before setBitmap or at least before
     * the bitmap is first drawn.
     */
    public void setFloatRecSize(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapChanged = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event that adds a second finger records the start positions; the next multi-finger
        // event switches to pinchState and, if it is a move, already scales in this same call.
        if (event.getPointerCount() > 1) {
            if (touchState == singleTouchState) {
                touchState = pinchStartState;
                //记录起始两指的坐标
                firstPointerX = event.getX(0);
                firstPointerY = event.getY(0);
                secondPointerX = event.getX(1);
                secondPointerY = event.getY(1);
            } else if (touchState == pinchStartState) {
                touchState = pinchState;
            }
        } else {
            if (touchState == pinchStartState || touchState == pinchState) {
                //当两指变一指的时候，将坐标初始化，防止抖动
                firstPointerX = 0.0f;
                firstPointerY = 0.0f;
                secondPointerX = 0.0f;
                secondPointerY = 0.0f;

                // Restarts the drag from the remaining finger, otherwise the first move after a
                // pinch would jump by the gap to the older lastTouch position.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            touchState = singleTouchState;
        }

        // getAction() also carries the pointer index for extra-finger down and up events, so those
        // match no case here and only drive the state changes above.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the last finger pulls the image back so it covers the crop area.
                keepImageInBounds();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == pinchState) {
                    //改变图片以中心点为基准的大小
                    float firstPointerXTmp = event.getX(0);
                    float firstPointerYTmp = event.getY(0);
                    float secondPointerXTmp = event.getX(1);
                    float secondPointerYTmp = event.getY(1);
                    float lastXDistance = Math.abs(secondPointerX - firstPointerX);
                    float lastYDistance = Math.abs(secondPointerY - firstPointerY);
                    float xDistance = Math.abs(secondPointerXTmp - firstPointerXTmp);
                    float yDistance = Math.abs(secondPointerYTmp - firstPointerYTmp);
                    float pinchScale;
                    // Scales by whichever axis spread changed more; e.g. fingers 100 px apart
                    // horizontally moving to 150 px give 1.5, so a 1080 px wide image becomes 1620
                    // px.
                    if (Math.abs(yDistance - lastYDistance) > Math.abs(xDistance - lastXDistance)) {
                        pinchScale = yDistance / lastYDistance;
                    } else {
                        pinchScale = xDistance / lastXDistance;
                    }
                    int centerX = imageRect.centerX();
                    int centerY = imageRect.centerY();
                    int newWidth = (int) (imageRect.width() * pinchScale);
                    int newHeight = (int) (newWidth / aspectRatio);
                    float newScale = newWidth / bitmapWidth;
                    // Clamps against the bitmap's own width, e.g. a 1000 px bitmap asked to grow
                    // to 6000 px (scale 6) is held at 5000 px.
                    if (newScale >= maxScale) {
                        newWidth = (int) (bitmapWidth * maxScale);
                        newHeight = (int) (newWidth / aspectRatio);
                    } else if (newScale <= minScale) {
                        newWidth = (int) (bitmapWidth * minScale);
                        newHeight = (int) (newWidth / aspectRatio);
                    }
                    // A step that would make the image smaller than the crop area in either
                    // direction is dropped, and the stored fingers stay put, so the next move is
                    // measured from the last accepted step.
                    if (newWidth >= cropWidth && newHeight >= cropHeight) {
                        // Resizes around the current image centre, not around the point between
                        // the fingers.
                        imageRect.set(centerX - newWidth / 2, centerY - newHeight / 2, centerX + newWidth / 2, centerY + newHeight / 2);
                        invalidate();

                        firstPointerX = firstPointerXTmp;
                        firstPointerY = firstPointerYTmp;
                        secondPointerX = secondPointerXTmp;
                        secondPointerY = secondPointerYTmp;
                    }
                } else if (touchState == singleTouchState) {
                    // Deltas are cut to whole pixels, but lastTouch takes the exact position, so
                    // fractions below one pixel per event are not carried over.
                    int dx = (int) (event.getX() - lastTouchX);
                    int dy = (int) (event.getY() - lastTouchY);

                    lastTouchX = event.getX();
                    lastTouchY = event.getY();

                    if (dx != 0 || dy != 0) {
                        imageRect.offset(dx, dy);
                        invalidate();
                    }
                }
                break;
        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // Layout waits for drawing because it needs getWidth() and getHeight(), which are zero
            // before the view is laid out.
            if (bitmapChanged) {
                layoutImage();
                bitmapChanged = false;
            }
            //画出图片
            canvas.drawBitmap(bitmap, null, imageRect, null);
            //画出外部的区域
            canvas.save();
            // DIFFERENCE tints everything outside cropRect and the later INTERSECT tints only
            // inside it; each save/restore keeps one clip from limiting the next draw.
            canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
            canvas.drawColor(outsideColor);
            canvas.restore();
            //画出内部的区域
            canvas.save();
            canvas.clipRect(cropRect, Region.Op.INTERSECT);
            canvas.drawColor(insideColor);
            canvas.restore();
            //画出裁剪覆盖边框
            overlay.draw(canvas);
        }
    }

    /**
     * 以最小的缩放大小，来布局位图显示的大小
     */
    private void layoutImage() {
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        aspectRatio = bitmapWidth / bitmapHeight;
        int newWidth;
        int newHeight;
        // Makes the shorter side equal to screenWidth; e.g. a 2000x1000 bitmap on a 1080 px screen
        // has aspect 2, height 1080 and width 2160.
        if (aspectRatio > 1) {
            newHeight = screenWidth;
            newWidth = (int) (newHeight * aspectRatio);
        } else {
            newWidth = screenWidth;
            newHeight = (int) (newWidth / aspectRatio);
        }
        // Centred in the view; the offsets go negative when the image is larger than the view.
        int cleft = (getWidth() - newWidth) / 2;
        int ctop = (getHeight() - newHeight) / 2;
        int cright = cleft + newWidth;
        int cbottom = ctop + newHeight;
        imageRect.set(cleft, ctop, cright, cbottom);

        cleft = (getWidth() - cropWidth) / 2;
        ctop = (getHeight() - cropHeight) / 2;
        cright = cleft + cropWidth;
        cbottom = ctop + cropHeight;
        cropRect.set(cleft, ctop, cright, cbottom);

        // The overlay border is drawn exactly over the crop rectangle.
        overlay.setBounds(cropRect);
    }

    /**
     * 松手后移动图片，使其重新覆盖整个裁剪框
     */
    private void keepImageInBounds() {
        int newOrigX = imageRect.left;
        int newOrigY = imageRect.top;
        boolean animate = false;
        // Each edge that uncovers the crop area is pulled back: left and top snap to the crop
        // edge, while right and bottom put the image edge on the crop edge, e.g. width 2160 and
        // crop right 1080 give left -1080. A right or bottom correction overrides a left or top
        // one when both apply.
        if (imageRect.left > cropRect.left) {
            newOrigX = cropRect.left;
            animate = true;
        }
        if (imageRect.right < cropRect.right) {
            newOrigX = -(imageRect.width() - cropRect.right);
            animate = true;
        }

        if (imageRect.top > cropRect.top) {
            newOrigY = cropRect.top;
            animate = true;
        }
        if (imageRect.bottom < cropRect.bottom) {
            newOrigY = -(imageRect.height() - cropRect.bottom);
            animate = true;
        }

        // The new position is applied at once whenever any edge moved.
        if (animate) {
            imageRect.offsetTo(newOrigX, newOrigY);
            invalidate();
        }
    }

    /**
     * Needs layoutImage to have run first, since bitmapWidth and bitmapHeight are set there.
     */
    public Bitmap getCroppedImage() {
        // Displayed pixels per bitmap pixel, e.g. a 2000 px bitmap shown 2160 px wide gives 1.08.
        float widthScale = imageRect.width() / bitmapWidth;
        float heightScale = imageRect.height() / bitmapHeight;
        // Crop offset from the image origin in bitmap pixels: image left -540 and crop left 0 give
        // 540 / 1.08 = 500.
        int left = (int) Math.abs((cropRect.left - imageRect.left) / widthScale);
        int top = (int) ((cropRect.top - imageRect.top) / heightScale);
        // Crop size in bitmap pixels, so the output keeps the source resolution: 1080 / 1.08 =
        // 1000.
        int width = (int) (cropWidth / widthScale);
        int height = (int) (cropHeight / heightScale);
        Rect src = new Rect(left, top, left + width, top + height);
        Rect dst = new Rect(0, 0, width, height);
        // A new ARGB_8888 bitmap for the caller; the source bitmap is only drawn from.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(bitmap, src, dst, null);
        return output;
    }
}
