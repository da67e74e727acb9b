/*
 * Request body pairing a Google sign-in token with a client id. The constructor sets both once,
 * and Gson writes them as token and client_id.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class GoogleLoginUser {

    @SerializedName("token")
    private String token;

    @SerializedName("client_id")
    private String clientId;

    public GoogleLoginUser(String token, String clientId) {
        this.token = token;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getToken() {
        return token;
    }
}
