/*
 * Holds one event's id, name, date range, location and logo as plain Strings behind read-only
 * getters; nothing here parses, checks or sets them.
 */
package my.bravefen.pceb.content;

public class Events {
    String id, name, date_from, date_to, location, logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }
}
