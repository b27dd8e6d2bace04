package app.ui.touch;

/**
 * A row told by SwipeCallback when a drag picks it up and when it is dropped.
 */
public interface ClearableViewHolder {

    void onItemSelected();

    void onItemClear();
}
