/*
 * Holds one contest entry's title and floor_pdf, exposed through getters and never assigned in
 * this class.
 */
package my.bravefen.pceb.content;

public class Contest {
    String title, floor_pdf;

    public String getTitle() {
        return title;
    }

    public String getFloor_pdf() {
        return floor_pdf;
    }
}
