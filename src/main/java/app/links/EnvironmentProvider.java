package app.links;

/**
 * The app's server setting: where the REST API is and which client the app signs in as.
 * Implemented by app.resources3.ClientConfig.
 */
public interface EnvironmentProvider {

    /** Base URL of the API server, ending in '/'; the endpoints add /api/v2/main/... to it. */
    String getBaseUrl();

    /** OAuth client id sent with the password, refresh-token and social sign-in grants. */
    String getClientId();

    /** Client id of the Google sign-in (the id token's audience). */
    String getGoogleClientId();

    /** The client id, under the name the login screens read it by. */
    default String getEnvironment() {
        return getClientId();
    }

    /** The client id, under the name the provider sign-in reads it by. */
    default String getAuthProvider() {
        return getClientId();
    }
}
