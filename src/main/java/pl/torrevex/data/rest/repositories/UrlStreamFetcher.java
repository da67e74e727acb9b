/*
 * Opens a URL and emits its InputStream. sendContactMessage wraps openStream in
 * Single.fromCallable, so the connection is opened only when the Single is subscribed, once per
 * subscriber.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import app.data.api.ContactApi;

public final class UrlStreamFetcher implements ContactApi {


    @Override
    public Single sendContactMessage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Single single = Single.fromCallable(new Callable() {
            public final Object call() throws IOException {
                return UrlStreamFetcher.openStream(url);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable(...)");
        return single;
    }

    /**
     * A malformed URL or a failed connection throws IOException, which reaches subscribers as an
     * error; the stream is returned open and nothing here closes it.
     */
    private static final InputStream openStream(String $url) throws IOException {
        Intrinsics.checkNotNullParameter($url, "$url");
        URL newURL = new URL($url);
        URLConnection newURLConnection = newURL.openConnection();
        return newURLConnection.getInputStream();
    }
}
