/*
 * Dialog button listener that opens the Adobe Reader store page. It uses Amazon store links when
 * StoreHelper.isAmazon returns true and Google Play links otherwise.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.DialogInterface;

final class AdobeReaderClickListener implements DialogInterface.OnClickListener {

    final Context context;

    AdobeReaderClickListener(Pdf5425 pdf5425, Context context) {
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int which) {
        boolean isAmazon = StoreHelper.isAmazon();
        if (isAmazon) {
            // Each call passes a store-app URI first and a web address second, and
            // StoreHelper.openStore decides how the pair is used.
            StoreHelper.openStore(context, "amzn://apps/android?p=com.adobe.reader",
                    "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
        } else {
            StoreHelper.openStore(context, "market://details?id=com.adobe.reader",
                    "https://play.google.com/store/apps/details?id=com.adobe.reader");
        }
    }
}
