/*
 * Wraps a single Firebase token string, set in the constructor and serialized by Gson under
 * firebase_token.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class FirebaseToken {

    public FirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    @SerializedName("firebase_token")
    private String firebaseToken;

    public String getFirebaseToken() {
        return firebaseToken;
    }
}
