/*
 * Shows a WebView that loads the intent's data URI, with separate loading and error views found in
 * the same layout. An ErrorWebViewClient built with this activity is set on the WebView, and the
 * static getters give code outside the class the three views of a given activity.
 */
package ui.web.page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.ErrorWebViewClient;
import net.lorrivel.ToolbarActivity;

/**
 * Loads the URL its intent carries, showing a loading view until the page is finished, or an
 * error view when a request fails.
 */
public class WebPageActivity extends ToolbarActivity {
    private View loadingView;
    private WebView webView;
    private View errorView;

    public static View getLoadingView(WebPageActivity activity) {
        return activity.loadingView;
    }

    public static WebView getWebView(WebPageActivity activity) {
        return activity.webView;
    }

    public static View getErrorView(WebPageActivity activity) {
        return activity.errorView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        attachHost(this);
        setTitle(getString(R.string.app_name));
        loadingView = findViewById(R.id.web_loading);
        webView = findViewById(R.id.web_view);
        errorView = findViewById(R.id.web_error);
        // The client is set before loadUrl so that it sees the first request.
        webView.setWebViewClient(new ErrorWebViewClient(this));
        // With no data URI nothing is loaded and the page stays blank.
        if (getIntent().getData() != null) {
            webView.loadUrl(getIntent().getData().toString());
        }
    }
}
