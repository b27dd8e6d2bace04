package app.ui.touch;

/**
 * The screen that holds the ItemTouchHelper a row's drag handle starts a drag with.
 */
public interface ReorderHost {
}
