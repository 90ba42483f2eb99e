/*
 * Shows the current user's verified photo, loaded from its URL into an image view as tall as the
 * screen is wide. The desc text view is bound but keeps whatever the layout defines.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;

public class VerfiedFragment extends BaseFragment {
    @Bind(R.id.image)
    SimpleDraweeView image;

    @Bind(R.id.desc)
    TextView desc;

    public static final VerfiedFragment newInstance() {
        return new VerfiedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_certification_verified,container,false);
        ButterKnife.bind(this, ret);
        return ret;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Image photo = app.getCurrentUser().getDetail().getVerifiedPhoto();
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // The height is set to the screen width, e.g. 1080 px.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        image.setLayoutParams(layoutParams);
        // Without a verified photo, no image is requested.
        if (photo != null) {
            image.setImageURI(Uri.parse(photo.getUrl()));
        }
    }

    /**
     * Unbinding after the view is destroyed nulls image and desc, so the fragment holds no stale
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
