/*
 * Header showing a user's charm score and its increase. The constructor inflates the layout into
 * this LinearLayout and binds both text fields; bindUser then reads both values from the user's
 * detail.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.util.CommonUtils;

public class MyCharmScoreHeaderView extends LinearLayout {

    @Bind(R.id.charm_score)
    TextView charmScoreView;

    @Bind(R.id.inc_charm_score)
    TextView incCharmScoreView;

    public MyCharmScoreHeaderView(Context context) {
        this(context, null);
    }

    public MyCharmScoreHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCharmScoreHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.my_charm_score_view_header, this);
        ButterKnife.bind(this);
    }

    public void bindUser(User user) {
        // A null user leaves the previous values; otherwise the total is shown as a plain number
        // and the increase through CommonUtils.formatCount.
        if (user != null) {
            charmScoreView.setText(String.valueOf(user.getDetail().getCharmScore()));
            incCharmScoreView.setText(CommonUtils.formatCount(user.getDetail().getIncCharmScore()));
        }
    }
}
