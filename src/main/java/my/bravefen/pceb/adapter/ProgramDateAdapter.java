/*
 * Shows the programme's dates as a row of buttons, one selected at a time, and ties that selection
 * to ProgramActivity. A tap asks the activity for that date's programmes, records the new
 * selection and rebinds all rows. Binding the selected row also calls getPrograms with its date,
 * so every rebind of that row reloads them.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.activity.ProgramActivity;
import my.bravefen.pceb.content.ProgrammeDate;

public class ProgramDateAdapter extends RecyclerView.Adapter<ProgramDateAdapter.ViewHolder> {


    Context mContext;
    ArrayList<ProgrammeDate> programmeDates;
    String programmeDate, programmeDate1;


    /**
     * Starts at 0, so the first date is highlighted and passed to getPrograms on the first bind.
     */
    private int selectedPosition = 0;

    public ProgramDateAdapter(Context mContext, ArrayList<ProgrammeDate> programmeDates) {
        this.mContext = mContext;
        this.programmeDates = programmeDates;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_program_date, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        holder.date.setText(programmeDates.get(i).getProgrammeFmtDate());
        holder.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                programmeDate = programmeDates.get(i).getProgrammeDate();
                // Both activity calls happen only when the adapter was built with a
                // ProgramActivity context. Otherwise a tap just moves the highlight.
                if (mContext instanceof ProgramActivity)
                    ((ProgramActivity) mContext).getProgramsDateBy(programmeDate);
                selectedPosition = i;
                notifyDataSetChanged();
            }
        });
        // Both branches set the background and text colour, since a recycled button keeps whatever
        // colours its last row had.
        if (selectedPosition == i) {
            holder.date.setBackgroundColor(Color.parseColor("#0033cc"));
            holder.date.setTextColor(Color.parseColor("#ffffff"));
            // Example: with dates at positions 0 to 2 and a tap on 2, the rebind highlights 2 and
            // calls getPrograms with its date. By then getProgramsDateBy has already run with that
            // date.
            programmeDate1 = programmeDates.get(i).getProgrammeDate();
            if (mContext instanceof ProgramActivity)
                ((ProgramActivity) mContext).getPrograms(programmeDate1);
        } else {
            holder.date.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.date.setTextColor(Color.parseColor("#000000"));
        }


    }

    @Override
    public int getItemCount() {
        return programmeDates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView des, time;
        Button date;

        public ViewHolder(View itemView) {
            super(itemView);
            date = (Button) itemView.findViewById(R.id.date);
        }
    }

    public void setEncodedText(TextView textView, String value) {
        if (value != null) {
            textView.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }

}
