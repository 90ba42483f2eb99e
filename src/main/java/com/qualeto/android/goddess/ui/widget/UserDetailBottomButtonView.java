/*
 * A button view that inflates its own layout into itself and binds the icon and description views
 * with ButterKnife. It exposes one setter that fills both views at once.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class UserDetailBottomButtonView extends RelativeLayout {
    @Bind(R.id.icon)
    ImageView iconView;
    @Bind(R.id.desc)
    TextView descView;


    public UserDetailBottomButtonView(Context context) {
        this(context, null);
    }

    public UserDetailBottomButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDetailBottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, 2130903189, this);
        // Must follow the inflate call, because binding looks the views up among the children that
        // call just added.
        ButterKnife.bind(this);
    }

    public void setIconAndText(int iconBackgroundId, String desc){
        // The icon is set as the view's background, not its image, so it is drawn stretched to the
        // view's bounds.
        iconView.setBackgroundResource(iconBackgroundId);
        descView.setText(desc);
    }
}
