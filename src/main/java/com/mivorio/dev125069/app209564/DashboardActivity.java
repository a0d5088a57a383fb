/*
 * Shows the app's sections as a list and starts the one tapped, with the shared options menu and
 * the About dialog of id 0.
 */
package com.mivorio.dev125069.app209564;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.mivorio.dev125069.app2095642015.R;

/**
 * The launcher: lists the sections of R.array.activity_classes and opens the tapped one.
 */
public class DashboardActivity extends SherlockListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatsTracker.init(this);
		setListAdapter(new SelectableDashboardAdapter(this));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// The list position indexes the class array, so the adapter's rows must keep the array's
		// order; position 3 starts the class named by classes[3].
		String[] classes = getResources().getStringArray(R.array.activity_classes);
		startActivity(new Intent().setClassName(this, ActivityHelper.getActivityClassName(this, classes[position])));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return id == 0 ? AboutDialogs.create(this) : super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// onCreateDialog runs once per id and the dialog is kept, so the notice is refreshed here
		// on each showing.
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
		// Items the helper doesn't handle fall through to the default handling.
		return ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
	}
}
