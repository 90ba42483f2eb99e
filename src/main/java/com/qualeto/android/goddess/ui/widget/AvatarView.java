/*
 * Image view that builds its own image hierarchy when constructed and then changes the placeholder
 * depending on how it is used. setImageUrl puts a color placeholder back before it loads the
 * parsed URI. setBackgroundResource clears the placeholder first so that it does not cover the
 * background.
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

public class AvatarView extends SimpleDraweeView {

  public AvatarView(final Context ctx) {
    this(ctx, null);
  }

  public AvatarView(final Context ctx, final AttributeSet attrs) {
    this(ctx, attrs, 0);
  }

  public AvatarView(final Context ctx, final AttributeSet attrs, final int defStyle) {
    super(ctx, attrs, defStyle);
    // Builds the hierarchy from c_2 with the value 300, the result of d_2.e() and a drawable in
    // the avatar placeholder color, then installs it below.
    a_2 genericDraweeHierarchy = new c_2(getResources())
        .a(300)
        .a(d_2.e())
        .a(new ColorDrawable(getResources().getColor(R.color.avatar_placeholder)))
        .s();
    setHierarchy(genericDraweeHierarchy);
  }

  public void setImageUrl(final String url) {
    final a_2 gdh = getHierarchy();
    if (gdh != null) {
      final Drawable placeholderImage = new ColorDrawable(getResources().getColor(R.color.avatar_placeholder));
      gdh.b(placeholderImage);
      setHierarchy(gdh);
    }
    setImageURI(Uri.parse(url));
  }

  @Override
  public void setBackgroundResource(int resid) {
    final a_2 gdh = getHierarchy();
    if (gdh != null) {
      // The cast selects the Drawable overload of b for the null argument.
      gdh.b((Drawable)null);
      setHierarchy(gdh);
    }
    super.setBackgroundResource(resid);
  }
}
