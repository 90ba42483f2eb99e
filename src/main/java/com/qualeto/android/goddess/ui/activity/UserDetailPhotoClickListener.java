/*
 * On an album tap in UserDetailActivity, decides whether to open ImagesActivity at the tapped
 * position or to show the activity's gender dialog instead.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.ui.widget.OnAlbumClickListener;

import java.util.List;

class UserDetailPhotoClickListener implements OnAlbumClickListener {
    final UserDetailActivity activity;

    UserDetailPhotoClickListener(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumClick(final List<Album> albums, final int position) {
        final List<Album> photos = AppModelManager.getInstance().getCurrentUser().getDetail().getPhotos();
        // && binds tighter than ||, so matching ids (viewing one's own profile) always open the
        // images; otherwise albums must be non-null and the current user must have 3 or more
        // photos, so 2 photos shows the dialog.
        if (albums != null && photos.size() >= 3
                || org.apache.commons.lang.StringUtils.equals(activity.userId, activity.getMyProfile().getId())) {
            ImagesActivity.start(activity, albums, position);
        } else {
            activity.getGenderDialog().show();
        }
    }
}
