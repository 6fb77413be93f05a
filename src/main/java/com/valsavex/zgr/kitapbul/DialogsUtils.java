/*
 * Builds a spinner progress dialog that cannot be cancelled, shows it, and returns it, so the
 * caller must dismiss it when its work ends.
 */
package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogsUtils {
    public static ProgressDialog showProgressDialog(Context context, String message) {

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
