/*
 * Builds a "programme_details" call for one programme id. It exposes the title, p_time and details
 * strings and a speakers list of ProgrammeDetails entries. This class assigns none of them, so
 * they stay null until filled from outside.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.ProgrammeDetails;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostProgrammeDetails extends BaseServiceable<PostProgrammeDetails> {
    String title, p_time, details;
    ArrayList<ProgrammeDetails> speakers;

    public PostProgrammeDetails(Context context, String id) {
        super("programme_details");
        params.put("id", id);
    }

    public String getTitle() {
        return title;
    }

    public String getP_time() {
        return p_time;
    }

    public String getDetails() {
        return details;
    }

    public ArrayList<ProgrammeDetails> getSpeakers() {
        return speakers;
    }
}
