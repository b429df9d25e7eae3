/*
 * Builds a three-column grid of tiles from BeExceptionalActivity's static name and drawable
 * arrays, passing the stored user id to the adapter. It then asks for the current event's login
 * details to put the returned name in the header. The grid is set before the network call, so it
 * shows even if that call fails; the call changes only the spinner and the title.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.BeExceptionalAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * The event's menu as a grid of BeExceptionalActivity's tiles, for a user already logged in.
 */
public class HomeNewActivity extends AppCompatActivity {
    LinearLayout centerProgressbar;
    TextView back, header_title;
    RecyclerView recyclerView;
    BeExceptionalAdapter beExceptionalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);

        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three tiles per row; ten tiles, for example, fill four rows, with one tile in the last.
        recyclerView.setLayoutManager(new GridLayoutManager(HomeNewActivity.this, 3));
        // The user id is read once, when the adapter is built; an id saved after this screen is
        // created does not reach the adapter.
        beExceptionalAdapter = new BeExceptionalAdapter(BeExceptionalActivity.nameArray, BeExceptionalActivity.drawableArray, this, PCEBAppService.getUserID());
        recyclerView.setAdapter(beExceptionalAdapter);

        getLogin();
    }

    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // The spinner is hidden whatever the reply. The title changes only when the response code
        // equals "200", ignoring case, and a null code counts as failure.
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
