/*
 * Turns any failure into a TorrevexError by reading the error body of a Retrofit HttpException and
 * parsing it as JSON with Gson; it returns null when that is not possible.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class TorrevexErrorKt {
    public static final TorrevexError toTorrevexError(Throwable throwable) {
        ResponseBody documentPayload;
        Response<?> response;
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        try {
            // Any other throwable type, or an HttpException without a response, leaves the payload
            // null.
            HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
            if (httpException == null || (response = httpException.response()) == null) {
                documentPayload = null;
            } else {
                documentPayload = response.errorBody();
            }
            // A null payload gives null from Gson, so the result is null for non-HTTP errors and
            // for responses without an error body. string() reads the whole body.
            return (TorrevexError) new Gson().fromJson(documentPayload != null ? documentPayload.string() : null, new TypeToken<TorrevexError>() {}.getType());
        } catch (Exception unused) {
            return null;
        }
    }
}
