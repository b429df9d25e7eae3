/*
 * Builds an event menu screen whose tiles open the app's feature screens, whose header shows the
 * event name, and whose avatar shows the user's badge image. onCreate wires every click listener,
 * asks for camera permission when it is not held, and calls getLogin. onResume then calls
 * getMyBadge, so on first show two requests run at once and both toggle the same
 * centerProgressbar. Whichever reply arrives first hides the progress bar. The About tile fetches
 * page text before opening a web view screen. The options popup chooses its action from words in
 * the item title, and logout clears the stored user id before restarting at the home screen.
 */
package my.bravefen.pceb.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.BeExceptionalAdapter;
import my.bravefen.pceb.apicalls.PostBEAbout;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostMyBadge;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Has no state beyond its views and a few strings, so recreating it (for example on rotation)
 * reruns every request started in onCreate and onResume.
 */
public class BeExceptionalActivity extends AppCompatActivity {
    TextView about_event, header_title;
    String eventTitle;
    TextView back;
    /**
     * Clickable menu tiles looked up by id in onCreate, each opening one screen; r20 opens About
     * and r22 opens Home.
     */
    LinearLayout imgOption, centerProgressbar, rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, r20, r21, r22;
    /**
     * Read once in onCreate and sent with every badge request, so a user id saved later is not
     * seen until the activity is created again.
     */
    String id;
    ImageView imageView, mainRL;
    CircleImageView userImage;
    /**
     * Filled from the About response just before they are passed on as extras.
     */
    String mPageTitle, mPageContents;

    /**
     * Twelve labels paired by index with the twelve icons in drawableArray, so an entry added or
     * moved in one array must be matched in the other.
     */
    public static String[] nameArray = {"ACTIVITY FEED", "MY BADGE", "CONTACTS", "PROGRAMME", "SPEAKERS", "ATTENDEES", "NOTES", "SOCIAL MEDIA", "PARTNERS", "ABOUT", "ADD CONTACT", "HOME"};
    static Integer[] drawableArray = {R.drawable.activity, R.drawable.my_badge, R.drawable.contact, R.drawable.programme, R.drawable.speakers, R.drawable.attendies, R.drawable.notes, R.drawable.social_media, R.drawable.imgpsh_fullsize_parter, R.drawable.about_be, R.drawable.add_contanct, R.drawable.home_green};

    private BeExceptionalAdapter beExceptionalAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Tags the camera request so onRequestPermissionsResult can pick out its answer in the switch.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_exceptional);

        // Taken before the listeners are set, so later clicks and getMyBadge all use this one
        // value.
        id = PCEBAppService.getUserID();
        userImage = findViewById(R.id.userImage);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        imgOption = findViewById(R.id.imgOption);
        mainRL = findViewById(R.id.mainRL);
        header_title = findViewById(R.id.header_title);
        about_event = findViewById(R.id.about);
        imageView = (ImageView) findViewById(R.id.imageView);
        rl1 = (LinearLayout) findViewById(R.id.rl1);
        rl2 = (LinearLayout) findViewById(R.id.rl2);
        rl3 = (LinearLayout) findViewById(R.id.rl3);
        rl4 = (LinearLayout) findViewById(R.id.rl4);
        rl5 = (LinearLayout) findViewById(R.id.rl5);
        rl6 = (LinearLayout) findViewById(R.id.rl6);
        rl7 = (LinearLayout) findViewById(R.id.rl7);
        rl8 = (LinearLayout) findViewById(R.id.rl8);
        rl9 = (LinearLayout) findViewById(R.id.rl9);

        r20 = (LinearLayout) findViewById(R.id.r20);
        r21 = (LinearLayout) findViewById(R.id.r21);
        r22 = (LinearLayout) findViewById(R.id.r22);


        // Opens Home with no flags, so Home is stacked on top and Back returns here, unlike r22,
        // which clears the task.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, HomeActivity.class));
            }
        });

        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, ActivityFeedActivity.class));
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, MyBadgeActivity.class));
            }
        });

        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, MyContactActivity.class));
            }
        });

        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, ProgramActivity.class));
            }
        });

        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, SpeakersActivity.class));
            }
        });

        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, AttendeesActivity.class));
            }
        });

        rl7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, NotesListActivity.class));
            }
        });

        rl8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, SocialActivity.class));
            }
        });

        rl9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, PartnersActivity.class));
            }
        });

        // About tile: it opens nothing until the about request completes, so a slow reply delays
        // the screen.
        r20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event id is read when the tile is tapped, so an event switched since
                // creation is used here.
                final PostBEAbout postBEAbout = new PostBEAbout(BeExceptionalActivity.this, PCEBAppService.getEvent_id());
                postBEAbout.runAsync(new BaseServiceable.OnApiFinishListener<PostBEAbout>() {
                    @Override
                    public void onComplete(PostBEAbout postBEAboutResp) {
                        // Navigates only when the request object holds an event id after
                        // completion; otherwise the tap ends silently and shows no message.
                        if (postBEAbout.getEvent_id() != null) {
                            mPageContents = postBEAbout.getPage_content();
                            mPageTitle = postBEAbout.getPage_title();
                            Intent i = new Intent(BeExceptionalActivity.this, WebViewAboutActivity.class);
                            // The values travel under these string keys, so renaming a key here
                            // means renaming it wherever the extras are read.
                            i.putExtra("mPageTitle", mPageTitle);
                            i.putExtra("mPageContents", mPageContents);
                            i.putExtra("event_id", postBEAbout.getEvent_id());
                            startActivity(i);
                        }
                    }
                });
            }
        });

        r21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeExceptionalActivity.this, AddContactActivity.class));
            }
        });

        r22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BeExceptionalActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, so Home becomes
                // the root and Back cannot return to this menu.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // Runs on every creation while camera access is missing, so the system prompt can reappear
        // each time this screen is rebuilt.
        if (!checkPermission()) {

            requestPermission();

        }

        imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(BeExceptionalActivity.this, imgOption);

                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.pop_options, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // The action is picked by substring of the displayed title, and the first
                        // match wins, so renaming items in the menu resource can silently change
                        // or break routing.
                        if (item.getTitle().toString().contains("Switch")) {

                            Intent i = new Intent(BeExceptionalActivity.this, EventsActivity.class);
                            startActivity(i);
                        } else if (item.getTitle().toString().contains("Update")) {

                            startActivity(new Intent(BeExceptionalActivity.this, UpdateProfileActivity.class));
                        } else if (item.getTitle().toString().contains("Change")) {

                            startActivity(new Intent(BeExceptionalActivity.this, ChangePasswordActivity.class));
                        } else if (item.getTitle().toString().contains("Logout")) {
                            // Stores an empty string as the user id before clearing the task, so
                            // screens started afterwards read no logged-in user.
                            PCEBAppService.saveUserID("");
                            Intent intent = new Intent(BeExceptionalActivity.this, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                        // Reports every item as handled, including any title that matches none of
                        // the four words.
                        return true;
                    }
                });

                popup.show();
            }
        });

        // Runs only once per creation, while the badge refresh sits in onResume so it repeats on
        // every return.
        getLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also fires after returning from screens such as UpdateProfileActivity, so a changed
        // picture shows without recreating the activity.
        getMyBadge();
    }

    private void getMyBadge() {

        centerProgressbar.setVisibility(View.VISIBLE);
        final PostMyBadge postMyBadge = new PostMyBadge(this, id);
        postMyBadge.runAsync(new BaseServiceable.OnApiFinishListener<PostMyBadge>() {
            @Override
            public void onComplete(PostMyBadge postMyBadgeResp) {
                centerProgressbar.setVisibility(View.GONE);
                // The avatar is changed only on code "200"; any other code hides the progress bar
                // and leaves the current image.
                if (postMyBadgeResp.getResponseCode().equalsIgnoreCase("200")) {
                    // An image name is accepted if it contains ".png" or ".jp", which covers
                    // ".jpg" and ".jpeg". For example, "a.jpeg" loads from uploads/users, while
                    // null or "a.gif" falls back to the default image.
                    if (postMyBadgeResp.getImage()!=null&&(postMyBadgeResp.getImage().contains(".png") || postMyBadgeResp.getImage().contains(".jp"))) {
                        // The relative path is appended directly to the server URL with no
                        // separator added between them.
                        Picasso.with(BeExceptionalActivity.this)
                                .load(PCEBAppService.getServerUrl() + "~app/uploads/users/" + postMyBadgeResp.getImage())
                                .into(userImage);
                    } else {
                        Picasso.with(BeExceptionalActivity.this)
                                .load(PCEBAppService.getServerUrl() + "~app/assets/appimages/default.png")
                                .into(userImage);

                    }
                }
            }
        });
    }

    /**
     * Returns true only when CAMERA is granted; any other status, including denied, returns false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(BeExceptionalActivity.this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }
    }

    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which is what a cancelled request gives, counts as
                // a denial.
                boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (cameraAccepted)
                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                else {

                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();

                    // On API 23 and above, a still-missing permission brings up a dialog whose OK
                    // button asks again. This can repeat for as long as the user keeps denying.
                    // Older versions show only the toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel("You need to allow access permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                            requestPermission();

                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * The Cancel button has no listener, so it only dismisses the dialog and no further request is
     * made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(BeExceptionalActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        final PostGetLogin postGetLogin = new PostGetLogin(PCEBAppService.getEvent_id());
        postGetLogin.runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLoginResp) {
                centerProgressbar.setVisibility(View.GONE);
                // A null code ends the callback with no header change and no toast; only a
                // non-null code other than "200" shows the error toast.
                if (postGetLoginResp.getResponseCode() != null) {
                    if (postGetLoginResp.getResponseCode().equalsIgnoreCase("200")) {
                        header_title.setText(postGetLoginResp.getName());
                        about_event.setText("About " + postGetLoginResp.getName());
                        eventTitle = postGetLoginResp.getName();
                        // The value of getBg_color is used as a file name under uploads/event, and
                        // the placeholder background shows until that image loads or if it fails.
                        if (postGetLoginResp.getBg_color() != null) {
                            Picasso.with(BeExceptionalActivity.this)
                                    .load(PCEBAppService.getServerUrl() + "~app/uploads/event/" + postGetLoginResp.getBg_color())
                                    .placeholder(R.drawable.be_menu_bg)
                                    .into(mainRL);
                        }
                    } else {
                        Toast.makeText(BeExceptionalActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
