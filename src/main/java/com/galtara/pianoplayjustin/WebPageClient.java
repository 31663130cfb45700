package com.galtara.pianoplayjustin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
final MainGame game;

    WebPageClient(MainGame game) {
        this.game = game;
    }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

}
