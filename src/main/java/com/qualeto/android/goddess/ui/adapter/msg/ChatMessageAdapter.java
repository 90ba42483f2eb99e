/*
 * Supplies chat message rows to a list view. Each row is delegated to a builder from
 * ChatItemBuilderFactory, and builders that are BaseChatItemBuilder also get the adapter's
 * listeners and selected message id. Every notifyDataSetChanged first walks the list in order to
 * decide which messages show a time point, and caches formatted times on the messages themselves.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    protected List<ChatMessage> messages;
    protected Context context;
    /**
     * -1 matches no day of the year, so the first updateDisplayTimes pass always clears every
     * cached display time.
     */
    private int lastDisplayDay = -1;

    private View.OnLongClickListener longClickListener;

    private View.OnClickListener clickListener;

    private ChatItemBuilderFactory builderFactory;

    private String selectedMsgId;

    public ChatMessageAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<ChatMessage>();
        this.builderFactory = new ChatItemBuilderFactory(ViewUtils.getDisplayMetrics2());
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the current one is kept. A non-null list is held by reference, so
     * the caller's later edits show only after notifyDataSetChanged.
     */
    public void setMessages(List<ChatMessage> messages) {
        if (messages != null) {
            this.messages = messages;
            notifyDataSetChanged();
        }
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    @Override
    public int getItemViewType(int position) {
        // The factory folds raw message types into ChatMessageType. An ordinal is always below
        // getViewTypeCount, so the list view recycles rows only between messages of the same
        // folded type.
        ChatMessage chatMessage = getMessage(position);
        ChatMessageType transformedType = builderFactory.toMessageType(chatMessage.getType());
        return transformedType.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return ChatMessageType.values().length;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    public ChatMessage getMessage(int index) {
        return messages.get(index);
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage chatMessage = getMessage(position);
        ChatItemBuilder builder = builderFactory.getItemBuilder(context, chatMessage);
        if (builder == null) {
            return null;
        }

        // Only BaseChatItemBuilder instances receive the listeners and selected id, so builders
        // such as TextChatItemBuilder get none.
        if (builder instanceof BaseChatItemBuilder) {
            BaseChatItemBuilder baseChatItemBuilder = (BaseChatItemBuilder) builder;
            baseChatItemBuilder.setLongClickListener(longClickListener);
            baseChatItemBuilder.setClickListener(clickListener);
            baseChatItemBuilder.setUnreadMessageId(selectedMsgId);
        }

        return builder.getView(chatMessage, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Time points are recomputed before the list view is told to redraw, so rows read fresh
        // flags when rebound.
        updateDisplayTimes();
        super.notifyDataSetChanged();
    }

    private void updateDisplayTimes() {
        ChatMessage lastMessage = null;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        for (ChatMessage chatMessage : messages) {
            long lastTime = 0;
            if (lastMessage != null) {
                lastTime = lastMessage.getTime();
            }
            long currentTime = chatMessage.getTime();
            // On the first pass of a new day, or the first pass ever, each cached display time is
            // dropped so that it is formatted again.
            if (lastDisplayDay != currentDay) {
                chatMessage.setDisplayTime(null);
            }
            // A time point is shown for the first message and after a gap of more than five minutes
            if (lastTime == 0 || currentTime - lastTime > 5 * 60 * 1000) {
                // Messages at 10:00:00 and 10:06:00 are 360000 ms apart, which is above 300000, so
                // the second one shows a time point. At 10:04:00 (240000 ms) it would not.
                // lastTime is also 0 when the previous message's own time is 0.
                chatMessage.setNeedShowTimePoint(true);
                if (chatMessage.getDisplayTime() == null) {
                    chatMessage.setDisplayTime(DateFormatter.formatDisplayTime(new Date(chatMessage.getTime())));
                }
            } else {
                // Inside five minutes, a message shows a time point only if it still holds a
                // display time cached by an earlier pass on the same day.
                chatMessage.setNeedShowTimePoint(chatMessage.getDisplayTime() != null);
            }
            lastMessage = chatMessage;
        }
        lastDisplayDay = currentDay;
    }

    public void selectMessage(int position) {
        // Positions count from the end of the list. With 10 messages, position 3 picks index 7,
        // while position 0 gives 10, which fails the range check and leaves the selection
        // unchanged.
        int i = messages.size() - position;
        if (i >= 0 && i < messages.size()) {
            selectedMsgId = messages.get(i).getMsgId();
        }
    }

}
