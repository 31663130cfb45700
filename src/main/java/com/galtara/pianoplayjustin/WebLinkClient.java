package com.galtara.pianoplayjustin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads each clicked URL in the same WebView and returns true, so the link is not handed to
 * another app.
 */
class WebLinkClient extends WebViewClient {
final MainGame game;

    WebLinkClient(MainGame game) {
        this.game = game;
    }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

}
