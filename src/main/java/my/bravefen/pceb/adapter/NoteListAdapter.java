/*
 * Lists the user's notes in a RecyclerView with edit and delete buttons on each row. Edit opens
 * NoteActivity with the note's user, event and post ids and an update flag. Delete asks for
 * confirmation and calls PostDeleteNote asynchronously. On a 200 response it removes the note from
 * the backing list and refreshes all rows. The field holds the same list object passed to the
 * constructor, so removals also shrink the caller's list.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.activity.NoteActivity;
import my.bravefen.pceb.apicalls.PostDeleteNote;
import my.bravefen.pceb.content.NoteList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ViewHolder> {


    Context mContext;
    ArrayList<NoteList> fetchNoteList;
    /**
     * Holds the user id of the last edited note. It is written on each edit tap before being sent
     * as the "id" extra.
     */
    String id;

    public NoteListAdapter(Context mContext, ArrayList<NoteList> fetchNoteList) {
        this.mContext = mContext;
        this.fetchNoteList = fetchNoteList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notes, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        holder.title.setText(fetchNoteList.get(i).getTitle());
        holder.description.setText(fetchNoteList.get(i).getNote());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position at the last bind. After a delete, notifyDataSetChanged rebinds
                // the rows, so i matches the list again.
                id = fetchNoteList.get(i).getUser_id();
                // post_id carries the note's own id, and update is always true from this button.
                mContext.startActivity(new Intent(mContext, NoteActivity.class).putExtra("id", id).putExtra("event_id", fetchNoteList.get(i).getEvent_id()).putExtra("post_id", fetchNoteList.get(i).getId()).putExtra("update", true));
            }
        });
        // The dialog is built on mContext, so the constructor context must be one that can show a
        // dialog, such as an activity.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured before the dialog opens. The request deletes by this note's id.
                final NoteList note = fetchNoteList.get(i);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Deleting Note");
                builder.setMessage("Are you sure you want to delete this note?");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    // The dialog's id parameter hides the adapter's id field inside this listener.
                    public void onClick(DialogInterface dialog, int id) {

                        new PostDeleteNote(mContext, note.getId()).runAsync(new BaseServiceable.OnApiFinishListener<PostDeleteNote>() {
                            @Override
                            public void onComplete(PostDeleteNote postDeleteNote) {
                                // Any code other than "200", compared without regard to case,
                                // keeps the row and shows a failure toast.
                                if (postDeleteNote.getResponseCode().equalsIgnoreCase("200")) {


                                    // The note tapped is removed, wherever other deletes
                                    // have moved it. notifyDataSetChanged rebinds every row, so
                                    // the remaining rows capture their new positions.
                                    fetchNoteList.remove(note);
                                    notifyDataSetChanged();
                                    Toast.makeText(mContext, "Note deleted Successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
                // Cancel only closes the dialog, and no request is sent.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();

                alert.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return fetchNoteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView title, description;
        ImageView edit, delete;

        /**
         * All lookups run once per inflated row. edit and delete must exist in cell_notes, since
         * their listeners are set on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            edit = (ImageView) itemView.findViewById(R.id.edit);
            delete = (ImageView) itemView.findViewById(R.id.delete);
        }
    }
}
