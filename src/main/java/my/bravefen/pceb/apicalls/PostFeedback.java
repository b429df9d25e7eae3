/*
 * Builds a "feedback" call. The event and user ids are read from PCEBAppService at construction.
 * Fourteen chained setters each add one form answer under its own key, and each returns this so
 * the form can be filled in one chain.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostFeedback extends BaseServiceable<PostFeedback> {
    public PostFeedback(Context context) {
        super("feedback");
        // getEvent_id gives null until an event has been saved, and getUserID gives "" when nobody
        // is logged in. Those values are put as they are.
        params.put("event_id", PCEBAppService.getEvent_id());
        params.put("user_id", PCEBAppService.getUserID());
    }

    public PostFeedback setName(String name) {
        params.put("name", name);
        return this;
    }

    public PostFeedback setEventName(String event_name) {
        params.put("event_name", event_name);
        return this;
    }

    public PostFeedback setStartDate(String start_date) {
        params.put("start_date", start_date);
        return this;
    }

    public PostFeedback setEndDate(String end_date) {
        params.put("end_date", end_date);
        return this;
    }

    public PostFeedback setEventVenue(String event_venue) {
        params.put("event_venue", event_venue);
        return this;
    }

    public PostFeedback setAboutVenue(String about_venue) {
        params.put("about_venue", about_venue);
        return this;
    }

    /**
     * The int rating is turned into its decimal text, so 5 is put as "5". tourism_product_rating
     * and places_rating are handled the same way.
     */
    public PostFeedback setEventVenueRating(int event_venue_rating) {
        params.put("event_venue_rating", String.valueOf(event_venue_rating));
        return this;
    }

    /**
     * Unlike the three int ratings, this rating arrives as text and is put unchanged, so the
     * caller decides its format.
     */
    public PostFeedback setEventRating(String event_rating) {
        params.put("event_rating", event_rating);
        return this;
    }

    public PostFeedback setTourismProduct(String tourism_product) {
        params.put("tourism_product", tourism_product);
        return this;
    }

    public PostFeedback setTourismProductRating(int tourism_product_rating) {
        params.put("tourism_product_rating", String.valueOf(tourism_product_rating));
        return this;
    }

    public PostFeedback setPlacesRating(int places_rating) {
        params.put("places_rating", String.valueOf(places_rating));
        return this;
    }

    public PostFeedback setPlacesInPenang(String places_in_penang) {
        params.put("places_in_penang", places_in_penang);
        return this;
    }

    public PostFeedback setSuggesstions(String suggestions) {
        params.put("suggestions", suggestions);
        return this;
    }

    public PostFeedback setComments(String comments) {
        params.put("comments", comments);
        return this;
    }
}
