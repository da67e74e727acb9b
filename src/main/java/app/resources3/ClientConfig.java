package app.resources3;

import android.content.Context;

import javax.inject.Inject;

import app.links.EnvironmentProvider;
import pl.torrevex.R;

/**
 * The server setting read from the app's resources: api_base_url (this machine by default),
 * api_client_id and google_client_id. The system property torrevex.api.url, when set, takes the
 * place of api_base_url, so a run can point the app at a server started on any port.
 */
public final class ClientConfig implements EnvironmentProvider {
    public static final String BASE_URL_PROPERTY = "torrevex.api.url";

    /** The resource value of the last ClientConfig built, for code that has no Context. */
    private static volatile String configuredBaseUrl;

    private final String resourceBaseUrl;
    private final String clientId;
    private final String googleClientId;

    @Inject
    public ClientConfig(Context context) {
        this.resourceBaseUrl = context.getString(R.string.api_base_url);
        this.clientId = context.getString(R.string.api_client_id);
        this.googleClientId = context.getString(R.string.google_client_id);
        configuredBaseUrl = this.resourceBaseUrl;
    }

    /**
     * The server to use now: the system property if set, else the resource value of the last
     * ClientConfig built, else null. Always ends in '/'.
     */
    public static String serverBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = configuredBaseUrl;
        }
        if (url == null) {
            return null;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public String getBaseUrl() {
        String url = serverBaseUrl();
        return url != null ? url : this.resourceBaseUrl;
    }

    @Override
    public String getClientId() {
        return this.clientId;
    }

    @Override
    public String getGoogleClientId() {
        return this.googleClientId;
    }
}
