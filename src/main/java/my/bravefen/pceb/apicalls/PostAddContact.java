/*
 * Builds an "add_contact" call that carries the event and user ids. setContactId adds the contact
 * id and returns this so the calls can be chained.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostAddContact extends BaseServiceable<PostAddContact> {
    public PostAddContact(Context context, String eventId, String userId) {
        super("add_contact");
        params.put("event_id", eventId);
        params.put("user_id", userId);
    }

    public PostAddContact setContactId(String contact_id) {
        params.put("contact_id", contact_id);
        return this;
    }
}
