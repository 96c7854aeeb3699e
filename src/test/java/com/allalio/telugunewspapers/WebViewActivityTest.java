/*
 * Robolectric tests of WebViewActivity started with a fixed URL extra. They check that it loads
 * the page with JavaScript on, keeps followed links inside the WebView, shows a progress dialog
 * until loading reaches 100, and toasts load errors. They also check that it swaps in a
 * no-internet image when offline, and that back walks the WebView history before finishing. start
 * runs the full setup with the URL under the webURL key. assertOffline checks what an offline
 * activity shows and which URL, if any, it last loaded.
 */
package com.allalio.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.allalio.telugunewspapers.view.Activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Every started activity receives this URL, and the assertions compare loaded URLs against it.
     */
    private static final String URL = "https://www.eenadu.net/";

    @Test
    public void loadsThePageWithProgressAndErrors() {
        WebView webView = start().findViewById(R.id.webview);
        ShadowWebView page = shadowOf(webView);
        assertEquals(URL, page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String link = "https://www.eenadu.net/telangana";
        // Returning true means the app handles the link itself. The last loaded URL shows it went
        // into the same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, page.getLastLoadedUrl());

        page.getWebChromeClient().onProgressChanged(webView, 40);
        // Progress 40 must raise a ProgressDialog, and reaching 100 must dismiss that same dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        page.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(dialog.isShowing());

        page.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", URL);
        // Only the prefix is checked, so the rest of the toast text is not fixed by this test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error:"));
    }

    @Test
    public void offlineShowsTheNoInternetImage() {
        WebViewActivity activity = start();
        WebView webView = activity.findViewById(R.id.webview);
        ConnectivityManager connectivityManager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetworkUtils.isNetworkAvailable reports as offline, so the
        // next link should show the no-internet image instead of loading.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.sakshi.com/");
        // The last loaded URL is still the start URL, which shows the offline link was never
        // loaded.
        assertOffline(activity, URL);

        // The null network stays set for the rest of this test, so this new activity starts
        // offline and never loads its URL, leaving null.
        assertOffline(start(), null);
    }

    @Test
    public void backWalksHistoryAndCancelFinishes() {
        WebViewActivity activity = start();
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.webview));
        // With history available, back calls goBack once and the activity stays. With no history,
        // back finishes the activity.
        page.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        page.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        activity = start();
        TextView cancel = activity.getWindow().getDecorView().findViewById(R.id.action_cancel);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    private static WebViewActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(context.getString(R.string.webURL), URL);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static void assertOffline(WebViewActivity activity, String lastLoadedUrl) {
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_image).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(lastLoadedUrl, shadowOf(webView).getLastLoadedUrl());
    }
}
