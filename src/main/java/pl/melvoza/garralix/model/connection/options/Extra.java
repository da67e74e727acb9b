/*
 * Gson model for one extra: a purchasable flag, a type and a list of values. The no-arg
 * constructor and setters let Extra$$Parcelable.read rebuild it field by field.
 */
package pl.melvoza.garralix.model.connection.options;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Extra {
    /**
     * Boxed so a missing JSON value stays null, a third state that the parcel form keeps.
     */
    @SerializedName("is_purchasable")
    private Boolean isPurchasable;

    @SerializedName("type")
    private String type;

    @SerializedName("values")
    List<Value> values;

    public Extra() {
    }

    public Boolean getPurchasable() {
        return isPurchasable;
    }

    public String getType() {
        return type;
    }

    public List<Value> getValues() {
        return values;
    }

    public void setPurchasable(Boolean purchasable) {
        isPurchasable = purchasable;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }
}
