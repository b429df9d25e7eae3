/*
 * Collects event feedback from a form and submits it through PostFeedback. Two date pickers fill
 * the start and end fields, each from its own Calendar. The registerBtn handler reads every field
 * and turns the three radio-group choices into numbers. It then checks the required text fields in
 * order and, if the inherited isNetworkAvailable passes, sends the request and reacts to its
 * response code. getLogin runs once from onCreate and, on a 200 reply, puts the returned name in
 * the header.
 */
package my.bravefen.pceb.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import my.bravefen.pceb.R;
import my.bravefen.pceb.apicalls.PostFeedback;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class FeedbackActivity extends BaseActivity {

	Button registerBtn;
	EditText name, eventName, startDate,endDate,eventVenue,aboutVenue,aboutTourismProducts,aboutPlacesInPenang,anySuggestion,anyComment;
	String pName,pEventname,pStartDate,pEndDate,pEventVenue,pAboutVenue,pTourismProduct,
	pPlacesInPenang,pSuggesstions,pComments,pEventRating;
	RatingBar eventRating;
	RadioGroup venueRating,tourismProductRating,placesRating;
	RadioButton excellent, excellent1, excellent2;
	int pEventVenueRating, pTourismProductRating, pPlacesRating;
	TextView textView, back, header_title;
	LinearLayout centerProgressbar;
	RelativeLayout ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		centerProgressbar = (LinearLayout)findViewById(R.id.centerProgressbar);
		back =(TextView) findViewById(R.id.back);
		header_title =(TextView)findViewById(R.id.header_title);
		name = (EditText) findViewById(R.id.name);
		eventName = (EditText) findViewById(R.id.eventName);
		startDate  = (EditText) findViewById(R.id.date_start);
		endDate= (EditText)  findViewById(R.id.date_end);
		eventVenue = (EditText)findViewById(R.id.event_venue_name);
		aboutVenue = (EditText) findViewById(R.id.eventVenueComment);
		aboutTourismProducts = (EditText)findViewById(R.id.tpComment);
		aboutPlacesInPenang = (EditText)findViewById(R.id.placesPenangComment);
		anySuggestion = (EditText) findViewById(R.id.suggestions);
		anyComment =(EditText) findViewById(R.id.anyComments);

		eventRating=(RatingBar) findViewById(R.id.event_rating);
		venueRating=(RadioGroup) findViewById(R.id.event_venue_rating);
		tourismProductRating = (RadioGroup)findViewById(R.id.tourismProducts);
		placesRating= (RadioGroup) findViewById(R.id.placesPenangRating);
		excellent = (RadioButton)findViewById(R.id.excellent);


		registerBtn = (Button) findViewById(R.id.register_btn);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		registerBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every value is read again on each click into fields. A failed check therefore
				// costs nothing but a toast, and the next click picks up whatever the user
				// changed.
				pName = name.getText().toString();
				pEventname = eventName.getText().toString();
				pStartDate = startDate.getText().toString();
				pEndDate = endDate.getText().toString();
				pEventVenue = eventVenue.getText().toString();
				pAboutVenue = aboutVenue.getText().toString();
				// The star rating is a float and the cast drops the fraction, so 3.5 stars is sent
				// as "3".
				pEventRating = Integer.valueOf((int)eventRating.getRating()).toString();
				pTourismProduct = aboutTourismProducts.getText().toString();
				pPlacesInPenang = aboutPlacesInPenang.getText().toString();
				pSuggesstions = anySuggestion.getText().toString();
				pComments= anyComment.getText().toString();

				// Each rating group is mapped by the label of its checked button: Excellent gives
				// 1, Average 2 and Bad 3. The match is exact and case-sensitive. A label with any
				// other text sets nothing, and the field keeps its value from an earlier submit,
				// or 0 on the first.
				int selectedId = venueRating.getCheckedRadioButtonId();
				excellent =(RadioButton)findViewById(selectedId);
				if(excellent.getText().equals("Excellent")) {
					pEventVenueRating = 1;
				}
				else
					if(excellent.getText().equals("Average")){
						pEventVenueRating = 2;
					}
					else
						if(excellent.getText().equals("Bad")){
							pEventVenueRating = 3;
						}
				// Same label-to-number mapping, for the tourism products group.
				int selectedId1 = tourismProductRating.getCheckedRadioButtonId();
				excellent1 =(RadioButton)findViewById(selectedId1);
				if(excellent1.getText().equals("Excellent")) {
					pTourismProductRating = 1;
				}
				else
					if(excellent1.getText().equals("Average")){
						pTourismProductRating = 2;
					}
					else
						if(excellent1.getText().equals("Bad")){
							pTourismProductRating = 3;
						}
				// Same mapping again, for the places group.
				int selectedId2 = placesRating.getCheckedRadioButtonId();
				excellent2 =(RadioButton)findViewById(selectedId2);
				if(excellent2.getText().equals("Excellent")) {
					pPlacesRating = 1;
				}
				else
					if(excellent2.getText().equals("Average")){
						pPlacesRating = 2;
					}
					else
						if(excellent2.getText().equals("Bad")){
							pPlacesRating = 3;
						}




				// Only the first empty required field is reported, checked from top to bottom. The
				// venue name and the three ratings are not checked here, so the venue name may be
				// sent empty.
				if (TextUtils.isEmpty(pName)) {
					Toast.makeText(FeedbackActivity.this, "Please enter your name", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pEventname)) {
					Toast.makeText(FeedbackActivity.this, "Please enter event name", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pStartDate)) {
					Toast.makeText(FeedbackActivity.this, "Please Select start date", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pEndDate)) {
					Toast.makeText(FeedbackActivity.this, "Please Select end date", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pAboutVenue)){
					Toast.makeText(FeedbackActivity.this, "Please enter about event", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pTourismProduct)) {
					Toast.makeText(FeedbackActivity.this, "Please enter about tourism products", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pPlacesInPenang)) {
					Toast.makeText(FeedbackActivity.this, "Please enter about places in Penang", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pSuggesstions)) {
					Toast.makeText(FeedbackActivity.this, "Please write your suggestions", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(pComments)) {
					Toast.makeText(FeedbackActivity.this, "Please enter your comments", Toast.LENGTH_SHORT).show();
				} else if (isNetworkAvailable()) {
					centerProgressbar.setVisibility(View.VISIBLE);
					// The builder chain copies every collected value into the request before
					// runAsync starts it.
					new PostFeedback(FeedbackActivity.this).setName(pName).setEventName(pEventname).setStartDate(pStartDate).
							setEndDate(pEndDate).setEventVenue(pEventVenue).setAboutVenue(pAboutVenue).setEventVenueRating(pEventVenueRating)
							.setEventRating(pEventRating).setTourismProduct(pTourismProduct).setTourismProductRating(pTourismProductRating)
							.setPlacesRating(pPlacesRating).setPlacesInPenang(pPlacesInPenang).setSuggesstions(pSuggesstions).setComments(pComments)
							.runAsync(new BaseServiceable.OnApiFinishListener<PostFeedback>() {
						@Override
						public void onComplete(PostFeedback object) {
							// The overlay is hidden before branching, so it clears for every
							// response code.
							centerProgressbar.setVisibility(View.GONE);
							if (object.getResponseCode().equalsIgnoreCase("200")) {
								Toast.makeText(FeedbackActivity.this, "Thank you for your valuable feedback!", Toast.LENGTH_SHORT).show();
								finish();
							} else if (object.getResponseCode().equalsIgnoreCase("400")) {
								Toast.makeText(FeedbackActivity.this, "Unauthorised Access!", Toast.LENGTH_SHORT).show();
								finish();
							} else {

								Toast.makeText(FeedbackActivity.this, "Failed", Toast.LENGTH_SHORT).show();
							}
						}
					});
				} else {
					Toast.makeText(FeedbackActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
				}

			}
		});

		getLogin();
		// Each date field opens a picker set from its own calendar. That calendar starts at the
		// current time and then holds the last date picked, so reopening the picker shows that
		// date.
		startDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog datePickerDialog1 = new DatePickerDialog(FeedbackActivity.this, date,
						myCalendar.get(Calendar.YEAR),  myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH));
				datePickerDialog1.show();
			}
		});
		endDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog datePickerDialog1 = new DatePickerDialog(FeedbackActivity.this, date1,
						myCalendar1.get(Calendar.YEAR),  myCalendar1.get(Calendar.MONTH),
						myCalendar1.get(Calendar.DAY_OF_MONTH));
				datePickerDialog1.show();
			}
		});
	}



	/**
	 * These initializers run when the activity is constructed, before onCreate, so the listeners
	 * registered there can already use them. Separate calendars keep the start and end selections
	 * apart.
	 */
	final Calendar myCalendar = Calendar.getInstance();
	final Calendar myCalendar1 = Calendar.getInstance();
	final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			// monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored unchanged.
			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateStartDate();
		}

	};
	final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			myCalendar1.set(Calendar.YEAR, year);
			myCalendar1.set(Calendar.MONTH, monthOfYear);
			myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateEndDate();
		}

	};



	/**
	 * Writes the picked start date as year/month/day with zero-padded month and day. Locale.US
	 * keeps the digits ASCII whatever the device locale is.
	 */
	private void updateStartDate() {
		String myFormat = "yyyy/MM/dd";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

		startDate.setText(sdf.format(myCalendar.getTime()));
	}
	/**
	 * Same format for the end date, read from myCalendar1 instead.
	 */
	private void updateEndDate() {
		String myFormat = "yyyy/MM/dd";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

		endDate.setText(sdf.format(myCalendar1.getTime()));
	}
	/**
	 * Fetches the name for the event id held by PCEBAppService. The response code is null-checked
	 * before the comparison, and on anything other than 200 the header keeps its layout text.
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
	 * Shows a message with two buttons. OK runs okListener; Cancel has no listener and only closes
	 * the dialog.
	 */
	private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(FeedbackActivity.this)
				.setMessage(message)
				.setPositiveButton("OK", okListener)
				.setNegativeButton("Cancel", null)
				.create()
				.show();
	}
}
