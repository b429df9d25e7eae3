/*
 * Holds two Strings, programmeDate and programmeFmtDate, each returned unchanged by its getter.
 */
package my.bravefen.pceb.content;

public class ProgrammeDate {
    String programmeDate, programmeFmtDate;

    public String getProgrammeDate() {
        return programmeDate;
    }

    public String getProgrammeFmtDate() {
        return programmeFmtDate;
    }
}
