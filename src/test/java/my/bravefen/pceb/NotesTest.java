/*
 * Works the notes list and editor against the server's notes. The first test opens the list from
 * its home tile, edits the first note and adds a new one, checking the server rows after each
 * save. The second opens the list already logged in and confirms two deletes, the second tapped
 * while the first is still pending. The notes helper waits for an adapter, since the rows exist
 * only after the load.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import my.bravefen.pceb.activity.NoteActivity;
import my.bravefen.pceb.activity.NotesListActivity;

/** The user's notes for the event. */
public class NotesTest extends AppTest {
    private static RecyclerView notes(NotesListActivity list) {
        RecyclerView notes = list.findViewById(R.id.notesList);
        Idle.untilTrue(() -> notes.getAdapter() != null);
        return notes;
    }

    @Test
    public void listsEditsAndAddsNotesButSendsNoEmptyOne() {
        NotesListActivity list = tile(R.id.rl7, NotesListActivity.class);
        RecyclerView notes = notes(list);
        // Two notes to start with; the add further down brings user 1's notes for event 1 to
        // three.
        assertEquals(2, notes.getAdapter().getItemCount());
        View row = item(notes, 0);
        assertEquals("Meet buyers", text(row, R.id.title));
        row.findViewById(R.id.edit).performClick();
        NoteActivity edit = next(list, NoteActivity.class);
        // Waits for the loaded content before reading the title, so the title check can't run
        // before the note has arrived.
        Idle.untilTrue(() -> text(edit, R.id.edtContent).startsWith("Visit"));
        assertEquals("Meet buyers", text(edit, R.id.edtTitle));
        type(edit, R.id.edtContent, "Booth 14 now.");
        click(edit, R.id.save_btn);
        waitForToast("Note updated Successfully");
        next(edit, NotesListActivity.class);
        assertEquals("Booth 14 now.", server.row("notes", "id", "1").get("note"));

        click(list, R.id.fab);
        NoteActivity add = next(list, NoteActivity.class);
        // Three saves in turn: both fields empty, title only, then both fields. The later count of
        // three shows that only the last save added a row.
        click(add, R.id.save_btn);
        type(add, R.id.edtTitle, "Lunch");
        click(add, R.id.save_btn);
        type(add, R.id.edtContent, "Hall B at noon.");
        click(add, R.id.save_btn);
        waitForToast("Note Added Successfully");
        next(add, NotesListActivity.class);
        assertEquals(3, server.rows("notes", "user_id", "1", "event_id", "1").size());
        assertNotNull(server.row("notes", "user_id", "1", "event_id", "1", "title", "Lunch", "note", "Hall B at noon."));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheNoteTappedWhileAnotherIsRemoved() {
        loggedIn();
        RecyclerView notes = notes(open(NotesListActivity.class));
        RecyclerView.Adapter<?> shown = notes.getAdapter();
        // The second row's view is taken before any delete. The test expects its delete button to
        // still remove its own note, id 3, after the first note is gone.
        View second = item(notes, 1);
        item(notes, 0).findViewById(R.id.delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapped before the first delete's toast has been awaited, so two dialogs exist; askSecond
        // keeps hold of the second one.
        second.findViewById(R.id.delete).performClick();
        AlertDialog askSecond = (AlertDialog) ShadowDialog.getLatestDialog();
        waitForToast("Note deleted Successfully");
        assertNull(server.row("notes", "id", "1"));
        // The adapter held from before the deletes goes from two items to one, so the list is
        // expected to shrink in place rather than get a new adapter.
        assertEquals(1, shown.getItemCount());
        askSecond.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.untilTrue(() -> shown.getItemCount() == 0);
        assertNull(server.row("notes", "id", "3"));
    }
}
