/*
 * Gson model of a token response. Each field is bound to the snake_case JSON key in its
 * SerializedName and exposed through getters only, so its values come solely from deserialization.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Long, not long, so an absent created_at or expires_in key stays null instead of 0.
     */
    @SerializedName("created_at")
    private Long createdAt;

    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
