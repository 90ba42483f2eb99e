/*
 * Drives a custom action bar whose child views are found under a root view. It sets the nav icon,
 * title and subtitle, switches between the title container and an inline search view, and builds
 * menu buttons from a list of MenuItem2 objects. Callers add items through addMenuItem, addItem,
 * enableSearch or the overflow methods, then call populateMenu to inflate one view per item. Each
 * enabled menu view sends its clicks to onClick: "menuMore" opens the overflow MenuPopup,
 * "menuSearch" shows search, and every item is then passed to the menu listener.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionBarController implements View.OnClickListener {
  private ActionBarViews views;
  private Context context;
  private InputMethodManager inputMethodManager;
  private List<MenuItem2> menuItems;
  /**
   * Filled by populateMenu and read by updateMenuItem; if two items share an id, the later view
   * wins.
   */
  private Map<String, View> menuViews; // map from menu id to menu view
  private MenuItemListener menuListener;
  private MenuItem2 searchItem;
  private MenuItem2 moreItem;
  private MenuPopup menuPopup;

  // because we have to determine whether the search view is active to
  // be able to address a single action from the navigation button,
  // we have to have our own notion of whether things are active.
  boolean searchActive;

  /**
   * menuItems stays null until the first addItem call.
   */
  public ActionBarController(View rootView, Context context, InputMethodManager inputMethodManager) {
    views = new ActionBarViews(rootView);
    this.context = context;
    this.inputMethodManager = inputMethodManager;
    menuViews = new HashMap<String, View>();
  }

  public void setNavIcon(int resId) {
    views.getIcon().setImageResource(resId);
  }

  public void setTitle(String title) {
    views.getTitle().setText(title);
  }

  public void setSubtitle(String subtitle) {
    views.getSubtitle().setText(subtitle);
    // A null, empty or whitespace-only subtitle is hidden so it takes no space.
    ViewUtils.setViewVisibility(views.getSubtitle(), StringUtils.isBlank(subtitle) ? View.GONE : View.VISIBLE);
  }

  public void setNavListener(NavigationListener listener) {
    // A null listener hides the icon. With a listener, NavClickListener makes a tap close search
    // first when search is active.
    ViewUtils.setViewVisibility(this.views.getIcon(), listener == null ? View.GONE : View.VISIBLE);
    this.views.getIcon().setOnClickListener(new NavClickListener(this, listener));
  }

  public boolean isSearchActive() {
    return searchActive;
  }

  public void showSearch() {
    // Making the search view visible triggers its setVisibility override, which requests focus and
    // shows the keyboard.
    searchActive = true;
    ViewUtils.setViewVisibility(views.getSearchView(), View.VISIBLE);
    ViewUtils.setViewVisibility(views.getContainer(), View.GONE);
  }

  public void hideSearch() {
    searchActive = false;
    ViewUtils.setViewVisibility(views.getSearchView(), View.GONE);
    ViewUtils.setViewVisibility(views.getContainer(), View.VISIBLE);
    // Setting the search view to GONE fires SearchListener.onClose if it was shown; the keyboard
    // is then hidden using the search view's window token.
    ViewUtils.hideSoftInput(inputMethodManager, views.getSearchView().getWindowToken());
  }

  public void setMenuListener(MenuItemListener listener) {
    this.menuListener = listener;

    if (menuPopup != null) {
      // The popup holds its own listener reference, and addOverflowItem creates the popup without
      // one. Popup clicks only reach the listener if this is called after the first overflow item
      // is added.
      menuPopup.setListener(listener);
    }
  }

  public void onClick(View v) {
    // Only enabled items have this listener and a tag (see bindMenuItem), so the tag is a
    // MenuItem2 here.
    MenuItem2 item = (MenuItem2) v.getTag();

    if (menuPopup != null) {
      // The more item opens the popup and is still forwarded to menuListener below.
      if ("menuMore".equals(item.getId())) {
        menuPopup.show(v);
      }
    }

    if ("menuSearch".equals(item.getId())) {
      showSearch();
    }

    if (menuListener != null) {
      menuListener.onMenuItemClicked(item);
    }
  }

  public boolean populateMenu() {
    if (!CommonUtils.isNullOrEmpty(menuItems)) {
      // Existing child views of the container are not removed here; clearMenu does that.
      menuViews.clear();

      for (MenuItem2 item : menuItems) {
        View view = createMenuView(item);
        bindMenuItem(view, item);
        menuViews.put(item.getId(), view);
        views.getMenuContainer().addView(view);
      }
    }

    if (menuPopup != null) {
      // Overflow items go straight into the popup's adapter, which does not notify on add, so the
      // list is refreshed here.
      menuPopup.refresh();
    }

    // Returns true when at least one item was populated.
    return !CommonUtils.isNullOrEmpty(menuItems);
  }

  public void clearMenu() {
    if (!CommonUtils.isNullOrEmpty(menuItems)) {
      menuItems.clear();
      views.getMenuContainer().removeAllViews();
    }

    if (menuPopup != null) {
      menuPopup.clearItems();
    }
  }

  public void addMenuItem(String id, int iconResId, CharSequence title) {
    MenuItem2 item = new MenuItem2(id, iconResId, title);
    addItem(item);
  }

  public void addItem(MenuItem2 item) {
    if (menuItems == null) {
      menuItems = new ArrayList<MenuItem2>();
    }

    // MenuItem2 does not override equals, so only the same instance is skipped. Two distinct items
    // with the same id are both added.
    if (!menuItems.contains(item)) {
      menuItems.add(item);
    }
  }

  public void updateMenuItem(MenuItem2 item) {
    // This has no effect until populateMenu has built the views.
    if (!menuViews.isEmpty()) {
      View view = menuViews.get(item.getId());

      if (view != null) {
        // Swaps in the new object so a later populateMenu uses it.
        replaceMenuItem(item);

        if (view instanceof ImageView) {
          ((ImageView) view).setImageResource(item.getIconRes());
        } else if (view instanceof TextView) {
          ((TextView) view).setText(item.getTitle());
        }

        // Rebinding applies the new enabled state and makes the new object the click tag.
        bindMenuItem(view, item);
      }
    }
  }

  public void enableSearch(String hint, SearchListener listener) {
    views.getSearchView().setListener(listener);
    views.getSearchView().setHint(hint);

    // The item is created once, so its title stays the first hint. Later calls only update the
    // search view's hint and listener.
    if (searchItem == null) {
      searchItem = new MenuItem2("menuSearch", R.drawable.ic_menu_search, hint);
      addItem(searchItem);
    }
  }

  public void addOverflowItem(MenuItem2 addDeveloperItem) {
    if (moreItem == null) {
      // moreItem is reused, so whichever overflow method runs first decides whether "more" is
      // shown as an icon or as text.
      moreItem = new MenuItem2("menuMore", R.drawable.mimi_overflow_selector, context.getString(R.string.actionbar_more));
    }

    addItem(moreItem);

    if (menuPopup == null) {
      // Created lazily and without a listener; see setMenuListener.
      menuPopup = new MenuPopup(context);
    }

    menuPopup.addItem(addDeveloperItem);
  }

  public void addOverflowTextItem(MenuItem2 item) {
    if (moreItem == null) {
      moreItem = new TextMenuItem("menuMore", context.getString(R.string.actionbar_more));
    }

    addItem(moreItem);

    if (menuPopup == null) {
      menuPopup = new MenuPopup(context);
    }

    menuPopup.addItem(item);
  }

  public void setMoreTitle(CharSequence title) {
    // The new title is only visible if the more item was populated as a text view.
    if (moreItem != null) {
      moreItem.setTitle(title);
      updateMenuItem(moreItem);
    }
  }

  private View createMenuView(MenuItem2 item) {
    View view = null;

    // The view type is chosen in this order. A TextMenuItem gets ab_textview. An icon of 0, for
    // example from the two-argument constructor, gets ab_button showing the title. Any other item
    // gets ab_image.
    if (item instanceof TextMenuItem) {
      // Inflating with the parent but without attaching lets its layout params apply; populateMenu
      // adds the view afterwards.
      TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ab_textview, views.getMenuContainer(), false);
      textView.setText(item.getTitle());
      view = textView;
    } else if (item.getIconRes() == 0) {
      TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ab_button, views.getMenuContainer(), false);
      textView.setText(item.getTitle());
      view = textView;
    } else {
      ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.ab_image, views.getMenuContainer(), false);
      imageView.setImageResource(item.getIconRes());
      view = imageView;
    }

    return view;
  }

  private void replaceMenuItem(MenuItem2 item) {
    if (CommonUtils.isNullOrEmpty(menuItems)) {
      return;
    }

    int size = menuItems.size();

    for (int i = 0; i < size; i++) {
      MenuItem2 currentItem = menuItems.get(i);

      // Only the first item with a matching id is replaced; StringUtils.equals treats two null ids
      // as equal.
      if (StringUtils.equals(currentItem.getId(), item.getId())) {
        menuItems.set(i, item);
        break;
      }
    }
  }

  private void bindMenuItem(View view, MenuItem2 item) {
    if (item.isEnabled()) {
      view.setOnClickListener(this);
      view.setTag(item);
    } else {
      // Disabled items lose both listener and tag, so a tap on them does nothing.
      view.setOnClickListener(null);
      view.setTag(null);
    }

    view.setEnabled(item.isEnabled());
  }
}
