/*
 * Opens a section that hands its PDF to an outside viewer as a content URI, and offers to get a
 * viewer when none can take it. The action bar, navigation list, ad and stats tracking are set up
 * like the other sections, and the hand-off happens only on the first creation.
 */
package com.mivorio.dev125069.app209564;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.mivorio.dev125069.app2095642015.R;

/**
 * Hands the PDF in the assets to a PDF viewer; with none installed, offers Adobe Reader.
 */
public class Pdf5425 extends SherlockActivity {
	/**
	 * Base of the URI; the file name from resources is appended to it to name the asset to serve.
	 */
	private static final String NC_PROVIDER = "content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/";
	/**
	 * -1 until onCreate asks the helper for this section's index.
	 */
	int activityIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdf5425);
		StatsTracker.init(this);
		activityIndex = ActivityHelper.getActivityIndex(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActivityHelper.configureActionBar(actionBar, false);
			ActivityHelper.setupNavigationSpinner(actionBar, activityIndex);
		}
		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.DOWN);
		// Handed over on the first creation only: a section recreated after a turn stays itself
		if (savedInstanceState != null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Setting data and type together keeps the MIME type, which setData alone would clear, so
		// only PDF handlers match.
		intent.setDataAndType(Uri.parse(NC_PROVIDER + getString(R.string.Pdf5425_pdf_file)), "application/pdf");
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No activity handles the intent, so dialog 1 asks whether to get a viewer.
			showDialog(1);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return AboutDialogs.create(this);
		case 1:
			return new AlertDialog.Builder(this)
					.setMessage(R.string.pdf_viewer_missing)
					.setPositiveButton(android.R.string.ok, new AdobeReaderClickListener(this, this))
					.setNegativeButton(android.R.string.cancel, new CancelClickListener(this))
					.create();
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 0) {
			AboutDialogs.updateNotice(dialog);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActivityHelper.inflateOptionsMenu(getSupportMenuInflater(), menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on each return to this screen, so the navigation list shows this section again.
		ActivityHelper.selectNavigationItem(getSupportActionBar(), activityIndex);
		StatsTracker.onActivityStart(this, "PDF");
	}

	@Override
	protected void onStop() {
		super.onStop();
		StatsTracker.onActivityStop(this);
	}
}
