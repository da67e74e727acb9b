/*
 * Defines the closed set of actions a login view passes to LoginPresenter.handleInteraction. These
 * are e-mail credentials, a Facebook user id and token, provider auth data, or a key/value pair to
 * store. The constructor is private, so only the nested final classes can extend this type, and
 * the presenter's instanceof chain can cover every case. Each subclass is an immutable,
 * serializable holder whose fields are set once in its constructor.
 */
package login.presentation;

import java.io.Serializable;

import pl.torrevex.domain.model.ProviderAuthData;

public abstract class LoginInteraction implements Serializable
{
    private LoginInteraction() {}

    public static final class EmailLogin extends LoginInteraction
    {
        private final String email;
        private final String password;

        public EmailLogin(String email, String password)
        {
            this.email = email;
            this.password = password;
        }

        public final String getEmail()
        {
            return email;
        }

        public final String getPassword()
        {
            return password;
        }
    }

    public static final class FacebookLogin extends LoginInteraction
    {
        private final String fbUserId;
        private final String fbToken;

        public FacebookLogin(String fbUserId, String fbToken)
        {
            this.fbUserId = fbUserId;
            this.fbToken = fbToken;
        }

        public final String getFbToken()
        {
            return fbToken;
        }

        public final String getFbUserId()
        {
            return fbUserId;
        }
    }

    public static final class ProviderLogin extends LoginInteraction
    {
        private final ProviderAuthData authData;

        public ProviderLogin(ProviderAuthData authData)
        {
            this.authData = authData;
        }

        public final ProviderAuthData getAuthData()
        {
            return authData;
        }
    }

    /**
     * Not a login: the presenter copies key into the entered e-mail and value into the entered
     * password.
     */
    public static final class StoreData extends LoginInteraction
    {
        private final String key;
        private final String value;

        public StoreData(String key, String value)
        {
            this.key = key;
            this.value = value;
        }

        public final String getKey()
        {
            return key;
        }

        public final String getValue()
        {
            return value;
        }
    }
}
