/*
 * Shows a paged list of users with per-user flags and dates, loaded through the user service's
 * loadMoreLikeMeBoys by a cursor. onCreate shows the loading container and requests the first
 * page. Results arrive as DatedUserList events, which either fill the list through showUsers or
 * append further pages to the adapter, while updateFooter stores the next cursor and sets the
 * footer state. Scrolling to a visible footer at the bottom requests the next page, and tapping
 * the error text retries. Each switch of the four containers leaves exactly one of empty, loading,
 * error or list visible.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.DatedUserList;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 最新来访列表 */
public class VisitorsActivity extends BaseActivity
    implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

  private static final Logger logger = LoggerFactory.getLogger(VisitorsActivity.class);

  /**
   * Created lazily in showUsers on the first page that has users; null until then.
   */
  private CheckedUserListAdapter adapter;
  View footerView;
  /**
   * Null until the first updateFooter call, so the first request and any retry before a page
   * arrives pass null.
   */
  Long cursor;

  /** 空提示 */
  @Bind(R.id.empty_container) LinearLayout emptyContainerView;

  /** 加载提示 */
  @Bind(R.id.loading_container) RelativeLayout loadingContainerView;

  /** 错误提示 */
  @Bind(R.id.error_text) TextView errorTextView;

  /** 列表 */
  @Bind(R.id.list) ListView listView;

  /**
   * 启动最新来访列表
   *
   * @param context 启动组件的上下文
   */
  public static void start(Context context) {
    context.startActivity(createIntent(context));
  }

  /**
   * 创建跳转到最新来访列表的Intent
   *
   * @param context 启动组件的上下文
   * @return 跳转到最新来访列表的Intent
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, VisitorsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_visitors);
    ButterKnife.bind(this);
    resetViews();
    app.getUserService().loadMoreLikeMeBoys(cursor);
  }

  /** 重置View的可视状态 */
  private void resetViews() {
    ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
    ViewUtils.setViewVisibility(loadingContainerView, View.VISIBLE);
    ViewUtils.setViewVisibility(errorTextView, View.GONE);
    ViewUtils.setViewVisibility(listView, View.GONE);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions include header views, so subtracting them gives the adapter index. With no
    // headers, tapping the footer gives a position equal to adapter.getCount(), which fails the
    // bounds check, so only real rows open UserDetailActivity.
    int headerCount = listView.getHeaderViewsCount();
    int index = position - headerCount;
    if (index != -1 && index < adapter.getCount()) {
      User user = adapter.getItem(index);
      if (user != null && user.getId() != null) {
        UserDetailActivity.start(this, user.getId());
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Requests only when scrolling stops with the last row, the footer, on screen and the footer
    // visible, which updateFooter allows while more pages exist or after an error; a -1 cursor
    // still blocks the request.
    if (scrollState == SCROLL_STATE_IDLE
        && view.getLastVisiblePosition() == view.getCount() - 1
        && footerView.getVisibility() == View.VISIBLE) {
      if (cursor != -1) {
        app.getUserService().loadMoreLikeMeBoys(cursor);
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

  /**
   * 点击错误View事件的处理方法
   *
   * @param errorTextView 被点击的错误View
   */
  @OnClick(R.id.error_text)
  public void clickOnErrorTextView(View errorTextView) {
    // Retry returns to the loading view and repeats the request from the current cursor.
    resetViews();
    app.getUserService().loadMoreLikeMeBoys(cursor);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    app.getUserService().cancelLikeMeBoys();
  }

  @SuppressWarnings("unused")
  public void onEvent(DatedUserList event) {
    // Active events append another page to the existing adapter, or toast the error message,
    // falling back to a fixed retry text when it is empty; either way the footer and cursor are
    // then updated from the event's timestamp.
    if (event.isActive()) {
      if (event.isSuccess()) {
        adapter.appendUsers(event.getUsers());
        adapter.appendFlags(event.getFlags());
        adapter.appendDates(event.getDates());
      } else {
        if (!TextUtils.isEmpty(event.getErrorMessage())) {
          ToastUtils.showToast(event.getErrorMessage());
        } else {
          ToastUtils.showToast("加载失败，请重试");
        }
      }
      updateFooter(!event.isSuccess(), event.getTimestamp());
    } else if (event.isSuccess()) {
      List<User> users = event.getUsers();
      if (users == null || users.isEmpty()) {
        ViewUtils.setViewVisibility(emptyContainerView, View.VISIBLE);
        ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(listView, View.GONE);
      } else {
        showUsers(users, event.getFlags(), event.getDates());
        updateFooter(false, event.getTimestamp());
      }
    } else {
      ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
      ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
      ViewUtils.setViewVisibility(errorTextView, View.VISIBLE);
      ViewUtils.setViewVisibility(listView, View.GONE);
    }
  }

  @Override
  protected void launchStartActivityAfterFinish() {
    MainActivity.startWithTab(this, TabType.MALE_HOME);
  }

  /**
   * 通过ListView展示来访用户列表，如果是第一次展示，还会进行一些初始化操作
   *
   * @param users 来访用户列表
   */
  private void showUsers(List<User> users, List<Boolean> flags, List<Date> dates) {
    ViewUtils.setViewVisibility(listView, View.VISIBLE);
    ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
    ViewUtils.setViewVisibility(errorTextView, View.GONE);
    ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
    // First call only: the footer is inflated, added before setAdapter as older Android list views
    // require, and hidden until updateFooter decides; this activity becomes the item-click and
    // scroll listener.
    if (adapter == null) {
      // create footer view
      footerView = LayoutInflater.from(this).inflate(R.layout.footer_loading, listView, false);
      // add on click listener
      footerView.setOnClickListener(new VisitorsEmoticonClickListener(this));
      // add footer view
      listView.addFooterView(footerView);
      ViewUtils.setViewVisibility(footerView, View.GONE);

      adapter = new CheckedUserListAdapter(this);
      listView.setAdapter(adapter);
      // 设置监听器
      listView.setOnItemClickListener(this);
      listView.setOnScrollListener(this);
    }
    // Later calls replace, not append, the users, flags and dates.
    adapter.setUsers(users);
    adapter.setFlags(flags);
    adapter.setDates(dates);
  }

  /**
   * 更新页脚视图
   *
   * @param error 加载最新列表时是否发生了错误
   * @param timestamp 下一页的游标，-1表示没有更多
   */
  private void updateFooter(boolean error, long timestamp) {
    // The cursor is stored even before the footer exists. Example: error false with timestamp -1
    // hides the footer and ends paging; error true shows the footer with its text and no progress
    // bar; any other timestamp shows the progress bar.
    cursor = timestamp;
    if (footerView != null) {
      boolean hasMore = timestamp != -1;
      ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);
      TextView textView = (TextView) footerView.findViewById(R.id.text_view);
      if (error) {
        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
        ViewUtils.setViewVisibility(progressBar, View.GONE);
        ViewUtils.setViewVisibility(textView, View.VISIBLE);
      } else if (hasMore) {
        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
        ViewUtils.setViewVisibility(progressBar, View.VISIBLE);
        ViewUtils.setViewVisibility(textView, View.GONE);
      } else {
        ViewUtils.setViewVisibility(footerView, View.GONE);
      }
    }
  }
}
