/*
 * A full-screen pager over a list of albums, opened by start with the list copied into an
 * ArrayList extra and a starting index. onCreate reads both back and shows an n/total counter only
 * when there is more than one album. It then hands the list to an AlbumPagerAdapter. An empty or
 * missing list closes the activity at once. Opening slides in from the bottom, and finish slides
 * out to the bottom.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.ui.widget.WMViewPager;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagesActivity extends BaseActivity {
  protected List<Album> albums;

  @Bind(R.id.view_pager) WMViewPager viewPager;
  @Bind(R.id.numbers_view) TextView numbersView;

  public static void start(Context context, List<Album> albums, int initialSelection) {
    Intent intent = new Intent(context, ImagesActivity.class);
    // Copied into an ArrayList because putExtra needs a Serializable value, and List itself is not
    // one.
    intent.putExtra("images", new ArrayList<>(albums));
    intent.putExtra("currentIndex", initialSelection);

    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_images);

    albums = (List<Album>) getIntent().getSerializableExtra("images");
    int currentIndex = getIntent().getIntExtra("currentIndex", 0);

    if (albums != null && !albums.isEmpty()) {
      ViewUtils.setViewVisibility(numbersView, albums.size() > 1 ? View.VISIBLE : View.GONE);
      // The counter is one-based: currentIndex 0 with 3 albums shows 1/3.
      numbersView.setText((currentIndex + 1) + "/" + albums.size());
      viewPager.addOnPageChangeListener(new ImagesPageChangeListener(this));
      viewPager.setAdapter(new AlbumPagerAdapter(albums));
      viewPager.setCurrentItem(currentIndex);
    } else {
      finish();
    }
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.abc_slide_out_bottom);
  }
}
