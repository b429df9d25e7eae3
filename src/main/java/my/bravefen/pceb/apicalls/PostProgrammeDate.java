/*
 * Builds a "programme_date" call keyed by event id. getProgrammeDates exposes a list of
 * ProgrammeDate entries that this class never assigns itself.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.ProgrammeDate;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostProgrammeDate extends BaseServiceable<PostProgrammeDate> {
    ArrayList<ProgrammeDate> programmeDates;

    public PostProgrammeDate(Context context, String eventId) {
        super("programme_date");
        params.put("event_id", eventId);
    }

    public ArrayList<ProgrammeDate> getProgrammeDates() {
        return programmeDates;
    }
}
