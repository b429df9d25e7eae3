/*
 * Supplies a ListView with rows for a list of users, reusing each row view through a holder kept
 * in its tag. Each row shows a profile picture loaded with Picasso from the server URL, the user's
 * name, an email line hidden when empty, and the designation and company.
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
import my.bravefen.pceb.content.UsersList;

public class SearchResultAdapter1 extends BaseAdapter {
    Context context;
    ArrayList<UsersList> usersListArray;

    public SearchResultAdapter1(Context context, ArrayList<UsersList> usersListArray) {

        this.context = context;
        this.usersListArray = usersListArray;
    }


    @Override
    public int getCount() {
        return usersListArray.size();
    }

    @Override
    public UsersList getItem(int position) {
        return usersListArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UsersList usersListItem = getItem(position);
        ViewHolder holder = null;

        // Inflates a row view and attaches a holder only when none is offered for reuse; a
        // recycled view brings its holder back through getTag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_users_search_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getImage() must be non-null here. An empty name loads the server's default picture, so a
        // recycled row never keeps the previous user's picture.
        if (!usersListItem.getImage().isEmpty()) {
            Picasso.with(context).load(PCEBAppService.getServerUrl() + "~appuser/uploads/users/" + usersListItem.getImage()).into(holder.userProfilePic);
        } else {
            Picasso.with(context).load(PCEBAppService.getServerUrl() + "~appuser/assets/appimages/default.png").into(holder.userProfilePic);
        }
        holder.userName.setText(usersListItem.getName());
        // A null or empty email hides the line; the visible branch resets visibility because a
        // recycled row may still be hidden from an earlier user.
        if (usersListItem.getEmail() != null && !usersListItem.getEmail().equalsIgnoreCase("")) {
            holder.userEmail.setVisibility(View.VISIBLE);
            holder.userEmail.setText(usersListItem.getEmail());
        } else
            holder.userEmail.setVisibility(View.GONE);

        holder.designation.setText(usersListItem.getDesignation());
        holder.company.setText(usersListItem.getCompany());


        return convertView;
    }

    static class ViewHolder {
        ImageView userProfilePic;
        TextView userName, userEmail, designation, company;

        ViewHolder(View v) {
            userProfilePic = (ImageView) v.findViewById(R.id.userProfilePic);
            userName = (TextView) v.findViewById(R.id.userName);
            userEmail = (TextView) v.findViewById(R.id.userEmail);
            designation = (TextView) v.findViewById(R.id.designation);
            company = (TextView) v.findViewById(R.id.company);
        }
    }

}
