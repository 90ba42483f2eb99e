// Stand-in for Fresco's SimpleDraweeView: an ImageView that hands image loading on to universal-image-loader (the
// real ImageLoader, initialised by the app) and shows the hierarchy's placeholder, fade-in, rounding and border.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.a.a.a_2;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.e.c_2;
import com.facebook.drawee.e.d_2;
import com.facebook.imagepipeline.core.UriConverter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SimpleDraweeView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();

    private com.facebook.drawee.e.a_2 hierarchy;
    private AbstractDraweeController controller;
    private String loadingUri;
    private boolean imageShown;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fresco's default for the actual image
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        hierarchy = new c_2(getResources()).s();
    }

    public com.facebook.drawee.e.a_2 getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(com.facebook.drawee.e.a_2 hierarchy) {
        this.hierarchy = hierarchy;
        if (!imageShown) {
            setImageDrawable(hierarchy.getPlaceholderImage());
        }
        invalidate();
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    public void setController(AbstractDraweeController controller) {
        boolean same = controller != null && controller == this.controller;
        this.controller = controller;
        if (!same) {
            load(controller == null ? null : controller.getUri());
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(a_2.a().a(uri).a(controller).g());
    }

    private void load(Uri uri) {
        final String target = UriConverter.toImageLoaderUri(uri);
        loadingUri = target;
        imageShown = false;
        setImageDrawable(hierarchy.getPlaceholderImage());
        if (target == null) {
            return;
        }
        // Only a completed load is handled, so a failed one leaves the placeholder showing,
        // whereas Fresco's hierarchy can show a failure image.
        ImageLoader.getInstance().loadImage(target, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (target.equals(loadingUri) && loadedImage != null) {
                    show(loadedImage);
                }
            }
        });
    }

    private void show(Bitmap bitmap) {
        imageShown = true;
        Drawable image;
        d_2 rounding = hierarchy.c();
        if (rounding != null && (rounding.getRoundAsCircle() || rounding.getCornersRadius() > 0)) {
            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            if (rounding.getRoundAsCircle()) {
                rounded.setCircular(true);
            } else {
                rounded.setCornerRadius(rounding.getCornersRadius());
            }
            image = rounded;
        } else {
            image = new BitmapDrawable(getResources(), bitmap);
        }
        int fadeDuration = hierarchy.getFadeDuration();
        if (fadeDuration > 0) {
            Drawable placeholder = hierarchy.getPlaceholderImage();
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] {
                    placeholder != null ? placeholder : new ColorDrawable(Color.TRANSPARENT), image });
            transition.setCrossFadeEnabled(true);
            setImageDrawable(transition);
            transition.startTransition(fadeDuration);
        } else {
            setImageDrawable(image);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        d_2 rounding = hierarchy == null ? null : hierarchy.c();
        if (rounding == null || rounding.getBorderWidth() <= 0) {
            return;
        }
        float inset = rounding.getBorderWidth() / 2;
        borderPaint.setColor(rounding.getBorderColor());
        borderPaint.setStrokeWidth(rounding.getBorderWidth());
        borderRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (rounding.getRoundAsCircle()) {
            float radius = Math.min(borderRect.width(), borderRect.height()) / 2;
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), radius, borderPaint);
        } else {
            float radius = rounding.getCornersRadius();
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        }
    }
}
