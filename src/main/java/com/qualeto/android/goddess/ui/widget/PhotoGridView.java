/*
 * Shows a user's albums as a grid of square cells, four per line, sized to the screen width, or an
 * empty message when there is nothing to show. The constructor inflates the layout as a child and
 * binds the grid and empty view to it. Each setAlbums call recomputes the grid's size and spacing,
 * installs a new AlbumAdapter and attaches fresh touch and item-click listeners that receive this
 * view, the adapter, the album list and the owner id.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

public class PhotoGridView extends LinearLayout {

    @Bind(R.id.grid)
    GridView photoGridView;

    @Bind(R.id.empty)
    TextView emptyView;

    /**
     * Set through setAlbumClickListener and left package-private, so other classes in this package
     * can read it.
     */
    OnAlbumClickListener albumClickListener;

    private DisplayMetrics displayMetrics;

    public PhotoGridView(Context context) {
        this(context, null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated without attaching so the root can be added explicitly and then used as the
        // ButterKnife source.
        View rootView = LayoutInflater.from(context).inflate(R.layout.photo_grid_view, this, false);
        addView(rootView);
        ButterKnife.bind(this, rootView);
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public void setAlbums(List<Album> albums, String ownerId, boolean showAddItem) {
        // With no albums the grid still shows when the add item is on, since that item alone fills
        // a cell.
        if(albums.isEmpty() && !showAddItem) {
            ViewUtils.setViewVisibility(photoGridView, View.GONE);
            ViewUtils.setViewVisibility(emptyView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(photoGridView, View.VISIBLE);
            ViewUtils.setViewVisibility(emptyView, View.GONE);
        }

        // rows holds the cells per line, and line is the number of lines rounded up: 5 albums plus
        // the add item make 6 items and 2 lines.
        int itemCount = albums.size() + (showAddItem ? 1 : 0);
        int rows = 4;
        int line = itemCount / rows;
        if (itemCount % rows != 0) {
            line = line + 1;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_padding);
        int horizontalSpacing = ViewUtils.dpToPixels(displayMetrics, 8.0F);
        int verticalSpacing = horizontalSpacing;
        // Each cell takes a quarter of the padded screen width after three gaps; e.g. a 1080 px
        // screen, 32 px padding and 24 px spacing give (1016 - 72) / 4 = 236, and two lines are 2
        // * 236 + 24 = 496 px tall.
        int widthDiff = displayMetrics.widthPixels - padding * 2;
        int imageSize = (widthDiff - horizontalSpacing * (rows - 1)) / rows;
        int gridViewHeight = line * imageSize + (line - 1) * verticalSpacing;
        int gridViewWidth = widthDiff;
        RelativeLayout.LayoutParams gridViewParams = new RelativeLayout.LayoutParams(gridViewWidth, gridViewHeight);
        photoGridView.setLayoutParams(gridViewParams);
        photoGridView.setHorizontalSpacing(horizontalSpacing);
        photoGridView.setVerticalSpacing(verticalSpacing);
        AlbumAdapter albumAdapter = new AlbumAdapter(getContext(), imageSize);
        photoGridView.setAdapter(albumAdapter);
        albumAdapter.setAlbums(albums, showAddItem);
        // Listeners are replaced on every call, so clicks only ever see the latest album list and
        // owner id.
        photoGridView.setOnTouchListener(new PhotoTouchListener(this));
        photoGridView.setOnItemClickListener(new PhotoGridItemClickListener(this, albumAdapter, albums, ownerId));
    }

    public void setAlbumClickListener(OnAlbumClickListener l) {
        this.albumClickListener = l;
    }
}
