/*
 * Builds an "activity_feed" call by storing the event id under "event_id" in the inherited params.
 * getFeedActivity returns a field this class never assigns.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.FeedActivity;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostActivityFeed extends BaseServiceable<PostActivityFeed> {
    ArrayList<FeedActivity> feedActivity;

    public PostActivityFeed(Context context, String eventId) {
        super("activity_feed");
        params.put("event_id", eventId);
    }

    public ArrayList<FeedActivity> getFeedActivity() {
        return feedActivity;
    }
}
