/*
 * Base for the app's activities. It rebroadcasts each lifecycle callback as a distinct marker
 * object on a per-activity EventManager, so components registered there can react to create,
 * start, resume, pause, stop, destroy, new-intent, configuration and result events. It registers
 * the activity with the shared activity tracker and the global EventBus in onCreate and removes it
 * from both in onDestroy. Each time content is set, it installs a custom action-bar controller,
 * through which the title, subtitle and menu helpers work.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.google.analytics.tracking.android.EasyTracker;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.action.VoicePlayer;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.device.NotificationHelper;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.lifecycle.state.ActivityResult;
import com.qualeto.android.goddess.model.lifecycle.state.ConfigurationChange;
import com.qualeto.android.goddess.model.lifecycle.state.ConfigurationMarker;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerF;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerG;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerH;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerI;
import com.qualeto.android.goddess.model.lifecycle.state.SavedStateHolder;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerJ;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerK;
import com.qualeto.android.goddess.model.service.ActivityTracker;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.widget.actionbar.ActionBarController;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItemListener;
import com.qualeto.android.goddess.ui.widget.actionbar.SearchListener;
import com.qualeto.android.goddess.util.CommonUtils;

public class BaseActivity extends FragmentActivity implements MenuItemListener
{
	/**
	 * Shared activity tracker. This activity adds itself in onCreate and removes itself in
	 * onDestroy, and finish asks it whether this is the only activity left.
	 */
	protected ActivityTracker activityService;
	/**
	 * Per-activity bus for lifecycle markers. getEventManager creates it lazily, so code that asks
	 * for it before onCreate finishes gets the same instance.
	 */
	protected EventManager eventManager;
	public AppModelManager app;
	protected DisplayMetrics displayMetrics;
	protected InputMethodManager inputMethodManager;
	private ActionBarController mimiActionBar;
	/**
	 * Static, so it is shared by all instances. Any onResume sets it true and any onPause sets it
	 * false, so onStop can tell whether another BaseActivity has resumed since.
	 */
	private static boolean isActive = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getEventManager();
		app = AppModelManager.getInstance();
		displayMetrics = getResources().getDisplayMetrics();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		activityService = AppModelManager.getInstance().getServiceStore();
		activityService.add(this);

		app.getServiceModel().perform();

		// The bundle is null on a fresh start. Listeners use the posted holder to restore their
		// state.
		eventManager.post(new SavedStateHolder(savedInstanceState));

		if (MainApplication.isDevMode())
		{
			com.qualeto.android.goddess.debug.ActivityTracker.getInstance().addActivityName(this.getClass().getSimpleName());
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("trackId"))
		{
			String trackId = (String) bundle.get("trackId");
			if (trackId != null)
			{
			}
		}

		com.qualeto.android.goddess.util.EventBus.register(this);
	}

	public User getMyProfile()
	{
		return app.getCurrentUser();
	}

	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		if (MainApplication.isDevMode())
		{
			com.qualeto.android.goddess.debug.ActivityTracker.getInstance().removeActivityName(this.getClass().getSimpleName());
		}
	}

	public EventManager getEventManager()
	{
		if (eventManager == null)
		{
			eventManager = new EventManager();
		}
		return eventManager;
	}

	/**
	 * Each lifecycle override calls the framework method and posts its own marker class, so a
	 * listener registers only for the class it needs.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		eventManager.post(new StateMarkerH());
	}

	@Override
	public void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		eventManager.post(new StateMarkerJ());
	}

	protected void onHomePressed()
	{
		this.finish();
	}

	@Override
	protected void onStop()
	{
		// The marker is posted inside try, so super.onStop still runs if a listener throws; the
		// exception then propagates.
		try
		{
			eventManager.post(new StateMarkerK());
		}
		finally
		{
			super.onStop();
		}
		// isActive is false here only if no BaseActivity resumed after the last onPause. Switching
		// A to B runs B.onResume before A.onStop and skips this block; sending the app to the
		// background does not.
		if (!isActive && !MainApplication.isDebugFlag())
		{
			MainApplication.setForeground(true);
		}

		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume()
	{
		isActive = true;
		if (MainApplication.isDebugFlag())
		{
			MainApplication.setForeground(false);
		}

		// A mask with value 0 clears both SHOW_HOME and HOME_AS_UP. Home navigation is left to the
		// custom controller's listener set in initActionBar.
		if (getActionBar() != null)
		{
			getActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP);
		}

		super.onResume();
		com.f.a.b_2.b(this);
		NotificationHelper.cancelAll();
		eventManager.post(new StateMarkerI());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		isActive = false;

		com.f.a.b_2.a(this);
		eventManager.post(new StateMarkerG());
		VoicePlayer.getInstance().stopPlayer();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		eventManager.post(new StateMarkerF());
	}

	@Override
	public void finish()
	{
		// When the tracker holds only this activity, subclasses get a chance to act through
		// launchStartActivityAfterFinish before the framework finish.
		if (activityService.hasSingleActivity())
		{
			launchStartActivityAfterFinish();
		}
		super.finish();
	}

	protected void launchStartActivityAfterFinish()
	{

		if (this instanceof MainActivity)
		{
		}
	}

	@Override
	protected void onDestroy()
	{
		// Done before the try, so the tracker no longer lists this activity even if unregistering
		// or a listener throws.
		activityService.remove(this);

		// try/finally makes super.onDestroy run even when a step here throws, as Android requires.
		try
		{
			com.qualeto.android.goddess.util.EventBus.unregister(this);
			// 通知eventmanager
			eventManager.post(new StateMarkerE());
		}
		finally
		{
			super.onDestroy();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		Configuration oldConfig = getResources().getConfiguration();
		super.onConfigurationChanged(newConfig);
		eventManager.post(new ConfigurationChange(oldConfig, newConfig));
	}

	@Override
	public void onContentChanged()
	{
		super.onContentChanged();
		eventManager.post(new ConfigurationMarker());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		eventManager.post(new ActivityResult(requestCode, resultCode, data));
	}

	/**
	 * Each setContentView overload binds ButterKnife views and builds a new action-bar controller.
	 * Title and menu helpers called before this do nothing, because mimiActionBar is still null.
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		ButterKnife.bind(this);
		initActionBar();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		ButterKnife.bind(this);
		initActionBar();
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		ButterKnife.bind(this);
		initActionBar();
	}

	@Override
	@Deprecated
	public ActionBar getActionBar()
	{
		return super.getActionBar();
	}

	protected void setDisplayHomeAsUpEnabled(boolean enabled)
	{
		getActionBar().setDisplayHomeAsUpEnabled(enabled);
	}

	protected ActionBarController getMimiActionBar()
	{
		return mimiActionBar;
	}

	@Override
	public void setTitle(CharSequence title)
	{
		// super.setTitle is not called, so the title goes only to the controller; without one it
		// is dropped. title must be non-null because of toString().
		if (mimiActionBar != null)
		{
			mimiActionBar.setTitle(title.toString());
		}
	}

	@Override
	public void setTitle(int titleId)
	{
		setTitle(getString(titleId));
	}

	protected void setSubTitle(String subTitle)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.setSubtitle(subTitle);
		}
	}

	protected void addMenu(MenuItem2 menuItem)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.addItem(menuItem);
		}
	}

	protected void addMenu(String id, int drawable, int title)
	{
		addMenu(id, drawable, getString(title));
	}

	protected void addMenu(String id, int drawable, CharSequence title)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.addMenuItem(id, drawable, title);
		}
	}

	protected void addSearchMenu(String hint, SearchListener listener)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.enableSearch(hint, listener);
		}
	}

	protected void addMoreMenuItem(MenuItem2 item)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.addOverflowItem(item);
		}
	}

	protected void addSelectMoreMenuItem(MenuItem2 item)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.addOverflowTextItem(item);
		}
	}

	protected void updateSelectMoreMenuTitle(CharSequence title)
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.setMoreTitle(title);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		// The menu listener is attached only when populateMenu returns true. Controller clicks
		// then reach onMenuItemClicked.
		if (mimiActionBar != null && mimiActionBar.populateMenu())
		{
			mimiActionBar.setMenuListener(this);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void invalidateOptionsMenu()
	{
		// Empties the controller's items before the framework rebuilds the menu, so the next
		// onCreateOptionsMenu starts from an empty controller menu.
		if (mimiActionBar != null)
		{
			mimiActionBar.clearMenu();
		}
		super.invalidateOptionsMenu();
	}

	@Override
	public void supportInvalidateOptionsMenu()
	{
		if (mimiActionBar != null)
		{
			mimiActionBar.clearMenu();
		}
		super.supportInvalidateOptionsMenu();
	}

	@Override
	@Deprecated
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onMenuItemClicked(MenuItem2 menuItem)
	{
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back first closes an active search and consumes the key; only otherwise does normal back
		// handling apply.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				mimiActionBar != null && mimiActionBar.isSearchActive())
		{
			mimiActionBar.hideSearch();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Sets the custom layout as the bar's custom view and wraps it in a new ActionBarController,
	 * replacing any earlier one. The title comes from getTitle, and home taps go to
	 * HomePressedListener. When the bar uses a logo, the display options are reset to show only
	 * the custom view and the logo.
	 */
	private void initActionBar()
	{
		ActionBar bar = getActionBar();
		if (bar != null)
		{
			bar.setCustomView(R.layout.action_bar_mimi);
			bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_bk)));
			mimiActionBar = new ActionBarController(bar.getCustomView(), this, inputMethodManager);
			mimiActionBar.setTitle(getTitle().toString());
			mimiActionBar.setNavListener(new HomePressedListener(this));
			if (CommonUtils.hasFlag(ActionBar.DISPLAY_USE_LOGO, bar.getDisplayOptions()))
			{
				bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_USE_LOGO);
			}
		}
	}

	public void onEvent(ActivityEvent event)
	{

	}
}
