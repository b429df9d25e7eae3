/*
 * Shows feed entries in a RecyclerView, one cell each, with a title, a status text and a
 * description rendered from HTML. Binding only copies text into the views; the cells have no click
 * handling.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.content.FeedActivity;

public class FeedListAdapter extends RecyclerView.Adapter<FeedListAdapter.ViewHolder> {


    Context mContext;
    ArrayList<FeedActivity> feedArrayList;
    String id;

    public FeedListAdapter(Context mContext, ArrayList<FeedActivity> feedArrayList) {
        this.mContext = mContext;
        this.feedArrayList = feedArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_feeds, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // setText(null) shows an empty view, so a missing title or status leaves that line of the
        // cell blank.
        holder.title.setText(feedArrayList.get(i).getFeed_title());
        // The date view is filled from getFeed_status, not from any date field.
        holder.date.setText(feedArrayList.get(i).getFeed_status());
        // The plain text set here stays when the description is null. Otherwise setEncodedText
        // below replaces it with the HTML-rendered version.
        holder.description.setText(feedArrayList.get(i).getFeed_desc());

        setEncodedText(holder.description, feedArrayList.get(i).getFeed_desc());

    }

    @Override
    public int getItemCount() {
        return feedArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView title, date, description;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
            description = (TextView) itemView.findViewById(R.id.description);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
        }
    }

    /**
     * Html.fromHtml turns tags into spans, so for example "<b>New</b>" shows New in bold.
     * setSelected also marks the view as selected.
     */
    public void setEncodedText(TextView textView, String value) {
        if (value != null) {
            textView.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}
