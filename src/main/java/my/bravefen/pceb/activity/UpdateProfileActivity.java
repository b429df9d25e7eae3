/*
 * Loads the stored user's profile through the badge call and copies the first name, last name,
 * designation, company and mobile into the edit fields. On the update button it checks that both
 * names are filled, then posts all five fields. A "200" reply shows a toast and closes the screen;
 * any other reply, a null code included, keeps the form for another try. A further call sets the
 * header to the event's returned name. All three calls share one spinner.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import my.bravefen.pceb.R;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostMyBadge;
import my.bravefen.pceb.apicalls.PostUpdateProfile;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Shows the user's profile in editable fields and saves the changes.
 */
public class UpdateProfileActivity extends AppCompatActivity {
    LinearLayout centerProgressbar;
    TextView back, header_title;
    EditText fname, lname, designation, company, mobile;
    Button update_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        fname = (EditText) findViewById(R.id.fname);
        lname = (EditText) findViewById(R.id.lname);
        designation = (EditText) findViewById(R.id.designation);
        company = (EditText) findViewById(R.id.company);
        mobile = (EditText) findViewById(R.id.mobile);
        update_btn = (Button) findViewById(R.id.update_btn);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two names are required, so designation, company and mobile may be sent
                // empty. First name is checked first, so with both names empty only its toast
                // shows.
                if (TextUtils.isEmpty(fname.getText().toString())) {
                    Toast.makeText(UpdateProfileActivity.this, "Please enter your first name", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(lname.getText().toString())) {
                    Toast.makeText(UpdateProfileActivity.this, "Please enter your last name", Toast.LENGTH_SHORT).show();
                } else {
                    // The fields are read when the request is built, not when the profile was
                    // loaded.
                    updateProfile();
                }
            }
        });

        getProfile();
        getLogin();
    }

    private void getProfile() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Uses the badge request because its reply carries the profile fields. The screen keeps no
        // copy of them and only fills the views.
        new PostMyBadge(this, PCEBAppService.getUserID()).runAsync(new BaseServiceable.OnApiFinishListener<PostMyBadge>() {
            @Override
            public void onComplete(PostMyBadge postMyBadge) {
                centerProgressbar.setVisibility(View.GONE);
                // On a failed load no field is filled and no message is shown.
                if (postMyBadge.getResponseCode() != null && postMyBadge.getResponseCode().equalsIgnoreCase("200")) {
                    fname.setText(postMyBadge.getFname());
                    lname.setText(postMyBadge.getLname());
                    designation.setText(postMyBadge.getDesignation());
                    company.setText(postMyBadge.getCompany());
                    mobile.setText(postMyBadge.getMobile());
                }
            }
        });
    }

    private void updateProfile() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Unlike the fetch, no user id is passed here; the request is built from the context and
        // the five field values. Each setter returns the request, so the chain ends with runAsync.
        new PostUpdateProfile(this).setFname(fname.getText().toString()).setLname(lname.getText().toString())
                .setDesignation(designation.getText().toString()).setCompany(company.getText().toString())
                .setMobile(mobile.getText().toString()).runAsync(new BaseServiceable.OnApiFinishListener<PostUpdateProfile>() {
            @Override
            public void onComplete(PostUpdateProfile postUpdateProfile) {
                centerProgressbar.setVisibility(View.GONE);
                if (postUpdateProfile.getResponseCode() != null && postUpdateProfile.getResponseCode().equalsIgnoreCase("200")) {
                    Toast.makeText(UpdateProfileActivity.this, "Profile updated", Toast.LENGTH_SHORT).show();
                    // No result is set for the caller; the toast and the closing screen are the
                    // only signs of success.
                    finish();
                } else {
                    // Shown for any reply other than "200", a null code included, and the typed
                    // values stay in place.
                    Toast.makeText(UpdateProfileActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getLogin() {
        // Shares the spinner with getProfile and updateProfile; each completion hides it.
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLogin.getResponseCode() != null && postGetLogin.getResponseCode().equalsIgnoreCase("200")) {
                    header_title.setText(postGetLogin.getName());
                }
            }
        });
    }
}
