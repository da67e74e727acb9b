package app.network.interceptors;

import java.io.IOException;

import app.data.api.AuthApi;
import okhttp3.Interceptor;
import okhttp3.Response;
import pl.torrevex.domain.model.AccessToken;

/**
 * Signs each request with the stored access token. When the server answers 401 to a signed
 * request, the token is refreshed once (AuthApi.loadTokens: the refresh-token grant), stored, and
 * the request is sent again with the new token. A failed refresh ends the session inside
 * loadTokens, and the 401 answer is passed on.
 */
public final class TokenRefreshInterceptor implements Interceptor {
    private final AuthApi tokenRepository;

    public TokenRefreshInterceptor(AuthApi tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = this.tokenRepository.getAccessToken();
        Response response = chain.proceed(BearerTokenInterceptor.signed(chain.request(), accessToken));
        if (response.code() != 401 || accessToken == null || accessToken.isEmpty()) {
            return response;
        }
        String refreshed = refresh(accessToken);
        if (refreshed == null) {
            return response;
        }
        response.close();
        return chain.proceed(BearerTokenInterceptor.signed(chain.request(), refreshed));
    }

    /**
     * One refresh at a time: a request that waited while another refreshed finds a new token
     * already stored and uses it.
     */
    private synchronized String refresh(String rejectedToken) {
        String current = this.tokenRepository.getAccessToken();
        if (current != null && !current.isEmpty() && !current.equals(rejectedToken)) {
            return current;
        }
        try {
            AccessToken token = (AccessToken) this.tokenRepository.loadTokens().blockingGet();
            this.tokenRepository.saveAccessToken(token).blockingAwait();
            return token.getAccessToken();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
