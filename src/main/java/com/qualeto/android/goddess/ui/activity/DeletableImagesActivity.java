/*
 * An image pager that can also delete the shown album image. start3 copies the albums into an
 * ArrayList extra together with the start index. Delete asks for confirmation, and a
 * DeleteAlbumConfirmListener handles the album. The ActionResponse event then closes the screen on
 * success or shows an error toast.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.event2.ActionResponse;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DeletableImagesActivity extends ImagesActivity {

    /**
     * context must be an Activity, because it is cast to one to set the enter transition. The list
     * is copied into an ArrayList so it can go into the intent as a Serializable.
     */
    public static void start3(Context context, List<Album> images, int currentIndex) {
        Intent intent = new Intent(context, DeletableImagesActivity.class);
        intent.putExtra("images", new ArrayList<Album>(images));
        intent.putExtra("currentIndex", currentIndex);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_still, 0);
    }

    @Bind(R.id.delete)
    ImageView deleteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Delete is offered only when more than one image is present. With a single image it stays
        // hidden.
        ViewUtils.setViewVisibility(deleteView, albums.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.delete)
    public void clickOnDelete(View view) {
        int currentItem = viewPager.getCurrentItem();

        // The pager's current position indexes straight into albums, so both must stay in step.
        Album album = albums.get(currentItem);
        // An entry without an id has nothing to delete on the server, so the button is hidden
        // instead of asking.
        if (album == null || album.getId() == null) {
            ViewUtils.setViewVisibility(deleteView, View.GONE);
            return;
        }

        EventAwareAlertBuilder dialog = new EventAwareAlertBuilder(this, displayMetrics, getEventManager());
        dialog.setMessage(R.string.warning_if_delete_album);
        dialog.setPositiveButton(R.string.ok, new DeleteAlbumConfirmListener(this, album));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    /**
     * A successful delete closes the screen. A failure shows the server's message, or a generic
     * retry toast if that message is empty.
     */
    public void onEvent(ActionResponse response) {
        if (response.isSuccess()) {
            finish();
        } else if (TextUtils.isEmpty(response.getErrorMessage())) {
            ToastUtils.showToast("操作失败，请重试");
        } else {
            ToastUtils.showToast(response.getErrorMessage());
        }
    }
}
