/*
 * Butter Knife binding for RewordDialog. bind looks up the reward_desc and reward views in the
 * source and assigns them to the dialog's package-private fields; findRequiredView fails if either
 * view is missing. unbind sets both fields back to null.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class RewordDialog$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.RewordDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_desc, "field 'rewardDesc'");
    target.rewardDesc = finder.castView(view, R.id.reward_desc, "field 'rewardDesc'");
    view = finder.findRequiredView(source, R.id.reward, "field 'rewardView'");
    target.rewardView = finder.castView(view, R.id.reward, "field 'rewardView'");
  }

  @Override public void unbind(T target) {
    target.rewardDesc = null;
    target.rewardView = null;
  }
}
