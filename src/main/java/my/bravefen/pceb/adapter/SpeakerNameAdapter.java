/*
 * Fills RecyclerView rows with the speaker names for one programme, one row per list element. A
 * null element shows a fixed "No Speakers for this session" message instead of a name, while an
 * empty list shows no rows at all.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.content.ProgrammeDetails;

public class SpeakerNameAdapter extends RecyclerView.Adapter<SpeakerNameAdapter.ViewHolder> {

    ArrayList<ProgrammeDetails> speakers;
    Context mContext;
    String id;

    public SpeakerNameAdapter(Context context, ArrayList<ProgrammeDetails> data) {
        mContext = context;
        speakers = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
        View view = layoutInflator.inflate(R.layout.cell_speakersname, parent, false);

        SpeakerNameAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // This checks the element, not the list, so the list itself must be non-null; only null
        // entries inside it get the message.
        if (speakers.get(i)  != null) {
            holder.speakerName.setText(speakers.get(i).getName());
        } else {
            holder.speakerName.setText("No Speakers for this session");
        }


    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView speakerName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The speaker name goes into the view whose id is userName in the row layout.
            speakerName = (TextView) itemView.findViewById(R.id.userName);


        }
    }


}
