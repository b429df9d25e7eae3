/*
 * Builds a "my_badge" call for the user id passed in. It exposes image, fname, lname, designation,
 * company and mobile. Nothing here assigns them, so each is null until filled from outside.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostMyBadge extends BaseServiceable<PostMyBadge> {
    String image, fname, lname, designation, company, mobile;

    public PostMyBadge(Context context, String id) {
        super("my_badge");
        params.put("user_id", id);
    }

    public String getImage() {
        return image;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }
}
