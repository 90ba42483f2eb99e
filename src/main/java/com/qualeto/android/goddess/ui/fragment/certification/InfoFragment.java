/*
 * Shows the certification intro screen. When its start button is tapped, it notifies the host
 * activity through CertificationActionListener. onActivityCreated stretches the fragment's root
 * view to the full display height.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;

public class InfoFragment extends BaseFragment {

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_certification_info, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Writes the display height in pixels into the root's layout params, and requestLayout
        // then applies it. On a display 1920 px tall, the root becomes 1920 px tall.
        getView().getLayoutParams().height = getResources().getDisplayMetrics().heightPixels;
        getView().invalidate();
        getView().requestLayout();
    }

    @OnClick(R.id.start_certificate)
    public void onStartCertificationClick() {
        // The tap is ignored when the host activity does not implement
        // CertificationActionListener.
        if (getActivity() instanceof CertificationActionListener) {
            ((CertificationActionListener) getActivity()).onCertificationAction();
        }
    }
}
