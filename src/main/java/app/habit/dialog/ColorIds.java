/*
 * Holds a fixed table of thirteen attribute resource ids that callers read by index.
 */
package app.habit.dialog;

public final class ColorIds {
  // Attribute resource ids, in order.
  public static final int[] colorIds = {2130968628, 2130968629, 2130968630, 2130968631,
      2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638,
      2130968639, 2130968640};
}
