/*
 * Holds one programme item's id, title, start and end date-times and is_fav as Strings. Only
 * is_fav has a setter, so a caller can change that value in place while every other value stays as
 * it was filled.
 */
package my.bravefen.pceb.content;

public class ProgrammeList {
    String id, title, startDateTime, endDateTime, is_fav;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }
}
