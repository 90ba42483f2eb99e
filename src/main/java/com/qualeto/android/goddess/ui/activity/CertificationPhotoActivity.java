/*
 * Shows one user's verified photo full width. start puts the user id in the "userId" extra.
 * onCreate reads that id, fetches the user from the gift DAO, and takes the verified photo from
 * the user's detail. It sets the image height to the screen width in pixels, so a 1080-pixel-wide
 * screen gives a 1080-pixel-tall image. The photo is loaded only when one exists.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CertificationPhotoActivity extends BaseActivity {


    private static final Logger logger = LoggerFactory.getLogger(CertificationPhotoActivity.class);

    public static void start(Context ctx, String userId) {
        final Intent intent = new Intent(ctx, CertificationPhotoActivity.class);
        intent.putExtra("userId", userId);
        ctx.startActivity(intent);
    }

    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.desc)
    TextView desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_photo);
        ButterKnife.bind(this);


        final User user = app.getGiftDao().getUser(getIntent().getStringExtra("userId"));
        final Image photo = user.getDetail().getVerifiedPhoto();

        // The height is set before any image is loaded, so the image area has the same size
        // whether or not a photo exists.
        final ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();
        imageLayoutParams.height = getResources().getDisplayMetrics().widthPixels;
        image.setLayoutParams(imageLayoutParams);

        if (photo != null) {
            image.setImageURI(Uri.parse(photo.getUrl()));
        }
    }
}
