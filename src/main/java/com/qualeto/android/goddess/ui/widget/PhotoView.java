/*
 * A SimpleDraweeView subclass that installs its own drawable hierarchy when constructed, seeded
 * with a colour drawable from im_placeholder_color. Each of the four public setters follows the
 * same steps: read the hierarchy with getHierarchy, change one part of it, then reinstall it with
 * setHierarchy. When no hierarchy is set, each setter skips those steps.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.e.a_2;
import com.facebook.drawee.e.c_2;
import com.facebook.drawee.e.d_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ResourceUtils;

public class PhotoView extends SimpleDraweeView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The builder's result is passed to setHierarchy below and takes the place of the
        // hierarchy the superclass constructor set up.
        a_2 hierarchy = new c_2(getResources())
                .a(300)
                .a(new d_2())
                .a(new ColorDrawable(getResources().getColor(R.color.im_placeholder_color)))
                .s();
        setHierarchy(hierarchy);
    }

    /**
     * The object returned by c() gets the radius through a(radius) and is handed back to the
     * hierarchy. The hierarchy is then reinstalled so the view picks up the change.
     */
    public void setCornerRadius(float radius) {
        a_2 hierarchy = getHierarchy();
        if (hierarchy != null) {
            d_2 roundingParams = hierarchy.c();
            roundingParams.a(radius);
            hierarchy.a(roundingParams);
            setHierarchy(hierarchy);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        a_2 hierarchy = getHierarchy();
        if (hierarchy != null) {
            // Clears whatever drawable was last given to b before the superclass applies the
            // resource background.
            hierarchy.b((Drawable) null);
            setHierarchy(hierarchy);
        }
        super.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundColor(int color) {
        a_2 hierarchy = getHierarchy();
        if (hierarchy != null) {
            hierarchy.b(new ColorDrawable(ResourceUtils.getColor2(color)));
            setHierarchy(hierarchy);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        a_2 hierarchy = getHierarchy();
        if (hierarchy != null) {
            // Each load resets b to the placeholder colour. This undoes any colour from
            // setBackgroundColor or the null from setBackgroundResource.
            hierarchy.b(new ColorDrawable(getResources().getColor(R.color.im_placeholder_color)));
            setHierarchy(hierarchy);
        }

        super.setImageURI(uri);
    }
}
