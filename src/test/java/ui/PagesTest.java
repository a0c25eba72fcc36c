/*
 * Checks several plain screens: the about page's version text, and the feedback form that refuses
 * empty text and otherwise starts an email. It also covers the web page switching between its
 * loading, page and error views, and the child view InflatedLayout creates. SubresourceRequest
 * feeds onReceivedError a request that is not for the main frame.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import about.AboutActivity;

import app.widget.InflatedLayout;

import com.vpn.unblock.free.vpnmaster.R;

import core.widget.ContentView;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.feedback.page.FeedbackActivity;
import ui.web.page.WebPageActivity;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void feedbackIsSentByEmailAndAnEmptyOneIsRefused() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Sending with the text box empty shows the feedback_empty toast and starts nothing.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("Works well");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The started intent carries the email intent in EXTRA_INTENT, so it is unpacked before
        // its action, address and body are checked.
        Intent email = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + feedback.getString(R.string.support_email), email.getDataString());
        assertEquals("Works well", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theWebPageShowsLoadingThenThePageOrTheError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class).setData(Uri.parse("https://example.org/help"));
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        // The web view and the loading and error views are reached through WebPageActivity's
        // static accessors, not by id.
        WebView web = WebPageActivity.getWebView(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals("https://example.org/help", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, WebPageActivity.getLoadingView(page).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // onPageFinished hides the loading view and shows the page.
        client.onPageFinished(web, "https://example.org/help");
        assertEquals(View.GONE, WebPageActivity.getLoadingView(page).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // An error even for a part of the page shows the error view and hides the page. A later
        // onPageFinished does not show the page again, so once shown, the error stays.
        client.onReceivedError(web, new SubresourceRequest(), null);
        assertEquals(View.VISIBLE, WebPageActivity.getErrorView(page).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        client.onPageFinished(web, "https://example.org/help");
        assertEquals(View.GONE, web.getVisibility());
        // shouldOverrideUrlLoading returns true for another address, so the client keeps the web
        // view from loading that link itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/elsewhere"));
    }

    /** A failed request for a part of the page. */
    static class SubresourceRequest implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse("https://example.org/style.css");
        }

        /**
         * Returning false here is what marks the request as part of the page rather than the main
         * frame.
         */
        public boolean isForMainFrame() {
            return false;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }

    @Test
    public void inflatedLayoutHoldsTheContentView() {
        // Constructing the layout inflates exactly one child, a ContentView with id gf.
        InflatedLayout layout = new InflatedLayout(RuntimeEnvironment.getApplication());
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof ContentView);
        assertEquals(R.id.gf, layout.getChildAt(0).getId());
    }
}
