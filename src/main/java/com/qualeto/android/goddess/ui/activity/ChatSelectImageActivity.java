/*
 * Shows a preview of a local image file and reports the user's confirmation back to the caller.
 * startForResult passes the file path as the "path" extra with request code 12, which ChatActivity
 * treats as the cue to send the image. onCreate loads the file into the drawee view, and send sets
 * RESULT_OK and finishes.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;

import java.io.File;

public class ChatSelectImageActivity extends BaseActivity {
    @Bind(R.id.image)
    SimpleDraweeView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_select_image);
        String path = getIntent().getExtras().getString("path");
        imageView.setImageURI(Uri.fromFile(new File(path)));
    }

    @Override
    protected void onHomePressed() {
        // Home behaves like back and finishes without setting RESULT_OK.
        onBackPressed();
    }

    @OnClick(R.id.send)
    public void clickOnSend(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static void startForResult(Activity context, String path) {
        Intent intent = new Intent(context, ChatSelectImageActivity.class);
        intent.putExtra("path", path);
        context.startActivityForResult(intent, 12);
    }
}
