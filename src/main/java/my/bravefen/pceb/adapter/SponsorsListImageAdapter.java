/*
 * Fills RecyclerView rows from a list of sponsors, showing each sponsor's name and a logo loaded
 * with Picasso from the server's sponsor uploads. Tapping a row opens the sponsor web screen,
 * passing the sponsor's web address under the "url" extra.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import my.bravefen.pceb.activity.SponsorWebActivity;
import my.bravefen.pceb.content.Sponsors;

public class SponsorsListImageAdapter extends RecyclerView.Adapter<SponsorsListImageAdapter.ViewHolder> {

    ArrayList<Sponsors> sponsorsImages;
    Context mContext;
    /**
     * Shared by all row listeners. Each tap writes the tapped sponsor's web address here just
     * before starting the web screen.
     */
    String url;

    public SponsorsListImageAdapter(Context context, ArrayList<Sponsors> data) {
        mContext = context;
        sponsorsImages = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
        View view = layoutInflator.inflate(R.layout.cell_sponsars_image, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        holder.sponsorName.setText(sponsorsImages.get(i).getSp_name());
        // getSp_logo() must be non-null here. With an empty name, no image load is started and
        // the row's earlier logo and load are cleared.
        if (!sponsorsImages.get(i).getSp_logo().isEmpty()) {
            Picasso.with(mContext).load(PCEBAppService.getServerUrl() + "~appuser/uploads/sponsor/" + sponsorsImages.get(i).getSp_logo()).into(holder.sponsorsImageRV);
        } else {
            Picasso.with(mContext).cancelRequest(holder.sponsorsImageRV);
            holder.sponsorsImageRV.setImageDrawable(null);
        }

        // Set again on every bind, so a recycled row opens the sponsor at its latest position
        // rather than the one it showed before.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                url = sponsorsImages.get(i).getSp_web();
                // getSp_web() is passed on as it is, so a null or empty value reaches the web
                // screen unchanged.
                mContext.startActivity(new Intent(mContext, SponsorWebActivity.class).putExtra("url", url));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is kept by reference.
        return sponsorsImages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sponsorsImageRV;
        TextView sponsorName;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            sponsorName = (TextView) itemView.findViewById(R.id.sponsorName);
            sponsorsImageRV = (ImageView) itemView.findViewById(R.id.sponsorsImageRV);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);

        }
    }
}
