/*
 * Request body built from a Facebook user id, its token and a client id, all fixed by the
 * constructor. Gson writes them under uid, token and client_id.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginUser {

    /**
     * The Java field name differs from its JSON key; Gson uses the annotation.
     */
    @SerializedName("uid")
    private String facebookUserId;

    @SerializedName("token")
    private String userFacebookToken;

    @SerializedName("client_id")
    private String clientId;

    public FacebookLoginUser(String facebookUserId, String userFacebookToken, String clientId) {
        this.facebookUserId = facebookUserId;
        this.userFacebookToken = userFacebookToken;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getUserFacebookToken() {
        return userFacebookToken;
    }
}
