/*
 * Holds a sponsor's sp_name, sp_logo and sp_web Strings behind getters, with no setters.
 */
package my.bravefen.pceb.content;

public class Sponsors {
    String sp_name, sp_logo, sp_web;

    public String getSp_name() {
        return sp_name;
    }

    public String getSp_logo() {
        return sp_logo;
    }

    public String getSp_web() {
        return sp_web;
    }
}
