/*
 * Error body that Gson maps from the JSON keys status and message; with no setters, only
 * deserialisation fills the two strings.
 */
package pl.melvoza.garralix.model;

import com.google.gson.annotations.SerializedName;

public class GarralixError {

    @SerializedName("status")
    String status;


    @SerializedName("message")
    String message;

    public GarralixError() {
    }


    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
