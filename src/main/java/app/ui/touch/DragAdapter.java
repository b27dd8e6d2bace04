package app.ui.touch;

/**
 * The list that SwipeCallback moves rows in while a row is dragged.
 */
public interface DragAdapter {

    void onItemMove(int fromPosition, int toPosition);
}
