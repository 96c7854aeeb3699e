/*
 * Shows a web page in a WebView, or a no-internet image in its place when the network check fails.
 * onCreate reads the URL from the intent extra keyed by R.string.webURL and calls loadPage only
 * when online. loadPage sets up the WebView, deletes the app's stored files, attaches a progress
 * dialog shown while the page loads, and sends every link tap back through the same network check.
 * The dialog field is shared by the progress callback, onStop and onDestroy. Back steps through
 * the WebView history before the screen closes.
 */
package com.allalio.telugunewspapers.view.Activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.allalio.telugunewspapers.R;
import com.allalio.telugunewspapers.util.NetworkUtils;

import java.io.File;

/**
 * Shows a news page in a WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Null until loadPage creates it, which is why every use checks for null first.
     */
    private ProgressDialog progressDialog;
    /**
     * Shown in place of the WebView whenever a network check fails.
     */
    private ImageView noInternetImage;

    private void loadPage(String url){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // setMixedContentMode exists only from Lollipop (API 21) on, hence the version check.
        // Compatibility mode lets a secure page load some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode loads the page zoomed out, so its full width
        // fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // clearCache(true) drops the WebView's own cache, disk files included. The private
        // clearCache() below then deletes the app's files on disk.
        webView.clearCache(true);
        clearCache();
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        webView.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int progress){
                try {
                    // Example: progress 40 shows the dialog and progress 100 dismisses it. Any
                    // value below 100 calls show() again.
                    if (progress < 100 && progressDialog != null) {
                        progressDialog.show();
                    } else if(progress == 100){
                        dismissProgressDialog();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            // The failure is only reported as a short toast with the description; the view and the
            // page are left as they are.
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl){
                Toast.makeText(WebViewActivity.this,"Error:"+description,Toast.LENGTH_SHORT).show();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tap checks the network again. When offline, the WebView is hidden,
                // the image is shown and the link is not loaded.
                if(!NetworkUtils.isNetworkAvailable(WebViewActivity.this)){
                    noInternetImage.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else {
                    noInternetImage.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    view.loadUrl(url);
                }
                // Returning true means the WebView does not load the URL itself; loading happens
                // only through view.loadUrl in the online branch.
                return true;
            }
        });

        // The first load comes after both clients are set, so it already gets the progress dialog
        // and the error toast.
        webView.loadUrl(url);

    }

    /**
     * Works depth first: children are deleted before their directory, because File.delete fails on
     * a directory that is not empty. It stops at the first failure and returns false. Example: for
     * a directory a holding file b, it deletes a/b, then a.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory!=null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }
        return fileOrDirectory.delete();
    }

    private void clearExternalCache() {
        File extCacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available, and then there is
        // nothing to clear.
        if (extCacheDir == null) {
            return;
        }
        // The parent of the external cache directory is the app's folder on external storage.
        // Every entry in it except "lib" is deleted.
        File appDir = new File(extCacheDir.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteRecursive(new File(appDir, s));
                }
            }
        }
    }

    // Deletes everything in the app's data folder except "lib", then does the same for the external folder.
    private void clearCache() {
        File cacheDir = getCacheDir();
        // The parent of getCacheDir is the app's private data directory, so deletion goes beyond
        // the cache to the other data stored there.
        File appDir = new File(cacheDir.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteRecursive(new File(appDir, s));
                }
            }
        }
        clearExternalCache();
    }

    private void dismissProgressDialog(){
        // Both checks let this run from onStop, onDestroy and the progress callback, whether or
        // not the dialog exists or is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through pages visited inside the WebView and closes the screen only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webview);
        noInternetImage = findViewById(R.id.no_internet_image);
        // The key must match the one the sender used. NewsPapersFragment puts the URL under this
        // same resource string.
        String url = getIntent().getStringExtra(getString(R.string.webURL));
        // The network is checked once at start. When offline, loadPage is not called, so the
        // WebView stays unconfigured and no page is loaded.
        if(!NetworkUtils.isNetworkAvailable(WebViewActivity.this)){
            noInternetImage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            noInternetImage.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loadPage(url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //adding action bar menu
        getMenuInflater().inflate(R.menu.cancel_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The cancel action closes the screen at once, whatever pages remain in the WebView
        // history.
        if (menuItem.getItemId() == R.id.action_cancel) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed when the screen stops being visible. onDestroy does the same in
        // case the dialog is still showing then.
        dismissProgressDialog();
    }
}
