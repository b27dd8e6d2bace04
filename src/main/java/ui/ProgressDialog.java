/*
 * Builds a title-less, transparent-window dialog showing the progress layout; back press and
 * outside touches cannot cancel it, so the owner must dismiss dialog itself.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import com.rennenia.R;

import app.util.DialogUtils;

public class ProgressDialog {

    public Dialog dialog;

    public ProgressDialog(Context context) {
        dialog = new Dialog(context);
        DialogUtils.setWindowColor(Color.TRANSPARENT, dialog.getWindow());
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
    }



}
