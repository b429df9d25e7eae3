/*
 * Builds an "update_profile" call for the user id PCEBAppService holds at construction, which is
 * "" if nobody is logged in. Five chained setters each put one field under its own name: fname,
 * lname, designation, company and mobile. These are the same names PostMyBadge exposes, apart from
 * image.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostUpdateProfile extends BaseServiceable<PostUpdateProfile> {
    public PostUpdateProfile(Context context) {
        super("update_profile");
        params.put("user_id", PCEBAppService.getUserID());
    }

    public PostUpdateProfile setFname(String fname) {
        params.put("fname", fname);
        return this;
    }

    public PostUpdateProfile setLname(String lname) {
        params.put("lname", lname);
        return this;
    }

    public PostUpdateProfile setDesignation(String designation) {
        params.put("designation", designation);
        return this;
    }

    public PostUpdateProfile setCompany(String company) {
        params.put("company", company);
        return this;
    }

    public PostUpdateProfile setMobile(String mobile) {
        params.put("mobile", mobile);
        return this;
    }
}
