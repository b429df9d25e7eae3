package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import my.bravefen.pceb.R;

/**
 * Shows the web page in the extra "url" (a sponsor's or a social media link).
 */
public class SponsorWebActivity extends AppCompatActivity {
    TextView back;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_web);
        back = (TextView) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.webView);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Links followed inside the page stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
