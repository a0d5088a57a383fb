/*
 * Builds the About dialog and later refreshes its analytics notice. create inflates the
 * about_dialog layout in a themed context, fills in the version, developer and promotion views,
 * and sets the notice visibility from StatsTracker. It then returns an AlertDialog that is not yet
 * shown. updateNotice re-applies that visibility to a dialog that already exists. Each view lookup
 * is null-checked, so a layout without one of these ids still produces a dialog.
 */
package com.mivorio.dev125069.app209564;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.mivorio.dev125069.app2095642015.R;

/**
 * Class providing static helper methods to create the About dialog.
 */
final class AboutDialogs {

	/**
	 * Create an AlertDialog to show app about/version information.
	 * 
	 * @param context Activity context
	 * @return AlertDialog instance, ready to be shown
	 */
	static AlertDialog create(final Context context) {
		final String title = String.format("About %s", context.getString(R.string.app_name));

		// The same themed context is used for inflation and for the builder, so the content and
		// the dialog frame both get the AboutDialog style.
		final ContextThemeWrapper builderContext = new ContextThemeWrapper(context, R.style.AboutDialog);
		final View view = View.inflate(builderContext, R.layout.about_dialog, null);

		final TextView textView = (TextView)view.findViewById(R.id.app_version);
		if (textView != null) {
			// If the package lookup fails, the text falls back to the default set in
			// getVersionName.
			String versionDetail = getVersionName(context);
			textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, versionDetail)));
		}

		final TextView devBy = (TextView)view.findViewById(R.id.app_developer);
		if (devBy != null) {
			// The movement method is what makes links in the HTML text respond to taps.
			devBy.setMovementMethod(LinkMovementMethod.getInstance());
			devBy.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by_as_link)));
			devBy.setVisibility(View.VISIBLE);
		}

		// Add clickable Mivorio promotion
		{
			// The logo and the banner share one listener instance.
			PromoClickListener onClickListener = new PromoClickListener(context);
			{
				View separator = view.findViewById(R.id.about_separator);
				if (separator != null) {
					separator.setVisibility(View.GONE);
				}
				TextView text = (TextView)view.findViewById(R.id.about_mivorio);
				if (text != null) {
					text.setMovementMethod(LinkMovementMethod.getInstance());
					text.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb)));
				}
				View button = view.findViewById(R.id.mivorio_logo);
				if (button != null) {
					button.setOnClickListener(onClickListener);
				}
				View banner = view.findViewById(R.id.mivorio_banner);
				if (banner != null) {
					banner.setOnClickListener(onClickListener);
				}
			}
		}

		View container = view.findViewById(R.id.analytics_notice);
		if (container != null) {
			// Visibility is chosen when the dialog is built; updateNotice re-checks it on later
			// displays because the setting can change in between.
			container.setVisibility(StatsTracker.isEnabled(context) ? View.VISIBLE : View.GONE);
		}

		// This runs only when the dialog is built, not each time it is shown, because the
		// activity's managed-dialog path reuses the instance.
		StatsTracker.trackEvent("About Dialog", "Shown");

		// With a null listener, the OK button simply dismisses the dialog.
		AlertDialog dialog = new AlertDialog.Builder(builderContext)
				.setTitle(title)
				.setView(view)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.ic_launcher_icon)
				.create();
		return dialog;
	}

	/**
	 * Update the content of an about dialog that has already been created.
	 * 
	 * @param dialog Dialog instance (should be an About Dialog)
	 */
	static void updateNotice(Dialog dialog) {
		// When StatsTracker is unavailable, the notice keeps the visibility it was given in
		// create.
		if (StatsTracker.isAvailable()) {
			View container = dialog.findViewById(R.id.analytics_notice);
			if (container != null) {
				container.setVisibility(StatsTracker.isEnabled(dialog.getContext()) ? View.VISIBLE : View.GONE);
			}
		}
	}

	private static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Shouldn't happen!
		}
		return versionName;
	}
}
