package x.y.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.means.paperwork.subscribe.R;

import x.y.base.BaseActivity;

/**
 * Opens the page given in the extra "url" (the configured unlock_jump) in a WebView.
 */
public class WebActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void initData() {
        // Needs initViews to have run first, or webView is still null; a missing "url" extra
        // passes null to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
