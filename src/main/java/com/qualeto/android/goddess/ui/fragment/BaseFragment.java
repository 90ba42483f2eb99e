package com.qualeto.android.goddess.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.util.EventBus;

/**
 * Base of the app's fragments. Gives access to the model and receives app-wide events through
 * onEvent methods while the fragment has its views: from onActivityCreated to onDestroyView, so a
 * tab that is switched away never gets an event for views it no longer holds.
 */
public class BaseFragment extends Fragment {
    protected AppModelManager app = AppModelManager.getInstance();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.unregister(this);
        super.onDestroyView();
    }
}
