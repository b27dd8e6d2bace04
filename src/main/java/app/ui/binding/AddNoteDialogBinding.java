/*
 * Inflates the dialog_add_note layout and returns typed references to its root and four child
 * views, checking each one so a missing view fails here instead of at first use. inflate looks
 * each id up in a fixed order and writes that id into a shared variable before the lookup. The
 * first null result skips the rest of the chain, and the thrown exception names that id. The
 * constructor only stores what it is given and checks nothing itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennenia.R;

public final class AddNoteDialogBinding {

    public final RelativeLayout root;

    public final TextView cancelButton;

    public final EditText noteBox;

    public final TextView noteTitle;

    public final TextView saveButton;

    public static AddNoteDialogBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view, so this call does not apply
        // the layout attributes on the layout's root element.
        final View view = inflater.inflate(R.layout.dialog_add_note, null, false);
        // Holds the id being looked up so a missing view can be named in the error.
        int id = R.id.cancel_button;

        // The lookup order is cancel_button, habit_note_box, note_title, save_button. If several
        // views are missing, the first one in this order is the one reported.
        final TextView cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.habit_note_box;

            final EditText noteBox = (EditText) view.findViewById(R.id.habit_note_box);
            if (noteBox != null) {
                id = R.id.note_title;

                final TextView noteTitle = (TextView) view.findViewById(R.id.note_title);
                if (noteTitle != null) {
                    id = R.id.save_button;

                    final TextView saveButton = (TextView) view.findViewById(R.id.save_button);
                    if (saveButton != null) {
                        // Reached only when all four lookups succeeded. The root cast throws
                        // ClassCastException if the layout's top element is not a RelativeLayout.
                        return new AddNoteDialogBinding(
                                (RelativeLayout) view,
                                cancelButton,
                                noteBox,
                                noteTitle,
                                saveButton
                        );
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if cancel_button and habit_note_box are
        // found but note_title is not, id still holds R.id.note_title and the message ends with
        // that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public AddNoteDialogBinding(

            final RelativeLayout root,

            final TextView cancelButton,

            final EditText noteBox,

            final TextView noteTitle,

            final TextView saveButton
    ) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.noteBox = noteBox;
        this.noteTitle = noteTitle;
        this.saveButton = saveButton;
    }
}
