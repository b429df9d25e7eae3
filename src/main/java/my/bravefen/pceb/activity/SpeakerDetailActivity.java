/*
 * Reads the speaker id from the launching intent and fetches that speaker. On a "200" reply it
 * shows the name and designation, renders the description as HTML, and loads the photo with
 * Picasso from the server's speaker uploads folder. The header is set from a second call keyed on
 * the stored event id. Both calls start in onCreate and share one spinner.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import my.bravefen.pceb.R;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostSpeakerDetails;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Shows one speaker: name, designation, photo and description. The speaker id comes in the extra "id".
 */
public class SpeakerDetailActivity extends AppCompatActivity {
    TextView back, header_title;
    TextView name, designation, description;
    ImageView image;
    LinearLayout centerProgressbar;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_detail);
        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        name = (TextView) findViewById(R.id.name);
        designation = (TextView) findViewById(R.id.designation);
        description = (TextView) findViewById(R.id.description);
        image = (ImageView) findViewById(R.id.image);
        // If the extra is absent, the id is null and is passed to the request as it is.
        id = getIntent().getStringExtra("id");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSpeakerDetails();
        getLogin();
    }

    private void getSpeakerDetails() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSpeakerDetails(SpeakerDetailActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostSpeakerDetails>() {
            @Override
            public void onComplete(PostSpeakerDetails data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    name.setText(data.getSpk_name());
                    designation.setText(data.getDesignation());
                    setEncodedText(description, data.getDescription());
                    // An empty image name skips the load and keeps whatever image the layout
                    // gives. Unlike the badge screen, there is no default picture and no file-type
                    // check.
                    if (!data.getSpk_image().isEmpty()) {
                        // The file name is appended as it is, with no URL encoding.
                        Picasso.with(SpeakerDetailActivity.this).load(PCEBAppService.getServerUrl() + "~appuser/uploads/speaker/" + data.getSpk_image()).into(image);
                    }
                }
            }
        });
    }

    private void getLogin() {
        // Shares the spinner with getSpeakerDetails; each completion hides it.
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode() != null)
                if (data.getResponseCode().equalsIgnoreCase("200"))
                    header_title.setText(data.getName());
            }
        });
    }

    /**
     * Null text leaves the view unchanged. Otherwise the HTML tags become spans, and selection
     * lets a marquee scroll if the view uses one.
     */
    public void setEncodedText(TextView txt, String text) {
        if (text != null) {
            txt.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            txt.setSelected(true);
        }
    }
}
