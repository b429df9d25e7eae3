/*
 * Lists events in a RecyclerView with name, date range, HTML-formatted venue and a logo fetched by
 * Picasso. Tapping a row asks the server about that event through an asynchronous PostGetLogin
 * call. On a 200 response it opens either the login screen or the home screen. The choice depends
 * on whether the tapped event differs from the previously stored one and whether a user id is
 * stored. The tapped event id is written to PCEBAppService at tap time, before the response
 * arrives.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.activity.HomeNewActivity;
import my.bravefen.pceb.activity.LoginActivity;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.Events;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {


    Context mContext;
    ArrayList<Events> events;
    String id;
    SponsorsListImageAdapter sponsorsListImageAdapter;

    public EventListAdapter(Context mContext, ArrayList<Events> eventsArrayList) {
        this.mContext = mContext;
        events = eventsArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_event, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        holder.eventName.setText(events.get(i).getName());
        // For date_from "A" and date_to "B", the text reads "Date: A - B". The strings are shown
        // as stored, with no parsing or reformatting.
        holder.eventDate.setText("Date: " + events.get(i).getDate_from() + " - " + events.get(i).getDate_to());

        setEncodedText(holder.eventLocation, "Venue : " + events.get(i).getLocation());

        // This listener is replaced by the one set further down, since a view keeps only its
        // latest click listener.
        holder.parentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // getLogo must be non-null. An empty logo name leaves the image unloaded and clears the
        // reused row's logo and load.
        if (!events.get(i).getLogo().isEmpty()) {
            Picasso.with(mContext)
                    .load(PCEBAppService.getServerUrl() + "~appuser/uploads/event/" + events.get(i).getLogo())
                    .into(holder.eventLogo);
        } else {
            Picasso.with(mContext).cancelRequest(holder.eventLogo);
            holder.eventLogo.setImageDrawable(null);
        }

        holder.parentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before saveEventID runs below, so getLogin compares the tapped id against
                // the event stored before this tap.
                String event_id = PCEBAppService.getEvent_id();
                getLogin(event_id, events.get(i).getId());
                PCEBAppService.saveEventID("");
                PCEBAppService.saveEventID(events.get(i).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLL;
        ImageView eventLogo;
        TextView eventName, eventDate, eventLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            parentLL = (LinearLayout) itemView.findViewById(R.id.parentLL);
            eventLogo = (ImageView) itemView.findViewById(R.id.eventPic);
            eventName = (TextView) itemView.findViewById(R.id.event_name);
            eventDate = (TextView) itemView.findViewById(R.id.event_date);
            eventLocation = (TextView) itemView.findViewById(R.id.event_location);
        }
    }

    /**
     * Parses value as HTML into styled text. A null value leaves the view's current text
     * unchanged.
     */
    public void setEncodedText(TextView textView, String value) {
        if (value != null) {
            textView.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }

    private void getLogin(final String event_id, final String eventId) {

        new PostGetLogin(eventId).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLogin) {
                // A null response code ends the callback with no screen change and no message.
                if (postGetLogin.getResponseCode() != null) {
                    if (postGetLogin.getResponseCode().equalsIgnoreCase("200")) {
                        // The comparison ignores case. For example, stored "3" and tapped "5" go
                        // to login. A null stored id skips this branch and falls to the user id
                        // check.
                        if (event_id != null && !eventId.equalsIgnoreCase(event_id)) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else if (PCEBAppService.getUserID().equalsIgnoreCase("")) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            mContext.startActivity(new Intent(mContext, HomeNewActivity.class));
                        }
                    } else {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
