/*
 * Password sign-in request body. Its five values are set once through the constructor, then
 * serialized by Gson under the snake_case keys in their annotations; nothing is checked or changed
 * on the way.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class LoginUser {

    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("payment_id")
    private String paymentId;

    /**
     * All five parameters are String and positional, so swapped arguments still compile. Callers
     * must pass them in the declared order.
     */
    public LoginUser(String username, String password, String grantType, String clientId, String paymentId) {
        this.username = username;
        this.password = password;
        this.grantType = grantType;
        this.clientId = clientId;
        this.paymentId = paymentId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getPassword() {
        return password;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getUsername() {
        return username;
    }
}
