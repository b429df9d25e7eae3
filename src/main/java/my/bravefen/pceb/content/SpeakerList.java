/*
 * Holds one speaker's id, spk_name, designation and spk_image as Strings, each returned unchanged
 * by a getter; there are no setters.
 */
package my.bravefen.pceb.content;

public class SpeakerList {
    String id, spk_name, designation, spk_image;

    public String getId() {
        return id;
    }

    public String getSpk_name() {
        return spk_name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getSpk_image() {
        return spk_image;
    }
}
