// Stand-in for the maker's web page screen (com.snmi.baselibrary), not served by any registry:
// a WebView that loads the "url" extra, or shows the "title" and "content" extras as a page.
package com.snmi.baselibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommonWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            String content = getIntent().getStringExtra("content");
            webView.loadDataWithBaseURL(null, "<h3>" + Html.escapeHtml(title == null ? "" : title) + "</h3><p>"
                    + Html.escapeHtml(content == null ? "" : content) + "</p>", "text/html", "utf-8", null);
        }
    }
}
