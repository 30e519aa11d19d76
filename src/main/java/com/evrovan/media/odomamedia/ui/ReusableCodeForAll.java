/*
 * Static helper that shows a one-button dialog with the given title and message and the OK label
 * from resources.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public class ReusableCodeForAll {

    public static void ShowAlert(Context context, String title, String message) {
        // Empty listener: tapping OK runs no code of its own here.
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        new DialogOneButton(context, title, message,
                context.getString(R.string.ok_caps), okListener).createAndShow();

    }

}
