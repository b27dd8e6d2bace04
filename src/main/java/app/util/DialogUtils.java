package app.util;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Small helpers the lists, dialogs and screens share: row inflation, a dialog window's
 * background, and building label texts.
 */
public class DialogUtils {

    /**
     * Inflates a list row with the parent's context.
     */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    /**
     * Callers pass 0, a fully transparent colour, so only the dialog layout's own background
     * shows.
     */
    public static void setWindowColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Callers append the value and call toString().
     */
    public static StringBuilder startText(String text) {
        return new StringBuilder(text);
    }
}
