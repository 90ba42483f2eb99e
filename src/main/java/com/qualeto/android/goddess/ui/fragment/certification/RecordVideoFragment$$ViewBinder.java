/*
 * Fills RecordVideoFragment's ten view fields from its layout. The switch-camera button is the
 * only view here that gets a click listener, an inline debounced one that calls
 * onSwitchCameraClick. Each lookup reuses the local view variable, so that listener must be set
 * right after the switch-camera lookup. unbind sets all ten fields back to null, and after that
 * the fragment must not touch them.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

public class RecordVideoFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.certification.RecordVideoFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427618, "field 'videoSurface'");
        target.videoSurface = finder.castView(view, 2131427618, "field 'videoSurface'");
        view = finder.findRequiredView(source, 2131427513, "field 'progress'");
        target.progress = finder.castView(view, 2131427513, "field 'progress'");
        view = finder.findRequiredView(source, 2131427621, "field 'switchCamera' and method 'onSwitchCameraClick'");
        target.switchCamera = finder.castView(view, 2131427621, "field 'switchCamera'");
        // The anonymous listener reaches the fragment through the final target parameter it
        // captures, so no named listener class is needed here.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onSwitchCameraClick();
                    }
                });
        view = finder.findRequiredView(source, 2131427617, "field 'videoLayout'");
        target.videoLayout = finder.castView(view, 2131427617, "field 'videoLayout'");
        view = finder.findRequiredView(source, 2131427622, "field 'recordTimeLine'");
        // recordTimeLine is declared as a plain View, so it is assigned without a cast.
        target.recordTimeLine = view;
        view = finder.findRequiredView(source, 2131427624, "field 'record'");
        target.record = finder.castView(view, 2131427624, "field 'record'");
        view = finder.findRequiredView(source, 2131427623, "field 'recordLayout'");
        target.recordLayout = finder.castView(view, 2131427623, "field 'recordLayout'");
        view = finder.findRequiredView(source, 2131427517, "field 'recordDesc'");
        target.recordDesc = finder.castView(view, 2131427517, "field 'recordDesc'");
        view = finder.findRequiredView(source, 2131427620, "field 'cancelNotice'");
        target.cancelNotice = finder.castView(view, 2131427620, "field 'cancelNotice'");
        view = finder.findRequiredView(source, 2131427619, "field 'permissionDesc'");
        target.permissionDesc = finder.castView(view, 2131427619, "field 'permissionDesc'");
    }

    @Override
    public void unbind(T target) {
        target.videoSurface = null;
        target.progress = null;
        target.switchCamera = null;
        target.videoLayout = null;
        target.recordTimeLine = null;
        target.record = null;
        target.recordLayout = null;
        target.recordDesc = null;
        target.cancelNotice = null;
        target.permissionDesc = null;
    }
}
