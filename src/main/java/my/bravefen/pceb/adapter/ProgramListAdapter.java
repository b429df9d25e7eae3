/*
 * Fills RecyclerView rows from a list of programme entries, showing each entry's time range, its
 * title and a favourite toggle made of two icons; each bind makes one icon visible and the other
 * gone. Tapping the add or remove icon sends an asynchronous request carrying the entry id and the
 * event id held by PCEBAppService. Only a "200" response writes the new is_fav value into the list
 * item and swaps the icons, so later binds of that entry match the result. Tapping the row opens
 * the programme details screen with the entry id.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.activity.ProgrammeDetailsActivity;
import my.bravefen.pceb.apicalls.PostAddFab;
import my.bravefen.pceb.apicalls.PostRemoveFab;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.ProgrammeList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ViewHolder>{

    ArrayList<ProgrammeList> programmeLists;
    Context mContext;
    /**
     * Shared by all click listeners. Each click writes the clicked entry's id here just before
     * sending it or passing it on, and the request callback reads it back for its log line.
     */
    String id;

    public ProgramListAdapter(Context context, ArrayList<ProgrammeList> data){
        mContext=context;
        programmeLists=data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
        View view = layoutInflator.inflate(R.layout.cell_program, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The view named date gets the range built as start + " - " + end, for example "A - B",
        // and the view named time gets the title.
        holder.date.setText(programmeLists.get(i).getStartDateTime()+" - "+programmeLists.get(i).getEndDateTime());
        holder.time.setText(programmeLists.get(i).getTitle());

        // "0" means not a favourite: show the add icon, otherwise the remove icon
        if (programmeLists.get(i).getIs_fav() != null && programmeLists.get(i).getIs_fav().equals("0")) {
            holder.favImages.setVisibility(View.VISIBLE);
            holder.favImages1.setVisibility(View.GONE);
        }
        else{
            holder.favImages.setVisibility(View.GONE);
            holder.favImages1.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, replacing those from the row's earlier entry, so
        // a recycled holder acts on the position from its latest bind.
        holder.favImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=programmeLists.get(i).getId();
                new PostAddFab(mContext, PCEBAppService.getEvent_id())
                        .setID(id)
                        .runAsync(new BaseServiceable.OnApiFinishListener<PostAddFab>() {
                            @Override
                            public void onComplete(PostAddFab mService) {
                                Log.e("Programme ID",id);
                                // Only a response code of "200", in any letter case, changes the
                                // item and icons; any other code leaves the row as it was and
                                // shows no message.
                                if(mService.getResponseCode().equalsIgnoreCase("200")) {
                                    // Updating the model, not just the icons, keeps the state when
                                    // the row scrolls away and is bound again.
                                    programmeLists.get(i).setIs_fav("1");
                                    holder.favImages.setVisibility(View.GONE);
                                    holder.favImages1.setVisibility(View.VISIBLE);
                                    Toast.makeText(mContext,"Added to your favorite",Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
            }
        });

        holder.favImages1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=programmeLists.get(i).getId();
                new PostRemoveFab(mContext, PCEBAppService.getEvent_id())
                        .setID(id)
                        .runAsync(new BaseServiceable.OnApiFinishListener<PostRemoveFab>() {
                            @Override
                            public void onComplete(PostRemoveFab mService) {
                                Log.e("Programme ID",id);
                                if(mService.getResponseCode().equalsIgnoreCase("200")) {
                                    // On "200" the item is marked "0", so the add icon comes back
                                    // on this bind and on later ones.
                                    programmeLists.get(i).setIs_fav("0");
                                    holder.favImages.setVisibility(View.VISIBLE);
                                    holder.favImages1.setVisibility(View.GONE);
                                    Toast.makeText(mContext,"Removed from your favorite",Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
            }
        });


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick (View view) {
               id=programmeLists.get(i).getId();
               // The details screen receives the entry id under the "id" extra.
               mContext.startActivity(new Intent(mContext, ProgrammeDetailsActivity.class).putExtra("id", id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is stored by reference,
        // so items the caller adds or removes appear once it notifies the adapter.
        return programmeLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date, time, des;
        LinearLayout parentLayout, fab;
        ImageView favImages, favImages1;

        public ViewHolder(View itemView) {
            super(itemView);
            date=(TextView)itemView.findViewById(R.id.date);
            time=(TextView)itemView.findViewById(R.id.time);
            des=(TextView)itemView.findViewById(R.id.des);
            parentLayout=(LinearLayout)itemView.findViewById(R.id.parentLayout);


            fab=(LinearLayout) itemView.findViewById(R.id.fab);
            favImages=(ImageView)itemView.findViewById(R.id.favImages);
            favImages1=(ImageView)itemView.findViewById(R.id.favImages1);
        }
    }

    /**
     * Parses encodeStr as HTML into styled text; a null string leaves the view unchanged, and
     * marking the view selected lets a marquee text view scroll.
     */
    public void setEncodedText(TextView view, String encodeStr) {
        if (encodeStr!= null) {
            view.setText(Html.fromHtml(encodeStr), TextView.BufferType.SPANNABLE);
            view.setSelected(true);
        }
    }

}
