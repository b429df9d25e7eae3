/*
 * Builds a "programme" call from an event id and the user id held by PCEBAppService. setDate adds
 * a date and chains. The class exposes a ProgrammeList list and the strings p_time, p_details and
 * p_date, none assigned here.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.ProgrammeList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostProgramme extends BaseServiceable<PostProgramme> {
    ArrayList<ProgrammeList> usersLists;
    String p_time, p_details, p_date;

    public PostProgramme(Context context, String eventId) {
        super("programme");
        params.put("event_id", eventId);
        // Read once here, so a login that happens after construction does not change the user id
        // this object carries.
        params.put("user_id", PCEBAppService.getUserID());
    }

    public PostProgramme setDate(String date) {
        params.put("date", date);
        return this;
    }

    public ArrayList<ProgrammeList> getUsersLists() {
        return usersLists;
    }

    public String getP_time() {
        return p_time;
    }

    public String getP_details() {
        return p_details;
    }

    public String getP_date() {
        return p_date;
    }
}
