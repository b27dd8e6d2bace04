package ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import com.rennenia.R;

import l.a.b.a.a_2;

public class ProgressDialog {

    public Dialog dialog;

    /**
     * requestWindowFeature must come before setContentView, or Android throws. The dialog cannot
     * be cancelled, so the caller has to dismiss it.
     */
    public ProgressDialog(Context context) {
        dialog = new Dialog(context);
        a_2.p(Color.TRANSPARENT, dialog.getWindow());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
    }



}
