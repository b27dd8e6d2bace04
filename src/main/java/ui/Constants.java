/*
 * Holds shared option tables: weekly frequency labels with their matching numeric values, and the
 * drawable and color resource IDs offered as icon and color choices. The arrays are static and
 * read by position, so callers pair entries across arrays by index.
 */
package ui;

import com.rennenia.R;

public class Constants {
    /**
     * Index i here labels frequencyValues[i], so both arrays must keep the same length and order;
     * the last entry, "Everyday", pairs with 7.
     */
    public static String[] frequencyLabels =
            new String[]{"Once a week",
                    "2 times a week",
                    "3 times a week",
                    "4 times a week",
                    "5 times a week",
                    "6 times a week",
                    "Everyday"};

    /**
     * A value of 7 is treated as daily elsewhere: DateUtils.entryDays turns it into the month's
     * day count, while 1 to 6 become value times 4, e.g. 3 gives 12.
     */
    public static Integer[] frequencyValues =
            new Integer[]{
                    1, 2, 3, 4, 5, 6, 7};

    /**
     * Entries are R.drawable resource IDs, not loaded images; any code that picks an icon by
     * position depends on this order, so inserting or removing an entry shifts every later
     * position.
     */
    public static Integer[] iconOptions = {
            R.drawable.icon_angel, R.drawable.icon_apple, R.drawable.icon_bank,
            R.drawable.icon_beer, R.drawable.icon_belly, R.drawable.icon_biceps,
            R.drawable.icon_bicycle, R.drawable.icon_blood_donation, R.drawable.icon_book,
            R.drawable.icon_briefcase, R.drawable.icon_calm, R.drawable.icon_cash,
            R.drawable.icon_credit_card, R.drawable.icon_deck_chair, R.drawable.icon_diary,
            R.drawable.icon_diet, R.drawable.icon_dislike, R.drawable.icon_donate,
            R.drawable.icon_dumbbell, R.drawable.icon_ear, R.drawable.icon_family,
            R.drawable.icon_flags, R.drawable.icon_fork_and_spoon, R.drawable.icon_gamepad,
            R.drawable.icon_glass_of_water, R.drawable.icon_gold_medal, R.drawable.icon_guitar,
            R.drawable.icon_gym, R.drawable.icon_happy, R.drawable.icon_heart,
            R.drawable.icon_home, R.drawable.icon_hot_drink, R.drawable.icon_infinity,
            R.drawable.icon_jumping_rope, R.drawable.icon_like, R.drawable.icon_lotus,
            R.drawable.icon_loving_heart_shape, R.drawable.icon_meditate, R.drawable.icon_milk_bottle,
            R.drawable.icon_monitor, R.drawable.icon_musical_note, R.drawable.icon_no_fast_food,
            R.drawable.icon_no_gambling, R.drawable.icon_no_phone, R.drawable.icon_no_smoking,
            R.drawable.icon_on_time, R.drawable.icon_painting, R.drawable.icon_palm_of_hand,
            R.drawable.icon_people, R.drawable.icon_phone_call, R.drawable.icon_piano,
            R.drawable.icon_piggy_bank, R.drawable.icon_pill, R.drawable.icon_pray,
            R.drawable.icon_plane, R.drawable.icon_pushups_man, R.drawable.icon_recycle,
            R.drawable.icon_running, R.drawable.icon_scale, R.drawable.icon_shuttle,
            R.drawable.icon_sleep, R.drawable.icon_sport, R.drawable.icon_sport_shoes,
            R.drawable.icon_star, R.drawable.icon_stop, R.drawable.icon_study,
            R.drawable.icon_sun, R.drawable.icon_swimming_figure, R.drawable.icon_trophy,
            R.drawable.icon_wake_up, R.drawable.icon_waist, R.drawable.icon_bottle,
            R.drawable.icon_walk, R.drawable.icon_wallet, R.drawable.icon_yoga, R.drawable.icon_yoga_stand
    };

    /**
     * Entries are R.color resource IDs, not ARGB values, so each must be resolved through
     * Resources before use; the blank lines only group the 28 entries by hue, and the trailing
     * comma is legal in a Java array initializer.
     */
    public static Integer[] colorOptions = new Integer[]{
            R.color.Red,
            R.color.LightCoral,
            R.color.Pink,
            R.color.HotPink,
            R.color.Coral,
            R.color.Orange,
            R.color.Gold,

            R.color.MediumOrchid,
            R.color.MediumPurple,
            R.color.BlueViolet,
            R.color.DarkOrchid,
            R.color.Purple,
            R.color.DeepPurple,

            R.color.MediumSeaGreen,
            R.color.Green,
            R.color.YellowGreen,
            R.color.LightSeaGreen,
            R.color.Teal,
            R.color.Cyan,

            R.color.SteelBlue,
            R.color.DeepSkyBlue,
            R.color.DodgerBlue,
            R.color.RoyalBlue,
            R.color.Indigo,


            R.color.RosyBrown,
            R.color.SandyBrown,
            R.color.Brown,
            R.color.BlueGrey,

    };
}
