package app.network.interceptors;

import java.io.IOException;

import app.resources3.ClientConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server the app's setting names (ClientConfig: api_base_url or the
 * torrevex.api.url property): the scheme, host and port are taken from the setting, the path and
 * query stay. The hosts written into NetworkModule's Retrofit builders are thereby never called.
 */
public final class ServerSettingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String baseUrl = ClientConfig.serverBaseUrl();
        HttpUrl server = baseUrl != null ? HttpUrl.parse(baseUrl) : null;
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
