/*
 * Shows the privacy policy in a WebView loaded from BASE_URL plus /privacy-policy, with a close
 * button whose listener gets this activity. Each creation of the activity loads the page again.
 */
package com.funnyanimalspicsmemes;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.feed.HtmlScreenCloseListener;

/**
 * The privacy policy page, as the server serves it.
 */
public final class HtmlScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        findViewById(R.id.close).setOnClickListener(new HtmlScreenCloseListener(this));
        WebView page = findViewById(R.id.page);
        page.loadUrl(MyConstants.BASE_URL + "/privacy-policy");
    }
}
