/*
 * Mutable holder for a single public text value.
 */
package app.model;

public class NameHolder {
    public String text;
}
