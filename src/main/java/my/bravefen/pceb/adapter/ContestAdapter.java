/*
 * Backs an AdapterView with one cell per Contest, showing its title and a floor image that Picasso
 * loads from the server's uploads folder. getView reuses a recycled row when it is given one. It
 * keeps that row's looked-up views in a ViewHolder stored as the row's tag, so findViewById runs
 * only when a row is first inflated.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.Contest;

public class ContestAdapter extends BaseAdapter {

    Context context;
    ArrayList<Contest> contests;

    public ContestAdapter(Context context, ArrayList<Contest> contests) {
        this.context = context;
        this.contests = contests;
    }


    @Override
    public int getCount() {
        return contests.size();
    }

    @Override
    public Contest getItem(int i) {
        return contests.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final Contest contest = getItem(i);
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is attached as the tag. Otherwise the tag holds the holder built when that row was first
        // inflated.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_contest, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // getFloor_pdf must be non-null. An empty name skips the load and clears the reused
        // row's image and load, and any other name is appended to the uploads folder path.
        if (!contest.getFloor_pdf().isEmpty()) {
            Picasso.with(context)
                    .load(PCEBAppService.getServerUrl() + "~appuser/uploads/floor/" + contest.getFloor_pdf())
                    .into(holder.image);
        } else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        // The title is set on both paths, replacing whatever text a recycled row showed.
        holder.title.setText(contest.getTitle());

        return convertView;
    }


    static class ViewHolder {
        ImageView image;
        TextView title;


        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
