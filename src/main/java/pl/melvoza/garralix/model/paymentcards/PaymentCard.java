/*
 * Holds payment card data that Gson maps from JSON keys such as mask and card_type. The parcel
 * wrapper copies each field through the plain getters and setters. PaymentCardBundler lets icepick
 * save and restore a whole list of cards in a Bundle by wrapping the list with Parceler.
 */
package pl.melvoza.garralix.model.paymentcards;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import icepick.Bundler;

import java.util.List;

import org.parceler.Parcels;

public class PaymentCard {

    @SerializedName("mask")
    private String cardNumberMask;

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("expires")
    private String expires;

    /**
     * An Integer rather than an int, so a missing id stays null; the parcel form encodes that null
     * with a flag.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("token")
    private String token;

    public String getCardNumberMask() {
        return cardNumberMask;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpires() {
        return expires;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public void setCardNumberMask(String cardNumberMask) {
        this.cardNumberMask = cardNumberMask;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * put and get must use the same key. get expects the Parcelable stored by put and unwraps it
     * back into the list.
     */
    public static class PaymentCardBundler implements Bundler<List<PaymentCard>> {
        @Override
        public List<PaymentCard> get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, List<PaymentCard> value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
