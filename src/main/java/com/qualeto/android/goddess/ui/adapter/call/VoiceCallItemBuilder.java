/*
 * Fills the media area of a voice call row. It creates or reuses the holder, shows the image only
 * when the call has a thumbnail, then binds the voice so the play button and progress match the
 * player.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.util.ViewUtils;

public class VoiceCallItemBuilder extends BaseCallItemBuilder {

    public VoiceCallItemBuilder(Context context) {
        super(context);
    }

    @Override
    public View createItemView(GoddessCall call, View itemView, ViewGroup parent) {

        if (itemView == null) {
            itemView = inflater.inflate(2130903105, parent, false);
            final VoiceCallItemBuilder$VoiceCallItemViewHolder holder = new VoiceCallItemBuilder$VoiceCallItemViewHolder(this, itemView);
            itemView.setTag(R.id.viewHolderTag, holder);
        }

        VoiceCallItemBuilder$VoiceCallItemViewHolder holder = (VoiceCallItemBuilder$VoiceCallItemViewHolder) itemView.getTag(R.id.viewHolderTag);
        // Without a thumbnail the image is hidden and bindImages is skipped; with one, bindImages
        // still prefers the full image in selection mode.
        ViewUtils.setViewVisibility(holder.imageView, call.getThumbnail() == null ? View.GONE : View.VISIBLE);
        if (call.getThumbnail() != null) {
            bindImages(holder.imageView, call.getImage(), call.getThumbnail());
        }
        // Runs on every bind, so a recycled row updates its button, progress and ticker for the
        // new voice.
        holder.bindVoice(call.getVoice());

        holder.imageView.setTag(call);

        return itemView;
    }
}
