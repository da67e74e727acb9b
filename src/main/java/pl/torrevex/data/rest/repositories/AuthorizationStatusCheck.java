/*
 * Maps an OkHttp Response to its HTTP status code. Any code other than 200 is reported through
 * ErrorReporting with the url given at construction, yet the code is still returned. For example,
 * a 500 logs an Exception naming the url and 500, then yields 500.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

import i7.ErrorReporting;

final class AuthorizationStatusCheck extends Lambda implements Function1 {
    final String url;

    AuthorizationStatusCheck(String url) {
        super(1);
        this.url = url;
    }

    public final Integer checkAuthorizationStatus(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        int code = it.code();
        if (code != 200) {
            ErrorReporting.INSTANCE.logNetworkError(new Exception("Payment card authorization error (url: " + url + ", code " + code + ")"));
        }
        return Integer.valueOf(code);
    }

    @Override
    public Object invoke(Object obj) {
        return checkAuthorizationStatus((Response) obj);
    }
}
