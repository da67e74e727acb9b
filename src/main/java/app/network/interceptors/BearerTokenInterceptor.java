package app.network.interceptors;

import java.io.IOException;

import app.data.api.AuthApi;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request with the stored access token ("Authorization: Bearer ..."); a request made
 * while signed out goes without it.
 */
public final class BearerTokenInterceptor implements Interceptor {
    private final AuthApi tokenRepository;

    public BearerTokenInterceptor(AuthApi tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(signed(chain.request(), this.tokenRepository.getAccessToken()));
    }

    static Request signed(Request request, String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            return request;
        }
        return request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
    }
}
