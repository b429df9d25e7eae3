/*
 * Drives an outer RecyclerView of sponsor sections. For each position, the row binds the title at
 * that index. It then builds a horizontal RecyclerView backed by a SponsorsListImageAdapter over
 * the partner list at the same index. The row count comes from titles alone, so titles and the
 * partner lists are matched purely by position.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.bravefen.pceb.R;
import my.bravefen.pceb.content.Sponsors;

/**
 * One row per section title, with that section's partners under it in a horizontal list. The
 * twelve partner lists come in the order of the titles.
 */
public class SponsorsListTitleAdapter extends RecyclerView.Adapter<SponsorsListTitleAdapter.ViewHolder> {

    /**
     * Row labels; the size of this list sets how many rows are shown.
     */
    ArrayList<String> titles;
    /**
     * Indexed exactly like titles: entry i holds the partners shown under titles.get(i).
     */
    List<ArrayList<Sponsors>> sponsors;
    Context mContext;

    public SponsorsListTitleAdapter(Context context, ArrayList<String> titles,
                                    ArrayList<Sponsors> orgBy, ArrayList<Sponsors> venuePartners,
                                    ArrayList<Sponsors> airlinePartners, ArrayList<Sponsors> hotelPartners,
                                    ArrayList<Sponsors> mediaPartners, ArrayList<Sponsors> contentPartners,
                                    ArrayList<Sponsors> ridePartners, ArrayList<Sponsors> partners,
                                    ArrayList<Sponsors> marketingPartners, ArrayList<Sponsors> dmc,
                                    ArrayList<Sponsors> strategicPartner, ArrayList<Sponsors> supportedBy) {
        mContext = context;
        this.titles = titles;
        // Arrays.asList keeps argument order, so index 0 is orgBy and index 11 is supportedBy. For
        // example, the title at position 3 gets hotelPartners. The resulting list has a fixed size
        // of twelve.
        sponsors = Arrays.asList(orgBy, venuePartners, airlinePartners, hotelPartners, mediaPartners,
                contentPartners, ridePartners, partners, marketingPartners, dmc, strategicPartner, supportedBy);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
        View view = layoutInflator.inflate(R.layout.cell_sponsors_title, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        holder.sponsorTitle.setText(titles.get(i));
        // Each bind gives the inner list a fresh horizontal layout manager and a fresh adapter. A
        // recycled holder therefore shows only this position's partners, never those of the row it
        // last displayed.
        holder.sponsorsImageRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.sponsorsImageRv.setAdapter(new SponsorsListImageAdapter(mContext, sponsors.get(i)));
    }

    @Override
    public int getItemCount() {
        // Titles must hold at most twelve entries, because onBindViewHolder calls sponsors.get(i)
        // for every row.
        return titles.size();
    }

    /**
     * Caches the title view and the inner list of one inflated cell_sponsors_title row. Binding
     * then reuses them instead of looking them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sponsorTitle;
        RecyclerView sponsorsImageRv;

        public ViewHolder(View itemView) {
            super(itemView);
            sponsorTitle = (TextView) itemView.findViewById(R.id.sponsorTitle);
            sponsorsImageRv = (RecyclerView) itemView.findViewById(R.id.sponsorsImageRv);
        }
    }
}
