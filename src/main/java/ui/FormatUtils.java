/*
 * Formats values for display: splitting colon-separated label specs, grouping numbers, turning
 * minute counts into hour and minute text, and mapping rating names to drawables. Unlike
 * DateUtils, nothing here catches errors, so a non-numeric duration throws NumberFormatException.
 */
package ui;

import android.widget.ImageView;

import com.rennenia.R;

import app.util.DialogUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

    /**
     * Text before the first colon, or the whole string when there is none.
     */
    public static String firstPart(String propName) {
        return propName.split(":")[0];
    }

    /**
     * leftRight must contain a colon, otherwise leftRightArr[1] throws
     * ArrayIndexOutOfBoundsException; the suffix is compared case-sensitively with "Left".
     */
    public static String formatLeftRight(String leftRight, String achievedX) {
        String achievedLabel;
        String[] leftRightArr = leftRight.split(":");
        String leftRightPart1 = leftRightArr[0];
        // the second part tells on which side of the value the label goes
        if (leftRightArr[1].equals("Left")) {
            achievedLabel = DialogUtils.concat(leftRightPart1, achievedX);
        } else {
            achievedLabel = DialogUtils.concat(achievedX, leftRightPart1);
        }
        return achievedLabel;
    }

    public static String formatNumber(int achievedX) {
        // Locale.US fixes comma grouping whatever the device locale, e.g. 1234567 becomes
        // 1,234,567.
        NumberFormat myFormat = NumberFormat.getNumberInstance(Locale.US);
        return myFormat.format(achievedX);
    }

    public static String formatDuration(String duration) {
        int durationInMinutes = Integer.parseInt(duration);
        // Strictly greater than 60, so 60 stays "60m" while 61 gives "1h 1m" and 125 gives "2h
        // 5m".
        if (durationInMinutes > 60) {
            int hours = durationInMinutes / 60;
            durationInMinutes = durationInMinutes % 60;
            return hours + "h " + durationInMinutes + "m";
        } else
            return durationInMinutes + "m";
    }

    public static String formatHoursMinutes(String duration) {
        int sessDurationInMinutes = Integer.parseInt(duration);
        if (sessDurationInMinutes > 60) {
            int hours = sessDurationInMinutes / 60;
            sessDurationInMinutes = sessDurationInMinutes % 60;
            return hours + "h " + sessDurationInMinutes + "m";
        } else
            return sessDurationInMinutes + "m";
    }


    /**
     * A name that matches no case leaves the ImageView's current image unchanged.
     */
    public static void setRatingIcon(String str, ImageView imageView) {
        switch (str) {
            case "Smile":
                imageView.setImageResource(R.drawable.ic_rate_smile_colored);
                break;
            case "Grin":
                imageView.setImageResource(R.drawable.ic_rate_grin_colored);
                break;
            case "Neutral":
                imageView.setImageResource(R.drawable.ic_rate_neutral_colored);
                break;
            case "Confused":
                imageView.setImageResource(R.drawable.ic_rate_confused_colored);
                break;
            case "Sad":
                imageView.setImageResource(R.drawable.ic_rate_sad_colored);
                break;
        }
    }


}
