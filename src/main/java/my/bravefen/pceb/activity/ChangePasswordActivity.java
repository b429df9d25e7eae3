/*
 * Lets a logged-in user change their password after checks on the device. txtUpdate runs the
 * checks in a fixed order and shows the first message that applies. Only when every check passes
 * does it send the new password to the server, and on success it closes the screen. getLogin fills
 * the header with the event name in parallel, and both requests share centerProgressbar.
 */
package my.bravefen.pceb.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import my.bravefen.pceb.R;
import my.bravefen.pceb.apicalls.PostChangePassword;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class ChangePasswordActivity extends AppCompatActivity {
    EditText edtNewPassword, edtOldPassword, edtConfirmPAssword;
    TextView txtUpdate, header_title;
    ImageView imgBack;
    TextView back;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        edtOldPassword = (EditText) findViewById(R.id.edtOldPassword);
        edtNewPassword = (EditText) findViewById(R.id.edtNewPassword);
        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtConfirmPAssword = (EditText) findViewById(R.id.edtConfirmPAssword);
        txtUpdate = (TextView) findViewById(R.id.txtUpdate);
        txtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run only on tap, so an empty or mismatched form sends no request.
                txtUpdate();
            }
        });

        header_title = (TextView) findViewById(R.id.header_title);

        edtOldPassword.setTypeface(Typeface.DEFAULT);
        edtNewPassword.setTypeface(Typeface.DEFAULT);
        edtConfirmPAssword.setTypeface(Typeface.DEFAULT);

        getLogin();
    }

    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        final PostGetLogin postGetLogin = new PostGetLogin(PCEBAppService.getEvent_id());
        postGetLogin.runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLoginResp) {
                // The progress bar is hidden on every reply, even when the response code is
                // missing.
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLoginResp.getResponseCode() != null) {
                    if (postGetLoginResp.getResponseCode().equalsIgnoreCase("200")) {
                        header_title.setText(postGetLoginResp.getName());

                    }
                }
            }
        });
    }

    public void txtUpdate() {
        // Values are trimmed before checking, so a field holding only spaces counts as empty.
        String oldPwd = edtOldPassword.getText().toString().trim();
        String newPwd = edtNewPassword.getText().toString().trim();
        String confirmPassword = edtConfirmPAssword.getText().toString().trim();

        // The first failing check shows its message and stops. For example, old "x", new "abc" and
        // confirm "abd" show "password does not match", and the stored password is never compared.
        if (TextUtils.isEmpty(oldPwd))
            showToast("Please enter current password");
        else if (TextUtils.isEmpty(newPwd))
            showToast("Please enter new password");
        else if (TextUtils.isEmpty(confirmPassword))
            showToast("please enter confirm password");
        else if (!newPwd.equals(confirmPassword))
            showToast("password does not match");
        else if (!oldPwd.equalsIgnoreCase(PCEBAppService.getUserPassword()))
            showToast("It seems you have entered incorrect password, Please enter your current password");
        else {
            centerProgressbar.setVisibility(View.VISIBLE);
            final PostChangePassword postChangePassword = new PostChangePassword(this);
            // Sends the raw field text rather than the trimmed newPwd, so " abc " passes the
            // checks as "abc" but is sent with its spaces.
            postChangePassword.setNewpwd(edtNewPassword.getText().toString());
            postChangePassword.runAsync(new BaseServiceable.OnApiFinishListener<PostChangePassword>() {
                @Override
                public void onComplete(PostChangePassword postChangePasswordResp) {
                    centerProgressbar.setVisibility(View.GONE);
                    // A null code hides the progress bar and shows nothing, and the form stays
                    // open.
                    if (postChangePasswordResp.getResponseCode() != null) {
                        if (postChangePasswordResp.getResponseCode().equalsIgnoreCase("200")) {
                            showToast("Your password is updated successfully");
                            // The toast uses the application context, so it stays visible after
                            // finish closes this screen.
                            finish();
                        } else {
                            showToast("Something went wrong, Please try again");
                        }
                    }
                }
            });
        }
    }

    private void showToast(String toastMsg) {
        Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show();
    }
}
