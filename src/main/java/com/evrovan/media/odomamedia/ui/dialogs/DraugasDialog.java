/*
 * Common contract for these dialogs: createAndShow builds and shows the dialog, and dismiss closes
 * it.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

public interface DraugasDialog {

    void createAndShow();

    void dismiss();

}
