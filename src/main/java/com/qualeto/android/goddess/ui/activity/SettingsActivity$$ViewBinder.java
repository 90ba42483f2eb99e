/*
 * Binds the six settings rows of SettingsActivity, each a required view, casting each into its
 * SectionTextItemView field and attaching a click listener to it. It also wires listeners onto the
 * share and FAQ rows without keeping fields for them. The description strings name the handler
 * methods, for example clickOnBlackList for settings_blacklist and clickOnFeedback for the
 * settings_vote row, which fills the settingFeedback field. Every id listed must exist in the
 * inflated layout, or findRequiredView fails during bind. unbind nulls the six fields only.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Each row reuses the local view: it is found once, cast into its field, then given its
    // listener.
    view = finder.findRequiredView(source, R.id.settings_blacklist, "field 'settingBlockedUsers' and method 'clickOnBlackList'");
    target.settingBlockedUsers = finder.castView(view, R.id.settings_blacklist, "field 'settingBlockedUsers'");
    view.setOnClickListener(new SettingsBlackListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_notification, "field 'settingNotification' and method 'clickOnNotification'");
    target.settingNotification = finder.castView(view, R.id.settings_notification, "field 'settingNotification'");
    view.setOnClickListener(new SettingsNotificationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_version_update, "field 'settingVersionUpdate' and method 'clickOnUpdate'");
    target.settingVersionUpdate = finder.castView(view, R.id.settings_version_update, "field 'settingVersionUpdate'");
    view.setOnClickListener(new SettingsUpdateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_vote, "field 'settingFeedback' and method 'clickOnFeedback'");
    target.settingFeedback = finder.castView(view, R.id.settings_vote, "field 'settingFeedback'");
    view.setOnClickListener(new SettingsFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_change_password, "field 'settingModifyPassword' and method 'clickOnModifyPassword'");
    target.settingModifyPassword = finder.castView(view, R.id.settings_change_password, "field 'settingModifyPassword'");
    view.setOnClickListener(new SettingsModifyPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_logout, "field 'settingLogout' and method 'clickOnLogout'");
    target.settingLogout = finder.castView(view, R.id.settings_logout, "field 'settingLogout'");
    view.setOnClickListener(new SettingsLogoutClickListener(this, target));
    // The share and FAQ rows are found only to receive listeners, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.settings_share, "method 'clickOnShareApp'");
    view.setOnClickListener(new SettingsShareAppClickListener(this, target));
    view = finder.findRequiredView(source, R.id.settings_faq, "method 'clickOnFAQView'");
    view.setOnClickListener(new SettingsFaqClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.settingBlockedUsers = null;
    target.settingNotification = null;
    target.settingVersionUpdate = null;
    target.settingFeedback = null;
    target.settingModifyPassword = null;
    target.settingLogout = null;
  }
}
