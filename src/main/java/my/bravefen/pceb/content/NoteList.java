/*
 * Holds one note: its id, the user and event ids it belongs to, its title and its text, all
 * Strings exposed through getters only.
 */
package my.bravefen.pceb.content;

public class NoteList {
    String id, user_id, event_id, title, note;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }
}
