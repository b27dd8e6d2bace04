/*
 * Plain mutable pair of integer coordinates.
 */
package app.model;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y, int level) {
        this.x = x;
        this.y = y;
    }
}
