/*
 * Lets a WebView show ACS challenge pages without fetching anything from the network. Each request
 * whose scheme is not data gets an empty HTML reply. A request to the challenge address also hands
 * its query string to the listener.
 */
package ru.lorvimex.tds.sdk.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;

/**
 * Обработчик взаимодействия с API {@link WebView}, используемый
 * при отображении взаимодействия с  ACS.
 * */
public final class ChallengeWebViewClient extends WebViewClient {
    /**
     * May be null. In that case challenge queries are dropped, but responses are still stubbed.
     */
    public final QueryListener queryListener;

    /**
     * @param queryListener обработчик результата взаимодейтсвия с ACS
     * */
    public ChallengeWebViewClient(QueryListener queryListener) {
        super();
        this.queryListener = queryListener;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request
                .getUrl()
                .toString()
                .toLowerCase()
                .startsWith("HTTPS://EMV3DS/challenge".toLowerCase())) {
            if (queryListener != null) {
                queryListener.onQueryReceived(request.getUrl().getQuery());
            }
        }
        // data: URLs load normally. All others, the challenge URL included, get an empty text/html
        // body.
        if ("data".equals(request.getUrl().getScheme())) return null;
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is an exact, case-insensitive match, so the challenge URL with a query string falls
        // through to false and the WebView loads it.
        if ("HTTPS://EMV3DS/challenge".equalsIgnoreCase(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

    /**
     * Обратный вызов, вызываемый через {@link ChallengeWebViewClient#shouldInterceptRequest} при
     * загрузке страницы от ACS.
     * */
    public interface QueryListener {
        void onQueryReceived(String query);
    }
}
