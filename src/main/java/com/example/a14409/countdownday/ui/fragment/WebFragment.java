/*
 * Keeps one WebView across repeated view creation. The first onCreateView builds it and starts
 * loading the page, and later calls return the same instance, so the loaded page and its history
 * survive.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.example.a14409.countdownday.R;

/**
 * The web tab: a WebView on the page R.string.web_url names; links open inside it.
 */
public class WebFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the old WebView may still sit in its former parent. A view that has a
        // parent cannot be added again, so it is detached first.
        if (webView == null) {
            webView = new WebView(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getString(R.string.web_url));
        } else if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        return webView;
    }
}
