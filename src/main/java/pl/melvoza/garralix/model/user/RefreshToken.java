/*
 * Request body for renewing a token. The refresh token, grant type and client id are fixed by the
 * constructor, and Gson serializes them under refresh_token, grant_type and client_id.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class RefreshToken {

    public RefreshToken(String refreshToken, String grantType, String clientId) {
        this.refreshToken = refreshToken;
        this.grantType = grantType;
        this.clientId = clientId;
    }

    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("client_id")
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
