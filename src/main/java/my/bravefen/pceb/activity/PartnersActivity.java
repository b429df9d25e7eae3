/*
 * Shows the event's sponsors and partners grouped under fixed section headings in a RecyclerView.
 * onCreate builds the headings, then requests the partner data and the header title. The partner
 * response hands the headings and twelve partner lists to SponsorsListTitleAdapter. The progress
 * bar is shown by getLogin and hidden by each response as it completes.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.SponsorsListTitleAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostSponsers;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PartnersActivity extends AppCompatActivity {
    /**
     * Section headings handed to the adapter, filled once in onCreate.
     */
    ArrayList<String> arrayList;
    TextView back;
    RecyclerView sponsorsRv;
    SponsorsListTitleAdapter sponsorsListTitleAdapter;

    TextView header_title;
    LinearLayout centerProgressbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        header_title = findViewById(R.id.header_title);
        sponsorsRv = findViewById(R.id.sponsorsRv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Twelve headings, listed in the same order as the twelve partner lists passed to the
        // adapter below, from organisers to supporters.
        arrayList = new ArrayList<>();

        arrayList.add("ORGANISED BY");
        arrayList.add("OFFICIAL CONFERENCE VENUE");
        arrayList.add("OFFICIAL AIRLINE");
        arrayList.add("OFFICIAL HOTELS");
        arrayList.add("MEDIA PARTNERS");
        arrayList.add("CONTENT PARTNERS");
        arrayList.add("OFFICIAL RIDE PARTNER");
        arrayList.add("EVENT PARTNERS");
        arrayList.add("MARKETING PARTNERS");
        arrayList.add("OFFICIAL DMC");
        arrayList.add("STRATEGIC PARTNER");
        arrayList.add("SUPPORTED BY");

        getPartnersList();
        getLogin();
    }

    private void getPartnersList() {
        // Unlike the other requests here, this one takes no event id. It does not show the spinner
        // itself; getLogin, called right after, does.
        PostSponsers postSponsers = new PostSponsers(PartnersActivity.this);
        postSponsers.runAsync(new BaseServiceable.OnApiFinishListener<PostSponsers>() {
            @Override
            public void onComplete(PostSponsers data) {
                centerProgressbar.setVisibility(View.GONE);

                // On "200" the raw response is printed to standard output, then a new vertical
                // layout and adapter are built; other codes leave the list empty.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    System.out.println("partner response-->" + data.getSuccessResponse());

                    LinearLayoutManager layoutManager = new LinearLayoutManager(PartnersActivity.this);
                    sponsorsRv.setLayoutManager(layoutManager);
                    // The headings list and each partner list from the response go in as separate
                    // arguments, in the same section order.
                    sponsorsListTitleAdapter = new SponsorsListTitleAdapter(PartnersActivity.this, arrayList,
                            data.getOrgBy(),
                            data.getVenuePartners(),
                            data.getAirlinePartners(),
                            data.getHotelPartners(),
                            data.getMediaPartners(),
                            data.getContentPartners(),
                            data.getRidePartners(),
                            data.getPartners(),
                            data.getMarketingPartners(),
                            data.getDmc(),
                            data.getStrategicPartner(),
                            data.getSupportedBy());
                    sponsorsRv.setAdapter(sponsorsListTitleAdapter);
                }
            }
        });
    }

    /*
  header login
   */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // A null code is checked before comparing; on "200" the title becomes the returned name.
        PostGetLogin postGetLogin = new PostGetLogin(PCEBAppService.getEvent_id());
        postGetLogin.runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode() != null)
                if (data.getResponseCode().equalsIgnoreCase("200"))
                    header_title.setText(data.getName());
            }
        });
    }
}
