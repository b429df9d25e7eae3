/*
 * Fetches the stored user's badge data. On a "200" reply it shows the first and last name, loads
 * the photo with Picasso from the server's user uploads folder or a default image, and draws the
 * stored user id as a QR code. A second call sets the header to the event's returned name. The two
 * calls start together and share one spinner, which each completion hides.
 */
package my.bravefen.pceb.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.picasso.Picasso;

import my.bravefen.pceb.R;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostMyBadge;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * The logged-in user's badge: photo, name, and the user id as a QR code for ADD CONTACT to scan.
 */
public class MyBadgeActivity extends AppCompatActivity {
    LinearLayout centerProgressbar;
    TextView back, header_title, userName;
    ImageView userImage, qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_badge);

        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        userName = (TextView) findViewById(R.id.userName);
        userImage = (ImageView) findViewById(R.id.userImage);
        qrCode = (ImageView) findViewById(R.id.qrCode);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getMyBadge();
        getLogin();
    }

    private void getMyBadge() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostMyBadge(this, PCEBAppService.getUserID()).runAsync(new BaseServiceable.OnApiFinishListener<PostMyBadge>() {
            @Override
            public void onComplete(PostMyBadge postMyBadge) {
                centerProgressbar.setVisibility(View.GONE);
                if (postMyBadge.getResponseCode() != null && postMyBadge.getResponseCode().equalsIgnoreCase("200")) {
                    // The two names are joined with one space; for example, first name A and last
                    // name B show as "A B".
                    userName.setText(postMyBadge.getFname() + " " + postMyBadge.getLname());
                    // The photo is used only when the file name contains ".png" or ".jp", which
                    // covers ".jpg" and ".jpeg". A null name or any other name, such as one ending
                    // ".gif", gets the default image. The check is case-sensitive, so ".PNG" also
                    // gets the default.
                    if (postMyBadge.getImage() != null && (postMyBadge.getImage().contains(".png") || postMyBadge.getImage().contains(".jp"))) {
                        Picasso.with(MyBadgeActivity.this)
                                .load(PCEBAppService.getServerUrl() + "~app/uploads/users/" + postMyBadge.getImage())
                                .into(userImage);
                    } else {
                        Picasso.with(MyBadgeActivity.this)
                                .load(PCEBAppService.getServerUrl() + "~app/assets/appimages/default.png")
                                .into(userImage);
                    }
                    // The QR code holds the id stored in PCEBAppService, not a field of the reply.
                    // It is drawn only after a "200" reply.
                    qrCode.setImageBitmap(makeQrCode(PCEBAppService.getUserID()));
                }
            }
        });
    }

    /**
     * Encodes the text as a 400 by 400 QR matrix and copies it pixel by pixel into an RGB_565
     * bitmap, with set modules black and all others white. It returns null if encoding fails,
     * which leaves the ImageView empty.
     */
    private Bitmap makeQrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            // The bitmap is sized from the matrix rather than from the literal 400, so it matches
            // the matrix even if the writer returns a different size.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // At 400 by 400 this is 160,000 setPixel calls, all run inside the completion
                    // callback.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLogin.getResponseCode() != null && postGetLogin.getResponseCode().equalsIgnoreCase("200")) {
                    header_title.setText(postGetLogin.getName());
                }
            }
        });
    }
}
