/*
 * Lets a user request a password reset by email. The submit handler checks that the address is
 * present and matches a pattern. getForgotPassword then sends it through PostForgotPassword and,
 * from the reply, either reports an unknown address or closes the screen. getLogin, started from
 * onCreate, shows the name for PCEBAppService's event id in the header.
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
import my.bravefen.pceb.apicalls.PostForgotPassword;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class ForgotActivity extends AppCompatActivity {
Button submit_btn;
EditText email;
TextView back,header_title;
	LinearLayout centerProgressbar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		email=(EditText)findViewById(R.id.email);
		submit_btn=(Button)findViewById(R.id.submit_btn);
		centerProgressbar = (LinearLayout)findViewById(R.id.centerProgressbar);
		back=(TextView)findViewById(R.id.back);
		header_title=(TextView)findViewById(R.id.header_title);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(email.getText().toString())){
					Toast.makeText(ForgotActivity.this, "Please enter your email address", Toast.LENGTH_SHORT).show();
				}
				else if(!email.getText().toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")){
					Toast.makeText(ForgotActivity.this,"Please enter valid email",Toast.LENGTH_SHORT).show();
				}else{
					getForgotPassword(email.getText().toString());
				}

			}
		});
		getLogin();
	}

	/**
	 * Same header lookup as in FeedbackActivity: a null or non-200 code leaves the header
	 * unchanged.
	 */
	private void getLogin() {
		centerProgressbar.setVisibility(View.VISIBLE);
		new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
			@Override
			public void onComplete(PostGetLogin object) {
				centerProgressbar.setVisibility(View.GONE);
				if (object.getResponseCode() != null && object.getResponseCode().equalsIgnoreCase("200")) {
					header_title.setText(object.getName());
				}
			}
		});

	}

	/**
	 * A non-null result decides the outcome. "0" means the address is not registered and the
	 * screen stays open; any other value tells the user to check their email and closes the
	 * screen.
	 */
	private void getForgotPassword(final String emails){
		centerProgressbar.setVisibility(View.VISIBLE);
	new PostForgotPassword().setEmail(emails).runAsync(new BaseServiceable.OnApiFinishListener<PostForgotPassword>() {
		@Override
		public void onComplete(PostForgotPassword object) {
			centerProgressbar.setVisibility(View.GONE);
			if(object.getResult()!=null){
				if(object.getResult().equalsIgnoreCase("0")){
					Toast.makeText(ForgotActivity.this,"It seems you are not registered with us",Toast.LENGTH_SHORT).show();
				}
				else{
					Toast.makeText(ForgotActivity.this, "Check your Email for Further Instruction", Toast.LENGTH_SHORT).show();
					finish();
				}

			}
			// The response code is handled only when there is no result.
			else if(object.getResponseCode()!=null) {
				// With no result, a 200 closes the screen and any other code reports the address
				// as wrong. When both the result and the code are null, only the progress overlay
				// changes.
				if (object.getResponseCode().equalsIgnoreCase("200")) {
					Toast.makeText(ForgotActivity.this, "", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(ForgotActivity.this, "Email is not correct", Toast.LENGTH_SHORT).show();
				}
			}


		}
	});

	}

}
