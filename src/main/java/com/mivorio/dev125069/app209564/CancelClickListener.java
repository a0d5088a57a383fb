/*
 * Dialog button listener that cancels its dialog on every click, whatever button index it
 * receives.
 */
package com.mivorio.dev125069.app209564;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(Pdf5425 pdf5425) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
