/*
 * Activity that shows a single WebView, loading a URL from a string resource. Back navigates the
 * page history, and a refresh item reloads the page. Dialog id 0 is the About dialog. The
 * lifecycle methods keep the WebView, cookie syncing and statistics in step: pause and resume
 * reach the WebView by reflection, and the page history survives recreation through the
 * saved-instance bundle.
 */
package com.mivorio.dev125069.app209564;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.mivorio.dev125069.app2095642015.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website94244 extends SherlockActivity {
	private int navigationIndex = -1;
	private MenuItem refreshItem;
	WebView webView;

	boolean started = false;
	boolean progressVisible = false;

	/** Will be set on creation if it was not set already */
	int activityIndex = -1;


	/**
	 * onPause and onResume use this to pause and resume the WebView.
	 */
	private void callWebViewMethod(String methodName) {
		if (webView != null) {
			// Calls a no-argument WebView method by name; failures are ignored
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Does nothing until the options menu has been created; onCreateOptionsMenu re-applies this
	 * when progressVisible is set.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	/** Called when the activity is first created. */
	@SuppressLint({"NewApi","SetJavaScriptEnabled"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website94244);

		// Statistics are initialised before anything else in the activity can report to them.
		StatsTracker.init(this);

		// A preset index is kept; otherwise the index is looked up from the activity.
		if (activityIndex == -1) {
			activityIndex = ActivityHelper.getActivityIndex(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActivityHelper.configureActionBar(actionBar, false);
			ActivityHelper.setupNavigationSpinner(actionBar, activityIndex);
		}
		// This must run before onResume and onPause call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this);
		webView=((WebView)this.findViewById(R.id.webView1));
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebsiteViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		

		// API level 7 and below only have the boolean plugin switch; later levels use PluginState.
		if (android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginsEnabled(true);
		}
		else {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		
		webView.setDownloadListener(new WebsiteDownloadListener(this));
		
		// On recreation, the history saved in onSaveInstanceState is restored instead of loading
		// the start URL again.
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website94244_webview_content));
		}
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
		AdLoader.loadAd(this, layout, AdPosition.DOWN);
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog created = null;
		switch(id) {
		// The About dialog is built once; onPrepareDialog refreshes its notice before each later
		// display.
		case 0:
			created = AboutDialogs.create(this);
			break;
		default:
			created = super.onCreateDialog(id);
			break;
		}
		return created;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActivityHelper.inflateOptionsMenu(inflater, menu);

		// Grab a reference to the refresh item in case we need to start progress animation
		refreshItem = menu.findItem(R.id.refresh);
		// Progress requested before the menu existed is applied now that refreshItem is known.
		if (progressVisible) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	// To handle "Back" key press event for WebView to go back to previous screen.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back steps through the page history while there is any; after that, the default handling
		// applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch(item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// ActivityHelper gets first chance at items this activity does not handle itself, and
			// the superclass gets the rest.
			handled = ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		// The WebView is paused by reflection, and cookie syncing stops until onResume restarts
		// it.
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch(id) {
		case 0:
			AboutDialogs.updateNotice(dialog);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		// This mirrors onPause: the WebView resumes and cookie syncing restarts.
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The WebView history goes into the bundle that onCreate restores from.
		webView.saveState(outState);
	}


	@Override
	protected void onStart() {
		super.onStart();
		TapgageAdHelper.showInterstitialIfExpired(this);
		ActionBar ab = getSupportActionBar();
		// The navigation selection is re-applied on every start, so it shows this activity again
		// after returning from another.
		ActivityHelper.selectNavigationItem(ab, activityIndex);

		StatsTracker.onActivityStart(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();
		StatsTracker.onActivityStop(this);
	}
}
