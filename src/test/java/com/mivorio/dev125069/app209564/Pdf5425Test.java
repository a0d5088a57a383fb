/*
 * Checks how Pdf5425 hands its packaged PDF to another app and what it offers when no app can take
 * it. Robolectric is told to start only activities that resolve, and install registers an app for
 * one exact intent. Each test therefore controls which of the viewer, store and web intents can
 * succeed. The pdf field holds the activity for the helper and the assertions. JUnit makes a fresh
 * test instance per test, so the field never carries over.
 */
package com.mivorio.dev125069.app209564;

import static com.mivorio.dev125069.app209564.Gallery11884IndexTest.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Pdf5425Test {
    /**
     * The content URI the viewer intent is expected to carry; its path mirrors the asset path read
     * back at the byte comparison.
     */
    private static final Uri PDF = Uri.parse(
            "content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/Pdf5425/document.pdf");

    private Application app;

    @Before
    public void onlyInstalledAppsStart() {
        app = RuntimeEnvironment.getApplication();
        // With this on, starting an intent that no registered activity resolves throws, as on a
        // device without a matching app.
        shadowOf(app).checkActivities(true);
    }

    /**
     * Registers a placeholder activity for exactly this intent, making it resolvable while
     * checkActivities is on.
     */
    private void install(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "com.example.viewer.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private Pdf5425 pdf;

    /** Starts Pdf5425 without a PDF viewer and presses a button of the dialog it shows. */
    private void pressWithoutViewer(int button) {
        pdf = Robolectric.setupActivity(Pdf5425.class);
        // Lets posted work run so the dialog exists before it is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void handsItsPdfToTheInstalledViewer() throws Exception {
        install(new Intent(Intent.ACTION_VIEW).setDataAndType(PDF, "application/pdf"));
        ActivityController<Pdf5425> controller = Robolectric.buildActivity(Pdf5425.class).setup();
        pdf = controller.get();
        Intent view = shadowOf(pdf).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // The bytes served through the provider URI must equal the packaged asset, so the viewer
        // is given the real file.
        assertArrayEquals(read(pdf.getAssets().open("Pdf5425/document.pdf")),
                read(pdf.getContentResolver().openInputStream(view.getData())));

        controller.recreate(); // turned while the viewer is open, then back
        // The first intent was already taken above, so null means the recreated activity did not
        // start the viewer a second time.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void withoutViewerOffersAdobeReaderInTheStore() {
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader")));
        // Only the store URI resolves here, so the positive button is expected to open the store
        // listing.
        pressWithoutViewer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.adobe.reader"), shadowOf(pdf).getNextStartedActivity().getData());
    }

    @Test
    public void withoutStoreAppOffersTheWebPage() {
        // Only the web page resolves here, so the button is expected to fall back to it when the
        // store URI cannot start.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader")));
        pressWithoutViewer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader"),
                shadowOf(pdf).getNextStartedActivity().getData());
    }

    @Test
    public void cancelClosesTheDialog() {
        boolean[] cancelled = {false};
        pdf = Robolectric.setupActivity(Pdf5425.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The listener is attached after the dialog is shown. The negative button is expected to
        // cancel it, not merely dismiss it.
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
