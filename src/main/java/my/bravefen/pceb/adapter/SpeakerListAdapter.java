/*
 * Fills RecyclerView rows from a list of speakers, showing each speaker's name, designation and a
 * photo loaded with Picasso from the server's speaker uploads. Tapping a row opens the speaker
 * detail screen with that speaker's id under the "id" extra.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.activity.SpeakerDetailActivity;
import my.bravefen.pceb.content.SpeakerList;

public class SpeakerListAdapter extends RecyclerView.Adapter<SpeakerListAdapter.ViewHolder> {

    ArrayList<SpeakerList> speakerListArrayList;
    Context mContext;
    /**
     * Shared by all row listeners. Each tap writes the tapped speaker's id here just before
     * starting the detail screen.
     */
    String id;

    public SpeakerListAdapter(Context context, ArrayList<SpeakerList> data){
        mContext=context;
        speakerListArrayList=data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
        View view = layoutInflator.inflate(R.layout.cell_speakers, parent, false);

        SpeakerListAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        holder.name.setText(speakerListArrayList.get(i).getSpk_name());
        holder.designation.setText(speakerListArrayList.get(i).getDesignation());

        // getSpk_image() must be non-null here. With an empty name, no image load is started and
        // the row's earlier image and load are cleared.
        if (!speakerListArrayList.get(i).getSpk_image().isEmpty()) {
            Picasso.with(mContext).load(PCEBAppService.getServerUrl() + "~appuser/uploads/speaker/" + speakerListArrayList.get(i).getSpk_image()).into(holder.image);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }

        // A new listener replaces the one from the row's earlier bind, so a recycled row opens the
        // speaker at its latest position.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                id=speakerListArrayList.get(i).getId();
                mContext.startActivity(new Intent(mContext, SpeakerDetailActivity.class).putExtra("id", id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is stored by reference,
        // not copied.
        return speakerListArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, description, designation;

        LinearLayout parentLayout;
        /**
         * Looks up the image, name, designation and row layout once per inflated row, so binding
         * only sets values.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image);
            name=(TextView)itemView.findViewById(R.id.name);
            designation=(TextView)itemView.findViewById(R.id.designation);
            parentLayout=(LinearLayout)itemView.findViewById(R.id.parentLayout);
        }
    }

    /**
     * Parses encodeStr as HTML into styled text; a null string leaves the view untouched, and
     * selecting the view lets marquee text scroll.
     */
    public void setEncodedText(TextView view, String encodeStr) {
        if (encodeStr!= null) {
            view.setText(Html.fromHtml(encodeStr), TextView.BufferType.SPANNABLE);
            view.setSelected(true);
        }
    }

}
