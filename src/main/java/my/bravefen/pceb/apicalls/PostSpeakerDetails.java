/*
 * Builds a "speaker_details" call for one id. It exposes spk_name, designation, spk_image and
 * description. This class never assigns them, so each is null until filled from outside.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostSpeakerDetails extends BaseServiceable<PostSpeakerDetails> {
    String spk_name, designation, spk_image, description;

    public PostSpeakerDetails(Context context, String id) {
        super("speaker_details");
        params.put("id", id);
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

    public String getDescription() {
        return description;
    }
}
