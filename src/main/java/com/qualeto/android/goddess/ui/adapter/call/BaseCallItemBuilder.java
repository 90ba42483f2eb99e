/*
 * Builds and recycles the shared frame of a call list row (avatar, nick, creation time, reply
 * count, text) and hands the media area to a subclass through createItemView. buildView inflates
 * the row and its content view only when no recycled view is passed, caches both under keyed tags,
 * then rebinds every field on each call. The selection mode passed in is stored in a field that
 * bindImages and CallItemClickListener read later, so it always holds the value from the latest
 * buildView call. Image size limits are computed once in the constructor from the display width
 * and fixed dp sizes.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.ui.widget.LinkifiedTextBuilder;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Date;

abstract class BaseCallItemBuilder implements CallItemBuilder {

    /**
     * Thumbnails are fitted into a 180dp square, and the 90dp icon pair is the last pair of bounds
     * given to ImageUtils.resizeView.
     */
    protected int thumbWidth;
    protected int thumbHeight;
    protected int iconWidth;
    protected int iconHeight;
    protected int contentWidth;
    protected int maxContentHeight;
    /**
     * Shared by every row this builder instance has built, not kept per row.
     */
    boolean inSelectionMode;

    protected Context context;
    private User currentUser;

    protected LayoutInflater inflater;
    /**
     * One listener serves every row; it finds the tapped call through the row's plain tag.
     */
    private View.OnClickListener clickListener = new CallItemClickListener(this);

    public BaseCallItemBuilder(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        int padding = ResourceUtils.getDimensionPixelSize2(2131230720);
        // Content width is the screen width minus padding on both sides, and the maximum height is
        // four times that. For example, a 1080px screen with 24px padding gives 1032 and 4128.
        contentWidth = ViewUtils.getDisplayMetrics2().widthPixels - 2 * padding;
        maxContentHeight = contentWidth * 4;

        thumbWidth = ViewUtils.dpToPx(180.0F);
        thumbHeight = ViewUtils.dpToPx(180.0F);
        iconWidth = ViewUtils.dpToPx(90.0F);
        iconHeight = ViewUtils.dpToPx(90.0F);
        currentUser = AppModelManager.getInstance().getCurrentUser();
    }

    @Override
    public View buildView(final GoddessCall call, View itemView, ViewGroup parent, boolean inSelectionMode, boolean isNew) {

        this.inSelectionMode = inSelectionMode;

        // With no view to recycle, inflate the row, have the subclass create its content view
        // (passing null makes it inflate one), and attach that content to the container exactly
        // once.
        if (itemView == null) {
            itemView = inflater.inflate(2130903146, parent, false);
            final BaseCallItemBuilder$CallItemViewHolder holder = new BaseCallItemBuilder$CallItemViewHolder(itemView);
            final View contentView = createItemView(call, null, holder.contentContainer);
            holder.contentContainer.addView(contentView);
            itemView.setTag(R.id.viewHolderTag, holder);
            itemView.setTag(R.id.contentViewTag, contentView);
        }

        // Both paths reach this point, so a recycled view must carry the tags set above, or these
        // casts fail.
        BaseCallItemBuilder$CallItemViewHolder holder = (BaseCallItemBuilder$CallItemViewHolder) itemView.getTag(R.id.viewHolderTag);
        View contentView = (View) itemView.getTag(R.id.contentViewTag);

        // Visibility is set both ways because a recycled row may still show the previous call's
        // state.
        ViewUtils.setViewVisibility(holder.newImageView, isNew ? View.VISIBLE : View.GONE);

        holder.avatarView.setImageURI(Uri.parse(call.getCaller().getAvatar().getUrl()));
        holder.avatarView.setTag(R.id.userIdTag, call.getUserId());

        holder.nickView.setText(call.getCaller().getNick());
        holder.createTimeView.setText(DateFormatter.format(new Date(call.getCreationTime())));
        holder.replyView.setText(String.valueOf(call.getReplyCount()));

        // Null, empty or whitespace-only text hides the text view instead of leaving an empty
        // line.
        if (org.apache.commons.lang.StringUtils.isNotBlank(call.getContent())) {

            ViewUtils.setViewVisibility(holder.contentView, View.VISIBLE);
            holder.contentView.setText(new LinkifiedTextBuilder(call.getContent(), 2));

        } else {

            ViewUtils.setViewVisibility(holder.contentView, View.GONE);
        }

        // Rebinds the cached content view to this call; on a freshly created row this repeats the
        // binding done when the view was created.
        createItemView(call, contentView, holder.contentContainer);
        itemView.setOnClickListener(clickListener);
        // The plain tag holds the call for CallItemClickListener; the keyed tags set earlier stay
        // separate.
        itemView.setTag(call);

        return itemView;
    }

    public abstract View createItemView(GoddessCall call, View contentView, ViewGroup parent);

    /**
     * In selection mode the full image is fitted within the content width and maximum height;
     * otherwise the thumbnail is fitted within the thumbnail bounds; with no usable image the view
     * is hidden. So in selection mode with a null full image, the thumbnail is shown instead.
     */
    protected void bindImages(SimpleDraweeView iv, Image fullImage, Image thumbnailImage) {

        // Made visible first so that a recycled view hidden for an earlier call shows again.
        ViewUtils.setViewVisibility(iv, View.VISIBLE);

        if (inSelectionMode && fullImage != null) {

            ImageUtils.resizeView(iv, fullImage.getWidth(), fullImage.getHeight(),
                    contentWidth, maxContentHeight,
                    iconWidth, iconHeight);
            loadImage(iv, fullImage);

        } else if (thumbnailImage != null) {

            ImageUtils.resizeView(iv, thumbnailImage.getWidth(), thumbnailImage.getHeight(),
                    thumbWidth, thumbHeight,
                    iconWidth, iconHeight);
            loadImage(iv, thumbnailImage);

        } else {

            ViewUtils.setViewVisibility(iv, View.GONE);
        }
    }

    /**
     * Passes the image URL and the view's current controller into the drawee builder chain, then
     * installs the built result as the view's controller.
     */
    private void loadImage(SimpleDraweeView iv, Image fullImage) {

        iv.setController(((com.facebook.drawee.a.a.c_2) ((com.facebook.drawee.a.a.c_2)
                com.facebook.drawee.a.a.a_2.a()
                        .a(Uri.parse(fullImage.getUrl()))
                        .a(true))
                .a(iv.getController()))
                .g());
    }
}
