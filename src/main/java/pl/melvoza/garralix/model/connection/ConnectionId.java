/*
 * Holds the connection_id string that Gson reads from a response; no code here sets it.
 */
package pl.melvoza.garralix.model.connection;

import com.google.gson.annotations.SerializedName;

public class ConnectionId {

    @SerializedName("connection_id")
    private String connectionId;

    public String getConnectionId() {
        return connectionId;
    }
}
