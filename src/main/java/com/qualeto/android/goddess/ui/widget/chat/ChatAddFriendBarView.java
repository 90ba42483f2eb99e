package com.qualeto.android.goddess.ui.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

/**
 * Bar at the top of a chat with someone who is not a friend yet, with a button that asks to add
 * them. Hidden for friends and while the user is not known.
 */
public class ChatAddFriendBarView extends LinearLayout {
    private final TextView hintView;
    private final Button addButton;

    public ChatAddFriendBarView(Context context) {
        this(context, null);
    }

    public ChatAddFriendBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding * 2, padding);

        hintView = new TextView(context);
        hintView.setTextColor(getResources().getColor(R.color.text_gray));
        hintView.setText("对方还不是你的好友");
        addView(hintView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        addButton = new Button(context);
        addButton.setText("加为好友");
        addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * The request runs with the activity's progress dialog.
     */
    public void bindUser(BaseActivity activity, User user) {
        if (user == null || user.isFriend()) {
            setVisibility(GONE);
            addButton.setOnClickListener(null);
        } else {
            setVisibility(VISIBLE);
            addButton.setOnClickListener(new AddFriendClickListener(activity, user));
        }
    }
}
