package com.qualeto.android.goddess.ui.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.DateFormatter;

import java.util.Date;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Pulling the header down far
 * enough and letting go calls OnRefreshListener; scrolling to the end or tapping the footer calls
 * OnLoadMoreListener. Screens that start a load themselves show it with startRefresh, and report
 * the end of every load through one of the stop calls. Refresh and load-more never run at the same
 * time, so each stop call ends whichever of the two is under way.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING_MORE = 2;

    /**
     * The header grows by the pulled distance divided by this, so it lags behind the finger.
     */
    private static final float PULL_RESISTANCE = 1.8f;
    private static final int SCROLL_DURATION = 300;

    private LinearLayout headerView;
    private ProgressBar headerProgressBar;
    private TextView headerHintView;
    private TextView headerTimeView;
    private int headerContentHeight;

    private LinearLayout footerView;
    private LinearLayout footerContent;
    private ProgressBar footerProgressBar;
    private TextView footerHintView;
    private boolean footerAdded;

    private Scroller scroller;
    private float lastY = -1;
    private int scrollState = SCROLL_STATE_IDLE;
    private OnScrollListener scrollListener;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private int state = STATE_IDLE;
    private long lastRefreshTime;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        super.setOnScrollListener(this);
        createHeader(context);
        createFooter(context);
        // The header comes first, so it stays above any header the screen adds.
        addHeaderView(headerView, null, false);
    }

    private void createHeader(Context context) {
        int hintColor = getResources().getColor(R.color.xlist_view_hint_text);
        headerContentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.xlist_view_header_content);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);

        headerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgressBar.setId(R.id.xlist_view_header_progressbar);
        headerProgressBar.setVisibility(GONE);
        content.addView(headerProgressBar);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(headerContentHeight / 6, 0, 0, 0);
        headerHintView = new TextView(context);
        headerHintView.setTextColor(hintColor);
        headerHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(headerHintView);
        headerTimeView = new TextView(context);
        headerTimeView.setTextColor(hintColor);
        headerTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerTimeView.setVisibility(GONE);
        texts.addView(headerTimeView);
        content.addView(texts);

        // The outer view's height is what gets pulled and animated; the content keeps its own
        // height and is aligned to the bottom, so it slides into view while pulling.
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM);
        headerView.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerContentHeight));
        headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setHeaderHeight(0);
    }

    private void createFooter(Context context) {
        footerContent = new LinearLayout(context);
        footerContent.setOrientation(LinearLayout.HORIZONTAL);
        footerContent.setGravity(Gravity.CENTER);

        footerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgressBar.setId(R.id.xlist_view_footer_progressbar);
        footerProgressBar.setVisibility(GONE);
        footerContent.addView(footerProgressBar);

        footerHintView = new TextView(context);
        footerHintView.setId(R.id.xlist_view_footer_hint_textview);
        footerHintView.setTextColor(getResources().getColor(R.color.xlist_view_hint_text));
        footerHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerHintView.setText(R.string.xlist_view_footer_hint_normal);
        footerHintView.setPadding(headerContentHeight / 6, 0, 0, 0);
        footerContent.addView(footerHintView);
        footerContent.setOnClickListener(new FooterClickListener(this));
        footerContent.setVisibility(GONE);

        footerView = new LinearLayout(context);
        footerView.addView(footerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.xlist_view_footer_offset)));
    }

    /**
     * The footer is added once, before the first adapter, as older platforms require.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    // ---- pull-to-refresh switch

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setPullRefreshEnable(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    // ---- load-more switch

    /**
     * Shows or hides the footer and decides whether reaching the end loads more.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        setFooterVisible(enabled);
    }

    public void setPullLoadEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    /**
     * Marks whether the list has reached its end, which turns load-more off.
     */
    public void setNoMoreData(boolean noMoreData) {
        setLoadMoreEnabled(!noMoreData);
    }

    public void setFooterVisible(boolean visible) {
        footerContent.setVisibility(visible ? VISIBLE : GONE);
    }

    // ---- showing a load the screen started itself

    /**
     * Shows the refreshing header without calling OnRefreshListener: the caller has already
     * started the load.
     */
    public void startRefresh() {
        if (state == STATE_LOADING_MORE) {
            showFooterIdle();
        }
        state = STATE_REFRESHING;
        showHeaderRefreshing();
        setHeaderHeight(headerContentHeight);
        setSelection(0);
    }

    public void showRefreshing() {
        startRefresh();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }

    // ---- the end of a load

    public void stopRefresh() {
        finishLoading();
    }

    /**
     * Like stopRefresh; with updateTime the header afterwards shows this moment as the last
     * refresh.
     */
    public void stopRefresh(boolean updateTime) {
        if (updateTime) {
            lastRefreshTime = System.currentTimeMillis();
        }
        finishLoading();
    }

    public void stopLoadMore() {
        finishLoading();
    }

    public void stopLoadingMore() {
        finishLoading();
    }

    /**
     * true shows the footer as loading without calling OnLoadMoreListener; false ends the load.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (state == STATE_IDLE) {
                state = STATE_LOADING_MORE;
                showFooterLoading();
            }
        } else {
            finishLoading();
        }
    }

    public void setPullLoadEnabled(boolean loadingMore) {
        setLoadingMore(loadingMore);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            startRefresh();
        } else {
            finishLoading();
        }
    }

    private void finishLoading() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            // The header goes at once, and a slide still under way stops with it.
            scroller.forceFinished(true);
            setHeaderHeight(0);
        } else if (state == STATE_LOADING_MORE) {
            state = STATE_IDLE;
            showFooterIdle();
        }
    }

    // ---- starting a load from the list itself

    private void refreshByPull() {
        state = STATE_REFRESHING;
        showHeaderRefreshing();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Reached by scrolling to the end or by tapping the footer.
     */
    final void loadMore() {
        if (loadMoreEnabled && state == STATE_IDLE) {
            state = STATE_LOADING_MORE;
            showFooterLoading();
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    // ---- header and footer appearance

    private void showHeaderRefreshing() {
        headerProgressBar.setVisibility(VISIBLE);
        headerHintView.setText(R.string.xlist_view_hint_loading);
    }

    private void showHeaderPulling(boolean ready) {
        headerProgressBar.setVisibility(GONE);
        headerHintView.setText(ready ? "松开刷新" : "下拉刷新");
        if (lastRefreshTime > 0) {
            headerTimeView.setVisibility(VISIBLE);
            headerTimeView.setText("上次更新：" + DateFormatter.format(new Date(lastRefreshTime)));
        }
    }

    private void showFooterLoading() {
        footerProgressBar.setVisibility(VISIBLE);
        footerHintView.setText(R.string.xlist_view_footer_hint_loading);
    }

    private void showFooterIdle() {
        footerProgressBar.setVisibility(GONE);
        footerHintView.setText(R.string.xlist_view_footer_hint_normal);
    }

    private int getHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.height = Math.max(0, height);
        // A ListView measures a row of height 0 without a bound, so the content is gone while the
        // header is closed.
        headerView.getChildAt(0).setVisibility(params.height > 0 ? VISIBLE : GONE);
        headerView.setLayoutParams(params);
    }

    /**
     * Slides the header back: to its full height while refreshing, otherwise out of sight.
     */
    private void resetHeaderHeight() {
        int height = getHeaderHeight();
        int target = state == STATE_REFRESHING ? headerContentHeight : 0;
        if (height != target) {
            scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setHeaderHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulling only counts at the top of the list, and not while a load-more runs.
                if (refreshEnabled && state != STATE_LOADING_MORE && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RESISTANCE));
                    if (state == STATE_IDLE) {
                        showHeaderPulling(getHeaderHeight() > headerContentHeight);
                    }
                    setSelection(0);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (refreshEnabled && state == STATE_IDLE && getHeaderHeight() > headerContentHeight) {
                        refreshByPull();
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll by the user loads more; the first layout of a short list does not.
        if (scrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            loadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
