/*
 * Tests the feedback form for event 1. FIELDS lists the nine text fields in the order the form
 * validates them. The first test fills every field, sets the start date through the date picker,
 * checks two rating radio buttons, sets the star rating and submits, then finds the stored row by
 * its rating codes. The second test submits again and again, filling one more field each time, and
 * expects each missing field's toast in order.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import my.bravefen.pceb.activity.FeedbackActivity;
import my.bravefen.pceb.activity.HomeActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** The feedback form. */
public class FeedbackTest extends AppTest {
    /**
     * The order matters: it matches both the toasts in the second test and the server keys checked
     * in the first.
     */
    private static final int[] FIELDS = {R.id.name, R.id.eventName, R.id.date_start, R.id.date_end, R.id.eventVenueComment,
            R.id.tpComment, R.id.placesPenangComment, R.id.suggestions, R.id.anyComments};

    @Test
    public void aFullFormIsStoredWithTheRatingCodesAndCloses() {
        PCEBAppService.saveEventID("1");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.feedback_btn);
        FeedbackActivity form = next(home, FeedbackActivity.class);
        for (int i = 0; i < FIELDS.length; i++) type(form, FIELDS[i], "v" + i);
        click(form, R.id.date_start);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 11 is December and the stored start_date becomes
        // 2026/12/20.
        picker.updateDate(2026, 11, 20);
        // Confirming the dialog lets its listener write the picked date over the typed v2.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        ((RadioButton) form.findViewById(R.id.average)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.bad1)).setChecked(true);
        ((RatingBar) form.findViewById(R.id.event_rating)).setRating(3.5f);
        // The rating set just before this is 3.5, and the row lookup below expects it stored as
        // event_rating 3.
        click(form, R.id.register_btn);
        waitForToast("Thank you for your valuable feedback!");
        assertTrue(form.isFinishing());
        // The lookup checks the rating codes, and the loop below checks each text field.
        Map<String, String> row = server.row("feedback", "event_id", "1", "event_venue_rating", "2",
                "tourism_product_rating", "3", "places_rating", "1", "event_rating", "3");
        String[] keys = {"name", "event_name", "start_date", "end_date", "about_venue", "tourism_product",
                "places_in_penang", "suggestions", "comments"};
        // Index 2 is start_date, which holds the picked date instead of the typed text.
        for (int i = 0; i < keys.length; i++) assertEquals(i == 2 ? "2026/12/20" : "v" + i, row.get(keys[i]));
    }

    @Test
    public void eachEmptyFieldGetsItsOwnToastInOrder() {
        PCEBAppService.saveEventID("1");
        FeedbackActivity form = open(FeedbackActivity.class);
        String[] toasts = {"Please enter your name", "Please enter event name", "Please Select start date",
                "Please Select end date", "Please enter about event", "Please enter about tourism products",
                "Please enter about places in Penang", "Please write your suggestions", "Please enter your comments"};
        for (int i = 0; i < FIELDS.length; i++) {
            click(form, R.id.register_btn);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // The count proves that each click raises exactly one toast, the one for the first
            // empty field.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            // Filling field i moves validation on to field i+1 at the next click.
            type(form, FIELDS[i], "v" + i);
        }
    }
}
