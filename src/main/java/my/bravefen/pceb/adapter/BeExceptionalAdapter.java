/*
 * Fills a grid or list of menu cells from two parallel arrays, an icon resource and a label per
 * position, and turns a tap on a cell into navigation. The row position alone picks the
 * destination, so the order of the arrays must match the fixed 0 to 11 mapping in
 * onBindViewHolder. Most positions start an activity straight away. Position 9 first runs an
 * asynchronous request and opens the page only once the response carries an event id. Positions 1
 * and 6 forward the id given to the constructor.
 */
package my.bravefen.pceb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.activity.ActivityFeedActivity;
import my.bravefen.pceb.activity.AttendeesActivity;
import my.bravefen.pceb.activity.HomeActivity;
import my.bravefen.pceb.activity.AddContactActivity;
import my.bravefen.pceb.activity.MyBadgeActivity;
import my.bravefen.pceb.activity.MyContactActivity;
import my.bravefen.pceb.activity.NotesListActivity;
import my.bravefen.pceb.activity.PartnersActivity;
import my.bravefen.pceb.activity.ProgramActivity;
import my.bravefen.pceb.activity.SocialActivity;
import my.bravefen.pceb.activity.SpeakersActivity;
import my.bravefen.pceb.activity.WebViewAboutActivity;
import my.bravefen.pceb.apicalls.PostBEAbout;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class BeExceptionalAdapter extends RecyclerView.Adapter<BeExceptionalAdapter.MyViewHolder> {

    /**
     * Labels shown per cell. Its length sets the item count, so drawableArray must hold at least
     * as many entries.
     */
    private String[] nameArray;
    private Integer[] drawableArray;
    private Context mContext;
    /**
     * Passed unchanged as the "id" extra to the screens at positions 1 and 6.
     */
    private String id;
    public BeExceptionalAdapter(String[] nameArray, Integer[] drawableArray, Context mContext, String id) {
        this.drawableArray = drawableArray;
        this.nameArray = nameArray;
        this.mContext = mContext;
        this.id = id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_be_exceptional, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    /**
     * Set only by the position 9 response and shared by every cell of this adapter. Each completed
     * request overwrites them before they are copied into the intent.
     */
    String mPageContents,mPageTitle;
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        // Index i serves both arrays, so cell i shows drawableArray[i] beside nameArray[i].
        holder.imageView.setImageResource(drawableArray[i]);
        holder.textView.setText(nameArray[i]);

        // Each menu position opens its own screen
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured at bind time. A position above 11 matches no branch,
                // and the tap does nothing.
                if(i==0){
                    mContext.startActivity(new Intent(mContext, ActivityFeedActivity.class));
                }else if(i==1){
                    mContext.startActivity(new Intent(mContext, MyBadgeActivity.class).putExtra("id", id));
                }else if(i==2){
                    mContext.startActivity(new Intent(mContext, MyContactActivity.class));
                }else if(i==3){
                    mContext.startActivity(new Intent(mContext, ProgramActivity.class));
                }else if(i==4){
                    mContext.startActivity(new Intent(mContext, SpeakersActivity.class));
                }else if(i==5){
                    mContext.startActivity(new Intent(mContext, AttendeesActivity.class));
                }else if(i==6){
                    mContext.startActivity(new Intent(mContext, NotesListActivity.class).putExtra("id", id));
                }else if(i==7){
                    mContext.startActivity(new Intent(mContext, SocialActivity.class));
                }else if(i==8){
                    mContext.startActivity(new Intent(mContext, PartnersActivity.class));
                }else if(i==9){
                    // The request uses the event id stored in PCEBAppService at tap time, not the
                    // constructor id.
                    final PostBEAbout postBEAbout = new PostBEAbout(mContext, PCEBAppService.getEvent_id());
                    postBEAbout.runAsync(new BaseServiceable.OnApiFinishListener<PostBEAbout>() {
                        @Override
                        public void onComplete(PostBEAbout about) {

                            // The fields are read from the request object itself. A null event id
                            // leaves the user on the current screen with no message.
                            if(postBEAbout.getEvent_id()!=null){
                                mPageContents = postBEAbout.getPage_content();
                                mPageTitle = postBEAbout.getPage_title();
                                final Intent intent = new Intent(mContext, WebViewAboutActivity.class);
                                intent.putExtra("mPageTitle",mPageTitle);
                                intent.putExtra("mPageContents",mPageContents);
                                intent.putExtra("event_id",postBEAbout.getEvent_id());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }else if(i==10){
                    mContext.startActivity(new Intent(mContext, AddContactActivity.class));
                }else if(i==11){
                    // NEW_TASK with CLEAR_TASK finishes every activity in the task before
                    // HomeActivity starts, so Back does not return to this menu.
                    mContext.startActivity(new Intent(mContext, HomeActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return nameArray.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        RelativeLayout parentLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated cell and reused on every rebind.
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parentLayout);
        }
    }

}
