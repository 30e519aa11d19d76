package com.evrovan.media.odomamedia.messages;

import android.view.View;

/**
 * Cancel button of the unblock question: the dialog closes itself and the user stays blocked.
 */
public final class BlockedInfoCancelListener implements View.OnClickListener {
    /**
     * Empty: cancelling writes nothing, so the stored block stays.
     */
    @Override
    public void onClick(View view) {
    }
}
