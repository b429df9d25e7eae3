/*
 * Shows events in a single-column list with two tabs that switch between the current and the
 * previous events. onCreate binds the views, tags the two tab layouts 0 and 1, and calls
 * getEventList. getEventList calls PostEventList asynchronously, keeps both lists from a 200 reply
 * and shows the current one. Tab clicks go through postTypeSelection to refeshIndividualGroup,
 * which restyles the tabs and puts a new adapter over the list that getEventList stored.
 */
package my.bravefen.pceb.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.EventListAdapter;
import my.bravefen.pceb.apicalls.PostEventList;
import my.bravefen.pceb.content.Events;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class EventsActivity extends AppCompatActivity {

	RecyclerView recyclerView;
	TextView back, txtPoemPost, txtSimplePost, header_title;
	LinearLayout laySimplePost;
	LinearLayout layPoem;
	int currIndividualGroup;
	LinearLayout centerProgressbar;

	ArrayList<Events> current;
	ArrayList<Events> previous;
	private EventListAdapter eventListAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events);

		back = (TextView) findViewById(R.id.back);

		txtPoemPost = (TextView)findViewById(R.id.txtPoemPost);
		txtSimplePost = (TextView)findViewById(R.id.txtSimplePost);
		laySimplePost = (LinearLayout)findViewById(R.id.laySimplePost);
		recyclerView  = (RecyclerView)findViewById(R.id.recyclerView);
		layPoem = (LinearLayout)findViewById(R.id.layPoem);
		centerProgressbar =(LinearLayout)findViewById(R.id.centerProgressbar);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		laySimplePost.setOnClickListener(postTypeSelection);
		// The tag is the group index that postTypeSelection reads back. It must stay 0 for the
		// current events and 1 for the previous ones to match the switch in refeshIndividualGroup.
		laySimplePost.setTag(0);
		layPoem.setOnClickListener(postTypeSelection);
		layPoem.setTag(1);



		recyclerView.setHasFixedSize(true);
		// A span count of 1 makes the grid behave as a plain vertical list.
		GridLayoutManager llm = new GridLayoutManager(this,1);
		recyclerView.setLayoutManager(llm);

		getEventList();
	}

	private void getEventList(){
		// The progress overlay is hidden for any response code. The stored lists and the adapter
		// change only on a code of 200, so other codes leave the screen as it was.
		centerProgressbar.setVisibility(View.VISIBLE);
		new PostEventList(EventsActivity.this).runAsync(new BaseServiceable.OnApiFinishListener<PostEventList>() {
			@Override
			public void onComplete(PostEventList object) {
				centerProgressbar.setVisibility(View.GONE);
				if (object.getResponse_code().equalsIgnoreCase("200")) {
					// Both lists are kept so that later tab clicks can swap adapters without
					// another request.
					current = object.getEventLists();
					previous = object.getPreviousEventsLists();
					recyclerView.setVisibility(View.VISIBLE);
					eventListAdapter = new EventListAdapter(EventsActivity.this, object.getEventLists());
					recyclerView.setAdapter(eventListAdapter);
				}
			}
		});
	}

	private View.OnClickListener postTypeSelection = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unboxes the Integer stored by setTag in onCreate.
			int tag = (int) v.getTag();
			refeshIndividualGroup(tag);
		}
	};

	/**
	 * Resets both tab backgrounds first, then the switch restyles the chosen pair. A group other
	 * than 0 or 1 keeps the reset backgrounds and the adapter already shown. Each call builds a
	 * new adapter rather than updating the old one.
	 */
	private void refeshIndividualGroup(int currIndividualGroup) {
		this.currIndividualGroup = currIndividualGroup;
		layPoem.setBackgroundResource(R.drawable.poem_selected);
		laySimplePost.setBackgroundResource(R.drawable.simple_post_selected);

		switch (currIndividualGroup) {
			case 0:
				layPoem.setBackgroundResource(R.drawable.right_selected);
				laySimplePost.setBackgroundResource(R.drawable.simple_post_selected);
				txtSimplePost.setTextColor(Color.parseColor("#FFFFFF"));
				txtPoemPost.setTextColor(Color.parseColor("#262262"));
				eventListAdapter = new EventListAdapter(EventsActivity.this,current);
				recyclerView.setAdapter(eventListAdapter);
				break;
			case 1:
				layPoem.setBackgroundResource(R.drawable.poem_selected);
				laySimplePost.setBackgroundResource(R.drawable.left_selected);
				txtSimplePost.setTextColor(Color.parseColor("#262262"));
				txtPoemPost.setTextColor(Color.parseColor("#FFFFFF"));
				eventListAdapter = new EventListAdapter(EventsActivity.this,previous);
				recyclerView.setAdapter(eventListAdapter);
				break;
		}
	}

}
