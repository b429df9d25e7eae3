/*
 * Checks that both fields are filled and posts the email and password. On a "200" reply it stores
 * the returned user id and the typed password in PCEBAppService and opens BeExceptionalActivity.
 * Any other reply shows one toast and leaves the form as it is. On start it also fetches the
 * event's login details by the stored event id to fill the header. Both calls share one spinner,
 * which each completion hides.
 */
package my.bravefen.pceb.activity;

import android.content.Intent;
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
import my.bravefen.pceb.apicalls.PostLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Logs a user in to the chosen event and keeps the user id and password for later screens.
 */
public class LoginActivity extends AppCompatActivity {
    EditText email, password;
    Button login_btn;
    TextView back, header_title, forgot_password;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        login_btn = (Button) findViewById(R.id.login_btn);
        forgot_password = (TextView) findViewById(R.id.forgot_password);
        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot password opens over this screen, so the typed fields are still there when
                // the user comes back.
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
            }
        });

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is checked first, so with both fields empty only the email toast shows.
                // Spaces count as text, because TextUtils.isEmpty checks only the length.
                if (TextUtils.isEmpty(email.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "Please enter your email address", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "Please enter your password", Toast.LENGTH_SHORT).show();
                } else {
                    // The raw field text is sent, with no trimming.
                    getLoginUser(email.getText().toString(), password.getText().toString());
                }
            }
        });

        // Starts at once and runs alongside any login request. It does not wait for the user.
        getLogin();
    }

    /**
     * The password parameter is final because the callback saves it. The reply supplies the user
     * id, but the password stored is the one that was typed.
     */
    private void getLoginUser(String emails, final String passwords) {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostLogin(LoginActivity.this).setEmail(emails).setPassword(passwords).runAsync(new BaseServiceable.OnApiFinishListener<PostLogin>() {
            @Override
            public void onComplete(PostLogin postLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postLogin.getResponseCode() != null && postLogin.getResponseCode().equalsIgnoreCase("200")) {
                    PCEBAppService.saveUserID(postLogin.getUser_id());
                    PCEBAppService.saveUserPassword(passwords);
                    // This activity is not finished, so back from BeExceptionalActivity returns to
                    // the filled form.
                    startActivity(new Intent(LoginActivity.this, BeExceptionalActivity.class));
                } else {
                    // Both a failed call and rejected credentials end here, because only the
                    // response code is checked.
                    Toast.makeText(LoginActivity.this, "Invalid email or password", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getLogin() {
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
