/*
 * Builds a "sponsors" call for the event saved in PCEBAppService at construction. It exposes
 * twelve Sponsors lists, one getter each. None is assigned in this class, so every getter returns
 * null until the list is filled from outside.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.Sponsors;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostSponsers extends BaseServiceable<PostSponsers> {
    /**
     * Declared in the same order as the list parameters of SponsorsListTitleAdapter, orgBy through
     * supportedBy. Passing the getters in this order lines each list up with the title at the same
     * index.
     */
    ArrayList<Sponsors> orgBy, venuePartners, airlinePartners, hotelPartners, mediaPartners, contentPartners, ridePartners, partners, marketingPartners, dmc, strategicPartner, supportedBy;

    public PostSponsers(Context context) {
        super("sponsors");
        params.put("event_id", PCEBAppService.getEvent_id());
    }

    public ArrayList<Sponsors> getOrgBy() {
        return orgBy;
    }

    public ArrayList<Sponsors> getVenuePartners() {
        return venuePartners;
    }

    public ArrayList<Sponsors> getAirlinePartners() {
        return airlinePartners;
    }

    public ArrayList<Sponsors> getHotelPartners() {
        return hotelPartners;
    }

    public ArrayList<Sponsors> getMediaPartners() {
        return mediaPartners;
    }

    public ArrayList<Sponsors> getContentPartners() {
        return contentPartners;
    }

    public ArrayList<Sponsors> getRidePartners() {
        return ridePartners;
    }

    public ArrayList<Sponsors> getPartners() {
        return partners;
    }

    public ArrayList<Sponsors> getMarketingPartners() {
        return marketingPartners;
    }

    public ArrayList<Sponsors> getDmc() {
        return dmc;
    }

    public ArrayList<Sponsors> getStrategicPartner() {
        return strategicPartner;
    }

    public ArrayList<Sponsors> getSupportedBy() {
        return supportedBy;
    }
}
