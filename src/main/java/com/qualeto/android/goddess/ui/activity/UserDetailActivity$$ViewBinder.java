/*
 * Wires the user detail screen's views into fields of the target activity. `bind` looks up each
 * required view in `source` through the finder, casts it to the field's type and stores it in the
 * target. It also attaches a click listener to six of those views, each listener built from this
 * binder and the target. `unbind` sets the same twenty-four fields back to null so the activity
 * stops referencing the views. Call `bind` only once the views exist in `source`, because every
 * lookup is for a required view.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local `view` is reused on purpose: each `setOnClickListener` call acts on the view
   * found just before it, so a lookup and its listener must stay next to each other.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding; `findRequiredView` puts it into the failure
    // message when no view with that id exists in `source`.
    view = finder.findRequiredView(source, 2131427543, "field 'headerContainerView'");
    target.headerContainerView = finder.castView(view, 2131427543, "field 'headerContainerView'");
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131427546, "field 'tagsContainerView'");
    target.tagsContainerView = finder.castView(view, 2131427546, "field 'tagsContainerView'");
    view = finder.findRequiredView(source, 2131427470, "field 'photoGridView'");
    target.photoGridView = finder.castView(view, 2131427470, "field 'photoGridView'");
    view = finder.findRequiredView(source, 2131427547, "field 'sectionItemsContainer'");
    target.sectionItemsContainer = finder.castView(view, 2131427547, "field 'sectionItemsContainer'");
    view = finder.findRequiredView(source, 2131427485, "field 'sectionItemStatusView'");
    target.sectionItemStatusView = finder.castView(view, 2131427485, "field 'sectionItemStatusView'");
    view = finder.findRequiredView(source, 2131427487, "field 'sectionItemCityView'");
    target.sectionItemCityView = finder.castView(view, 2131427487, "field 'sectionItemCityView'");
    view = finder.findRequiredView(source, 2131427488, "field 'sectionItemProfessionView'");
    target.sectionItemProfessionView = finder.castView(view, 2131427488, "field 'sectionItemProfessionView'");
    view = finder.findRequiredView(source, 2131427489, "field 'sectionItemSalaryView'");
    target.sectionItemSalaryView = finder.castView(view, 2131427489, "field 'sectionItemSalaryView'");
    // `loadingView` and `errorView` are declared as plain `View`, so no `castView` step is needed
    // before storing them.
    view = finder.findRequiredView(source, 2131427460, "field 'loadingView'");
    target.loadingView = view;
    // The description names both a field and a method because this same view also receives the
    // click listener set two lines below.
    view = finder.findRequiredView(source, 2131427556, "field 'errorView' and method 'clickOnErrorView'");
    target.errorView = view;
    // The listener keeps a reference to `target`, so a tap on the error view reaches the
    // activity's retry handler.
    view.setOnClickListener(new UserDetailErrorClickListener(this, target));
    view = finder.findRequiredView(source, 2131427557, "field 'bottomBarContainerView'");
    target.bottomBarContainerView = finder.castView(view, 2131427557, "field 'bottomBarContainerView'");
    view = finder.findRequiredView(source, 2131427484, "field 'certificatePhotoView'");
    target.certificatePhotoView = finder.castView(view, 2131427484, "field 'certificatePhotoView'");
    view = finder.findRequiredView(source, 2131427548, "field 'certificateContainer'");
    target.certificateContainer = finder.castView(view, 2131427548, "field 'certificateContainer'");
    view = finder.findRequiredView(source, 2131427551, "field 'certificateNotDescView'");
    target.certificateNotDescView = finder.castView(view, 2131427551, "field 'certificateNotDescView'");
    // `castView` runs before the listener is attached, so a view of the wrong type fails here and
    // never gets a listener.
    view = finder.findRequiredView(source, 2131427552, "field 'certificateInviteView' and method 'clickOnCertificateInvite'");
    target.certificateInviteView = finder.castView(view, 2131427552, "field 'certificateInviteView'");
    view.setOnClickListener(new UserDetailCertificateInviteListener(this, target));
    view = finder.findRequiredView(source, 2131427550, "field 'certificateNotContainer'");
    target.certificateNotContainer = finder.castView(view, 2131427550, "field 'certificateNotContainer'");
    view = finder.findRequiredView(source, 2131427545, "field 'intimacyScoreView'");
    target.intimacyScoreView = finder.castView(view, 2131427545, "field 'intimacyScoreView'");
    // The intimacy container is both stored and made clickable; taps open the intimacy score
    // screen through the activity.
    view = finder.findRequiredView(source, 2131427544, "field 'intimacyContainer' and method 'clickOnIntimacy'");
    target.intimacyContainer = finder.castView(view, 2131427544, "field 'intimacyContainer'");
    view.setOnClickListener(new UserDetailIntimacyClickListener(this, target));
    view = finder.findRequiredView(source, 2131427555, "field 'charmScoreVsBottomView'");
    target.charmScoreVsBottomView = finder.castView(view, 2131427555, "field 'charmScoreVsBottomView'");
    view = finder.findRequiredView(source, 2131427483, "field 'certificateCertified'");
    target.certificateCertified = finder.castView(view, 2131427483, "field 'certificateCertified'");
    view = finder.findRequiredView(source, 2131427549, "field 'certificateCheck' and method 'clickOnCertificateCheck'");
    target.certificateCheck = finder.castView(view, 2131427549, "field 'certificateCheck'");
    view.setOnClickListener(new UserDetailCertificateCheckListener(this, target));
    view = finder.findRequiredView(source, 2131427554, "field 'sectionItemGift' and method 'clickOnGift'");
    target.sectionItemGift = finder.castView(view, 2131427554, "field 'sectionItemGift'");
    view.setOnClickListener(new UserDetailGiftClickListener(this, target));
    view = finder.findRequiredView(source, 2131427553, "field 'recentCallView' and method 'clickOnRecentCall'");
    target.recentCallView = finder.castView(view, 2131427553, "field 'recentCallView'");
    view.setOnClickListener(new UserDetailRecentCallClickListener(this, target));
  }

  /**
   * Clears exactly the twenty-four fields that `bind` assigned. The click listeners set in `bind`
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.headerContainerView = null;
    target.avatarView = null;
    target.tagsContainerView = null;
    target.photoGridView = null;
    target.sectionItemsContainer = null;
    target.sectionItemStatusView = null;
    target.sectionItemCityView = null;
    target.sectionItemProfessionView = null;
    target.sectionItemSalaryView = null;
    target.loadingView = null;
    target.errorView = null;
    target.bottomBarContainerView = null;
    target.certificatePhotoView = null;
    target.certificateContainer = null;
    target.certificateNotDescView = null;
    target.certificateInviteView = null;
    target.certificateNotContainer = null;
    target.intimacyScoreView = null;
    target.intimacyContainer = null;
    target.charmScoreVsBottomView = null;
    target.certificateCertified = null;
    target.certificateCheck = null;
    target.sectionItemGift = null;
    target.recentCallView = null;
  }
}
