/*
 * One side of the score bar: an avatar, a charm score and a win icon, inflated and bound in the
 * constructor and filled in by bindUser.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.ViewUtils;

/**
 * 用户在PK条中的视图
 */
public class CharmScoreVsView extends LinearLayout {

  @Bind(R.id.avatar)
  AvatarView avatarView;

  @Bind(R.id.charm_score)
  TextView charmScoreView;

  @Bind(R.id.win)
  ImageView winView;

  public CharmScoreVsView(final Context context) {
    this(context, null);
  }

  public CharmScoreVsView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CharmScoreVsView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.charm_score_vs_bottom_item, this);
    ButterKnife.bind(this);
  }

  public void bindUser(final User user, final boolean win) {
    // A null user leaves every view as it was.
    if (user != null) {
      // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift whether
      // this side wins or loses.
      ViewUtils.setViewVisibility(winView, win ? VISIBLE : INVISIBLE);
      charmScoreView.setTextColor(ResourceUtils.getColor2(win ? R.color.charm_score_vs_bottom_win : R.color.charm_score_vs_bottom_lose));
      avatarView.setImageUrl(user.getAvatar().getUrl());
      // The score is shown as plain digits through String.valueOf, with no count formatting.
      charmScoreView.setText(String.valueOf(user.getDetail().getCharmScore()));
    }
  }
}
