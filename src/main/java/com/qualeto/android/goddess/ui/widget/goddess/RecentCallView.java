package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Square picture of one call with rounded corners: the call's image, or a plain colour when it
 * has none, and a mask icon on top telling the kind of call.
 */
public class RecentCallView extends FrameLayout {
    private final SimpleDraweeView imageView;
    private final ImageView maskView;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int cornerRadius;

    public RecentCallView(Context context) {
        this(context, null);
    }

    public RecentCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new SimpleDraweeView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new ImageView(context);
        addView(maskView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * In pixels. Clipping to a path needs software drawing on older platforms.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        invalidate();
    }

    public void setImageUrl(String url) {
        imageView.setBackgroundColor(0);
        imageView.setImageURI(Uri.parse(url));
    }

    /**
     * Takes a colour resource and shows it instead of an image.
     */
    public void setImageBackgroudColor(int colorRes) {
        imageView.setImageDrawable(null);
        imageView.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setMaskViewBackgroud(int drawableRes) {
        maskView.setBackgroundResource(drawableRes);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
