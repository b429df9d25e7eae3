/*
 * Wires four buttons, each starting one activity with an explicit intent that carries no extras,
 * so the target screens get no data from here. Nothing is kept between clicks and no result is
 * read back.
 */
package my.bravefen.pceb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import my.bravefen.pceb.R;

/**
 * The launcher: opens the events list, or the buyers, contest and feedback screens of the last
 * chosen event.
 */
public class HomeActivity extends AppCompatActivity {
    Button events_btn, buyers_btn, contest_btn, feedback_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // A view of another type throws ClassCastException here, and a missing id leaves the field
        // null, so setting its listener below throws.
        events_btn = (Button) findViewById(R.id.events_btn);
        buyers_btn = (Button) findViewById(R.id.buyers_btn);
        contest_btn = (Button) findViewById(R.id.contest_btn);
        feedback_btn = (Button) findViewById(R.id.feedback_btn);

        // Each listener starts a new activity on top of this one, so this screen stays in the back
        // stack and back returns here.
        events_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, EventsActivity.class));
            }
        });

        buyers_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, BuyersActivity.class));
            }
        });

        contest_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, PITEContestActivity.class));
            }
        });

        feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, FeedbackActivity.class));
            }
        });
    }
}
