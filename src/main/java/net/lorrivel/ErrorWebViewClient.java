/*
 * Web client for a WebPageActivity that switches among the activity's loading, error and page
 * views as a page loads or fails.
 */
package net.lorrivel;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ui.web.page.WebPageActivity;

public class ErrorWebViewClient extends WebViewClient {
    final WebPageActivity owner;

    public ErrorWebViewClient(WebPageActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Swaps the loading view for the page once loading finishes, unless an error is showing.
        WebPageActivity.getLoadingView(owner).setVisibility(View.GONE);
        if (WebPageActivity.getErrorView(owner).getVisibility() != View.VISIBLE)
            WebPageActivity.getWebView(owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Showing the error view also stops onPageFinished from revealing the page afterwards,
        // because it checks this visibility first.
        WebPageActivity.getErrorView(owner).setVisibility(View.VISIBLE);
        WebPageActivity.getWebView(owner).setVisibility(View.GONE);
    }
}
