/*
 * Card view for a single GoddessCall. The constructor inflates the layout, binds the views and
 * works out pixel size limits. setCall fills in the text, sizes the image view with
 * ImageUtils.resizeView within the limits for either the full image or the thumbnail, and then
 * loads that same image through Fresco. The click handlers use what setCall left behind: the two
 * stored images for the image viewer, and the user id tag on the avatar for the profile page, so
 * setCall must run first.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.LinkifiedTextBuilder;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;
import com.qualeto.android.goddess.util.ImageUtils;

import java.util.Arrays;
import java.util.Date;

public class GoddessCallCardView extends FrameLayout {

  @Bind(R.id.avatar)
  AvatarView avatarView;
  @Bind(R.id.nick)
  TextView nickView;
  @Bind(R.id.create_time)
  TextView createTimeView;
  @Bind(R.id.new_call)
  ImageView newImageView;
  @Bind(R.id.reply)
  TextView replyView;
  @Bind(R.id.content)
  TextView contentView;
  @Bind(R.id.image)
  SimpleDraweeView imageView;

  /**
   * All six limits are in pixels and are fixed once, in the constructor.
   */
  private int maxImageWidth;
  private int maxImageHeight;
  private int maxThumbWidth;
  private int maxThumbHeight;
  private int minWidth;
  private int minHeight;

  /**
   * Both images are kept so that clickOnImage can show the full image no matter which one the card
   * displays.
   */
  private Image callImage;
  private Image thumbnail;

  public GoddessCallCardView(Context context) {
    this(context, null);
  }

  public GoddessCallCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GoddessCallCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.view_goddess_call_card, this);
    ButterKnife.bind(this);

    int maxPadding = getResources().getDimensionPixelSize(R.dimen.call_image_list_item_horizontal_padding);
    // The full image may span the screen width minus padding on both sides. For example, a 1080px
    // screen with 24px padding gives 1032px wide and 4128px tall.
    maxImageWidth = ViewUtils.getDisplayMetrics2().widthPixels - 2 * maxPadding;
    maxImageHeight = 4 * maxImageWidth;
    // Thumbnails are capped at a 180dp square. Either kind of image is never shrunk below 90dp.
    maxThumbWidth = ViewUtils.dpToPx(180.0F);
    maxThumbHeight = ViewUtils.dpToPx(180.0F);

    minWidth = ViewUtils.dpToPx(90.0F);
    minHeight = ViewUtils.dpToPx(90.0F);
  }

  public void setCall(GoddessCall call, boolean alwaysShowOriginImage, boolean isNewCall) {
    ViewUtils.setViewVisibility(newImageView, isNewCall ? View.VISIBLE : View.GONE);

    callImage = call.getImage();
    thumbnail = call.getThumbnail();

    avatarView.setImageURI(Uri.parse(call.getCaller().getAvatar().getUrl()));
    // clickOnAvatar reads this tag back and casts it to String.
    avatarView.setTag(R.id.user_id, call.getUserId());
    nickView.setText(call.getCaller().getNick());
    createTimeView.setText(DateFormatter.formatDate(new Date(call.getCreationTime())));
    replyView.setText(String.valueOf(call.getReplyCount()));
    contentView.setText(new LinkifiedTextBuilder(call.getContent(), 2));
    // The size limits picked here must match the image that loadImage receives below, or the view
    // is sized for the other image.
    if (alwaysShowOriginImage) {
      ImageUtils.resizeView(imageView, call.getImage().getWidth(), call.getImage().getHeight(),
          maxImageWidth, maxImageHeight, minWidth, minHeight);
    } else {
      ImageUtils.resizeView(imageView, call.getThumbnail().getWidth(), call.getThumbnail().getHeight(),
          maxThumbWidth, maxThumbHeight, minWidth, minHeight);
    }
    loadImage(alwaysShowOriginImage ? call.getImage() : call.getThumbnail());
  }

  private void loadImage(Image image) {
    // Passing the previous controller lets Fresco reuse it when the card is given a new call.
    // Animated images start playing on their own.
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
        .setUri(Uri.parse(image.getUrl()))
        .setAutoPlayAnimations(true)
        .setOldController(imageView.getController())
        .build();
    imageView.setController(controller);
  }

  @OnClick(R.id.image)
  public void clickOnImage(View v) {
    // Both images go into one album, and the viewer opens at index 0, its only entry.
    Album album = new Album(null, callImage, thumbnail);
    ImagesActivity.start(getContext(), Arrays.asList(album), 0);
  }

  @OnClick(R.id.avatar)
  public void clickOnAvatar(View v) {
    String userId = (String) v.getTag(R.id.user_id);
    // Nothing opens when the tag is missing or empty, for instance if setCall has not run yet.
    if (!TextUtils.isEmpty(userId))
      UserDetailActivity.start(getContext(), userId);
  }

}
