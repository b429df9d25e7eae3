/*
 * Holds a single name String, read back through its one getter.
 */
package my.bravefen.pceb.content;

public class ProgrammeDetails {
    String name;

    public String getName() {
        return name;
    }
}
