/*
 * Renders gift messages. The message's gift id is looked up in a table built once from the app
 * config, and the row shows the gift's formatted price and name together with its image. Rows
 * reuse the shared call-item layout and keep their view holder under the R.id.holder tag key.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Maps;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGift;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;
import java.util.Map;

public class GiftChatItemBuilder extends BaseChatItemBuilder {
    private LayoutInflater inflater2;

    /**
     * Maps gift id to gift. It is filled only in the constructor, so gifts added to the config
     * later are not found by this builder instance.
     */
    private Map<String, GiftItem> giftItems = Maps.newHashMap();

    public GiftChatItemBuilder(Context context) {
        super(context, ViewUtils.getDisplayMetrics2());
        inflater2 = LayoutInflater.from(context);

        List<GiftItem> giftItemList = AppModelManager.getInstance().getSettingsDao().getAppConfig().getGiftItems();
        if (!CommonUtils.isNullOrEmpty(giftItemList)) {
            for (GiftItem item : giftItemList) {
                // When an id repeats, the item that comes later in the list replaces the earlier
                // one.
                giftItems.put(item.getId(), item);
            }
        }
    }

    @Override
    public View createContentView(ChatMessage chatMessage, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = inflater2.inflate(R.layout.chat_goddess_call_item, parent, false);
            // The holder is created only for a newly inflated row; a recycled row already carries
            // it under this key.
            itemView.setTag(R.id.holder, new GiftChatItemBuilder$ViewHolder(itemView));
        }

        GiftChatItemBuilder$ViewHolder holder = (GiftChatItemBuilder$ViewHolder) itemView.getTag(R.id.holder);
        ChatMsgGift giftMsgItem = (ChatMsgGift) chatMessage.getChatMsgItem();
        GiftItem giftItem = giftItems.get(giftMsgItem.getGiftItemId());
        // If the id is not in the table, the text and image are cleared.
        if (giftItem != null) {
            // intValue drops any fraction of the price before the price and the name fill the
            // format string.
            String formattedString = ResourceUtils.getFormattedString(R.string.chat_message_gift_format, giftItem.getPrice().intValue(), giftItem.getName());
            holder.content.setText(formattedString);
            if (giftItem.getImage() != null) {
                holder.image.setImageURI(Uri.parse(giftItem.getImage().getUrl()));
            } else {
                // A gift without an image clears the view, so a recycled row does not keep the
                // previous gift's picture.
                holder.image.setImageURI((Uri) null);
            }
        } else {
            holder.content.setText("");
            holder.image.setImageURI((Uri) null);
        }

        return itemView;
    }

}
