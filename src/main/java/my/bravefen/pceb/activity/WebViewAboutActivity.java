/*
 * Fills a screen that has a back control, a header and a WebView. Both texts come from extras on
 * the intent that started it. Tapping back just finishes the activity.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import my.bravefen.pceb.R;

/**
 * Shows the event's About page: the extra "mPageTitle" in the header and the HTML extra
 * "mPageContents" in a WebView.
 */
public class WebViewAboutActivity extends AppCompatActivity {
    TextView back, header_title;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_about);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        webView = (WebView) findViewById(R.id.webView);

        // Back is a TextView used as a button. Finishing hands control back to whatever activity
        // started this one.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        header_title.setText(getIntent().getStringExtra("mPageTitle"));
        // The extra's string is rendered as HTML in UTF-8. With a null base URL and a null history
        // URL, no page address is set for the content.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("mPageContents"), "text/html", "UTF-8", null);
    }
}
