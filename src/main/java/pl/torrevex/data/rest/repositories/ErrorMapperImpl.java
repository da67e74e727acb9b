/*
 * Turns a failed HTTP call into a Blik409Error. It reads the Retrofit error body as a string,
 * parses it with the injected Gson into Blik409ErrorJson, and then converts that to the domain
 * type. The Gson instance is the only state.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.internal.Intrinsics;

import app.util.Blik409ErrorMapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import java.lang.reflect.Type;

import pl.torrevex.data.rest.model.Blik409ErrorJson;
import pl.torrevex.domain.model.Blik409Error;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorMapperImpl implements Blik409ErrorMapper {
    private final Gson gson;

    public ErrorMapperImpl(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    // Parses the error body of an HTTP error; any failure yields null
    @Override
    public Blik409Error toBlik409Error(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Blik409Error result;
        ResponseBody errorBody;
        try {
            // A throwable that is not an HttpException fails this cast and ends in the catch,
            // which returns null.
            Response response = ((HttpException) throwable).response();
            String jsonString = (response == null || (errorBody = response.errorBody()) == null) ? null : errorBody.string();
            Type type = new TypeToken<Blik409ErrorJson>() {
            }.getType();
            result = ((Blik409ErrorJson) this.gson.fromJson(jsonString, type)).toDomain();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
}
