/*
 * A frame layout that shows a gift summary: a total count capped at 99+, an empty-state image and
 * text when the total is zero, and one entry per gift with that gift's own count. The constructor
 * inflates the layout into this view, binds the fields and prepares one 80dp-wide layout params
 * object. showGifts then sets the count and empty state, and calls createGiftView for each map
 * entry to fill the container.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.util.ViewUtils;

public class GiftItemView extends FrameLayout {
    public GiftItemView(Context context) {
        this(context, null);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_gift_item, this);
        ButterKnife.bind(this);

        // Created once and reused for every gift entry view. Wrap-content height lets each entry
        // size to its image and text.
        itemLayoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(80.0f),ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.count)
    TextView count;

    @Bind(R.id.container)
    LinearLayout container;

    @Bind(R.id.gift_empty)
    SimpleDraweeView giftEmpty;

    @Bind(R.id.gift_empty_desc)
    TextView giftEmptyDesc;

    LinearLayout.LayoutParams itemLayoutParams;


    public void showGifts(ArrayMap<GiftItem,Long> gifts,int totalGifts){
        // Totals above 99 display as "99+": 100 shows "99+", while 42 shows "42".
        count.setText(totalGifts > 99?"99+":totalGifts + "");

        // The empty image and its description are visible only when the total is exactly zero.
        ViewUtils.setViewVisibility(giftEmpty,totalGifts == 0 ?View.VISIBLE:View.GONE);
        ViewUtils.setViewVisibility(giftEmptyDesc,totalGifts == 0?View.VISIBLE:View.GONE);


        // Entries are appended in the map's index order, with each key as the gift and its value
        // as that gift's count.
        for(int i = 0;i < gifts.size();i++){
            container.addView(createGiftView(gifts.keyAt(i),gifts.valueAt(i)));
        }
    }

    private View createGiftView(GiftItem gift,Long count){
        // Passing this as parent with attachToRoot false resolves the layout against this view
        // without adding it. showGifts adds it to the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_lucky_bag,this,false);
        view.setLayoutParams(itemLayoutParams);

        SimpleDraweeView avatarView = (SimpleDraweeView)view.findViewById(R.id.image);
        avatarView.setImageURI(Uri.parse(gift.getImage().getUrl()));

        TextView name = (TextView)view.findViewById(R.id.tv_gift_count);
        // Per-gift counts above 99 show as ×99+; otherwise × is followed by the number, e.g. ×5.
        name.setText(count > 99?"\u00d799+":"\u00d7" + count);

        return view;
    }
}
