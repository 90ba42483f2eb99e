/*
 * Shows a web page in a WebView with JavaScript on and a "Goddess" bridge object, and picks its
 * address from intent extras: a server path, a full URL, or the primary domain. Before the first
 * load it can drop the bridge for hosts outside the app, clears every cookie, and sets the stored
 * app cookie only on the app's host. A chrome client stretches the progress view with the load
 * percentage and hides it at 100. An image request from the bridge opens a camera/album choice,
 * and the compressed path of the image later passed to handleImage goes to the callback that
 * asked.
 */
package com.qualeto.android.goddess.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.ServerFailover;
import com.qualeto.android.goddess.ui.activity.BaseImageHandlerActivity;
import com.qualeto.android.goddess.ui.widget.ChoiceDialog;
import com.qualeto.android.goddess.ui.widget.OnIndexClickListener;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewActivity extends BaseImageHandlerActivity implements GoddessJsInterface.SelectImageHandler {

	private static final Logger logger = LoggerFactory
			.getLogger(WebViewActivity.class);

	/**
	 * Intent extra keys. getUrl reads EXTRA_PATH first, then EXTRA_URL together with
	 * EXTRA_NEED_CHECK.
	 */
	private static final String EXTRA_URL = "url";
	private static final String EXTRA_NEED_CHECK = "needCheck";

	/**
	 * Filled once by getUrl and then reused, so later calls do not read the intent again.
	 */
	private String url;
	/**
	 * Set from the intent only when the URL came through EXTRA_URL. Otherwise it stays false and
	 * the bridge is kept whatever the host.
	 */
	private boolean needCheck;

	private static final String EXTRA_PATH = "path";

	@Bind(R.id.webView)
	WebView webView;
	@Bind(R.id.progress)
	View progress;

	private String currentUrl;
	/**
	 * These ids are the keys of the choice dialog's map, and the click switch tests for them.
	 */
	private static final int ACTION_CAMERA = 1;
	private static final int ACTION_ALBUM = 2;

	/**
	 * Replaced on each onSelectImage call, so only the latest request gets the image.
	 */
	private ImageSelectCallback imageSelectCallback;

	private GoddessJsInterface goddessJsInterface;

	/**
	 * The path is turned into a full URL by ServerFailover.buildUrl in getUrl. needCheck stays
	 * false.
	 */
	public static void startWithPath(Context ctx, String path) {
		Intent i = new Intent(ctx, WebViewActivity.class);
		i.putExtra(EXTRA_PATH, path);
		ctx.startActivity(i);
	}

	/**
	 * With needCheck true, the Goddess bridge is removed in onCreate unless the URL's host is one
	 * of the app's hosts.
	 */
	public static void startWithUrl(Context ctx, String url, boolean needCheck) {
		Intent i = new Intent(ctx, WebViewActivity.class);
		i.putExtra(EXTRA_URL, url);
		i.putExtra(EXTRA_NEED_CHECK, needCheck);
		ctx.startActivity(i);
	}

	/**
	 * Uses request code 0. Because the activity has a calling activity here, every finished page
	 * load sets RESULT_OK.
	 */
	public static void startActivityForResult(final Activity activity,
			String path) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(EXTRA_PATH, path);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * Puts in no needCheck extra, so the bridge stays for any host. The caller is finished only
	 * after the new activity is started.
	 */
	public static void start(Activity activity, boolean finishCurrent, String url) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		activity.startActivity(intent);
		if (finishCurrent) {
			activity.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		ButterKnife.bind(this);

		webView.getSettings().setJavaScriptEnabled(true);
		// The bridge is registered under "Goddess" and gets this activity as its image handler.
		// onCreate may still remove it after the URL is known.
		goddessJsInterface = new GoddessJsInterface(this, webView);
		webView.addJavascriptInterface(goddessJsInterface, "Goddess");

		goddessJsInterface.setSelectImageHandler(this);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// getCallingActivity is non-null only when the activity was started for a result,
				// so plain starts never set a result here.
				if (getCallingActivity() != null) {
					setResult(RESULT_OK);
				}
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Cancelling refuses every SSL error, so a page with a certificate problem does
				// not load.
				handler.cancel();
			}

		});

		webView.setWebChromeClient(new WebChromeClient() {

			// Read once when the client is created. For example, a width of 1080 px at 45%
			// progress gives 1080*45/100 = 486 px.
			int width = getResources().getDisplayMetrics().widthPixels;

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only 100 hides the bar. loadNewUrl makes it visible again before each load.
				if (newProgress == 100) {
					ViewUtils.setViewVisibility(progress, View.GONE);
				} else {
					// progress bar width follows the load percentage
					ViewGroup.LayoutParams lp = progress.getLayoutParams();
					lp.width = (width * newProgress) / 100;
					progress.setLayoutParams(lp);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, final String title) {
			}

		});

		// getUrl also sets needCheck from the intent, so it must run before the check below.
		currentUrl = getUrl();
		if (needCheck && !isAppUrl(currentUrl)) {
			webView.removeJavascriptInterface("Goddess");
		}
		try {
			// createInstance must come before the getInstance call used for sync further down.
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			String appCookie = AppModelManager.getInstance().getSettingsDao()
					.getCookie();
			// All cookies are wiped first, so a page on another host starts with none, and the app
			// host gets only the stored app cookie.
			cookieManager.removeAllCookie();

			if (isAppUrl(currentUrl)) {
				// The cookie is keyed by host alone, taken from the page URL.
				cookieManager.setCookie(Uri.parse(currentUrl).getHost(), appCookie);
			}
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			// A cookie failure is only logged, and the page still loads below.
			logger.error("Fail to set cookie.", e);
		}

		loadNewUrl(currentUrl);
	}

	@Override
	public void onBackPressed() {
		// Back walks the WebView history first and leaves the activity only when there is no
		// earlier page.
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	/**
	 * Precedence: EXTRA_PATH, then EXTRA_URL, else the primary domain. The result is cached in
	 * url.
	 */
	private String getUrl() {
		if (url == null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey(EXTRA_PATH)) {
				String path = bundle.getString(EXTRA_PATH);
				url = ServerFailover.buildUrl(path);
			} else if (bundle.containsKey(EXTRA_URL)) {
				url = bundle.getString(EXTRA_URL);
				needCheck = bundle.getBoolean(EXTRA_NEED_CHECK);
			} else {
				url = ServerFailover.getPrimaryDomain();
			}
		}
		return url;
	}

	private boolean isAppUrl(String url) {
		// A URL with no host, such as a relative path or "about:blank", yields null and so is not
		// an app URL.
		String host = Uri.parse(url).getHost();
		// Compares without case against the primary domain's host and the host of buildUrl(""), so
		// the address either of those gives counts as the app's.
		return host != null
				&& (host.equalsIgnoreCase(Uri.parse(ServerFailover.getPrimaryDomain()).getHost())
				|| host.equalsIgnoreCase(Uri.parse(ServerFailover.buildUrl("")).getHost()));
	}

	private void loadNewUrl(String url) {
		// Shows the progress bar, since the chrome client hides it when the previous load reached
		// 100.
		ViewUtils.setViewVisibility(progress, View.VISIBLE);
		webView.loadUrl(url);
	}

	@Override
	public void onSelectImage(ImageSelectCallback imageSelectCallback) {
		// Stored before the dialog opens because the image comes back later through handleImage.
		this.imageSelectCallback = imageSelectCallback;

		SimpleArrayMap<Integer, Integer> posters = new SimpleArrayMap<>();
		posters.put(ACTION_CAMERA, R.string.label_camera);
		posters.put(ACTION_ALBUM, R.string.label_album);
		final ChoiceDialog choiceDialog = new ChoiceDialog(this, getResources().getDisplayMetrics(), getEventManager());
		choiceDialog.showOptions(posters, new OnIndexClickListener() {
			@Override
			public void onClick(int index) {
				// The index is matched against the map keys. Any other value does nothing.
				switch (index) {
					case ACTION_CAMERA:
						clickOnCamera();
						break;
					case ACTION_ALBUM:
						clickOnAlbum();
						break;
				}
			}
		});
		choiceDialog.show();
	}

	@Override
	protected void handleImage(String imagePath) {
		// The compressed file's absolute path is what is sent back, not the original imagePath.
		String compressImagePath = ImageUtils.compressImage(imagePath).getAbsolutePath();
		// With no pending request the compressed path is dropped.
		if (imageSelectCallback != null) {
			imageSelectCallback.imageSelected(compressImagePath);
		}
	}
}
