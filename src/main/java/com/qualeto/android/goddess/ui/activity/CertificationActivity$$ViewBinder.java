/*
 * Connects CertificationActivity's nine view fields to its layout. bind finds each view by id and
 * stores it on the target, and unbind sets all nine fields back to null. The two connector lines,
 * status_one_line and status_two_line, are stored as plain Views without a cast. The step labels,
 * descriptions, container and the two status layouts are cast to the types their fields declare. A
 * lookup fails when an id is missing from the source, and the quoted text only names the field in
 * that failure message.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.fl_info_container, "field 'infoContainer'");
    view = finder.findRequiredView(source, R.id.status_one_line, "field 'statusOneLine'");
    target.statusOneLine = view;
    view = finder.findRequiredView(source, R.id.status_one, "field 'statusOne'");
    target.statusOne = finder.castView(view, R.id.status_one, "field 'statusOne'");
    view = finder.findRequiredView(source, R.id.status_two_line, "field 'statusTwoLine'");
    target.statusTwoLine = view;
    view = finder.findRequiredView(source, R.id.status_two, "field 'statusTwo'");
    target.statusTwo = finder.castView(view, R.id.status_two, "field 'statusTwo'");
    view = finder.findRequiredView(source, R.id.status_one_desc, "field 'statusOneDesc'");
    target.statusOneDesc = finder.castView(view, R.id.status_one_desc, "field 'statusOneDesc'");
    view = finder.findRequiredView(source, R.id.status_two_desc, "field 'statusTwoDesc'");
    target.statusTwoDesc = finder.castView(view, R.id.status_two_desc, "field 'statusTwoDesc'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.status_layout, "field 'statusLayout'");
    view = finder.findRequiredView(source, R.id.status_desc_layout, "field 'statusDescLayout'");
    target.statusDescLayout = finder.castView(view, R.id.status_desc_layout, "field 'statusDescLayout'");
  }

  @Override public void unbind(T target) {
    target.infoContainer = null;
    target.statusOneLine = null;
    target.statusOne = null;
    target.statusTwoLine = null;
    target.statusTwo = null;
    target.statusOneDesc = null;
    target.statusTwoDesc = null;
    target.statusLayout = null;
    target.statusDescLayout = null;
  }
}
