/*
 * List item that shows one user action: an optional header, the user's avatar, nick, description,
 * time and charm score gain. The constructor inflates the layout into this view and binds its
 * children. bindAction fills the views and keeps the action, so a tap on the avatar opens that
 * user's detail screen.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

public class CharmActionView extends FrameLayout {

  @Bind(R.id.header)
  TextView headerView;

  @Bind(R.id.avatar)
  AvatarView avatarView;

  @Bind(R.id.nick)
  TextView nickView;

  @Bind(R.id.desc)
  TextView descView;

  @Bind(R.id.time)
  TextView timeView;

  @Bind(R.id.inc_charm_scores)
  TextView incCharmScoresView;

  /**
   * Set by bindAction and read by clickOnAvatar; it is null until the first bind.
   */
  private UserAction userAction;

  public CharmActionView(final Context context) {
    this(context, null);
  }

  public CharmActionView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CharmActionView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.charm_action_item, this);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.avatar)
  public void clickOnAvatar(View avatarView) {
    // Relies on bindAction having run first, because the user id is read from the stored action.
    UserDetailActivity.start(getContext(), userAction.getUser().getId());
  }

  public void bindAction(final UserAction userAction , final String header) {
    this.userAction = userAction;

    // StringUtils.isNotBlank treats null, empty and whitespace-only headers the same way, so all
    // of these hide the header and any other text shows it.
    ViewUtils.setViewVisibility(headerView, org.apache.commons.lang.StringUtils.isNotBlank(header) ? View.VISIBLE : View.GONE);
    headerView.setText(header);
    avatarView.setImageURI(Uri.parse(userAction.getUser().getAvatar().getUrl()));
    nickView.setText(userAction.getUser().getNick());
    incCharmScoresView.setText(CommonUtils.formatCount(userAction.getScore()));
    timeView.setText(DateFormatter.format(userAction.getCreationTime()));
    descView.setText(userAction.getDesctiption());
  }
}
