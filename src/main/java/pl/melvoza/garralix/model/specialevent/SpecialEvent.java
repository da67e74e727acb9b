/*
 * Describes an event as an object whose fields Gson maps to JSON keys through @SerializedName and
 * which SpecialEvent$$Parcelable sets by field name. The class offers getters but no setters. Two
 * nested classes store either one event or a list of events in an Android Bundle under a given
 * key: they wrap the value with Parcels.wrap on put and unwrap it on get. A value stored by one of
 * them must be read back by the same kind of class.
 */
package pl.melvoza.garralix.model.specialevent;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import h.a;

import java.util.List;

import org.parceler.Parcels;

import pl.melvoza.garralix.model.specialevent.basic.SpecialEventOption;
import pl.garralix.data.rest.model.PriceJson;

public class SpecialEvent {

    @SerializedName("catchphrase")
    private String catchphrase;
    @SerializedName("connection_id")
    private String connectionId;
    @SerializedName("description")
    private String description;
    /**
     * Boxed types let discountsAvailable, id and maxPassengersCount be null, and the parcel
     * wrapper keeps that null through its marker int.
     */
    @SerializedName("discounts_available")
    private Boolean discountsAvailable;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("max_passengers_count")
    private Integer maxPassengersCount;
    @SerializedName("name")
    private String name;
    /**
     * Options are parceled through their own wrapper, while prices are Java-serialized.
     */
    @SerializedName("options")
    private List<SpecialEventOption> options;
    @SerializedName("prices")
    private List<PriceJson> prices;
    @SerializedName("regulations")
    private String regulations;
    @SerializedName("slug")
    private String slug;
    @SerializedName("type")
    private String type;

    public String getCatchphrase() {
        return catchphrase;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getDiscountsAvailable() {
        return discountsAvailable;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getMaxPassengersCount() {
        return maxPassengersCount;
    }

    public String getName() {
        return name;
    }

    public List<SpecialEventOption> getOptions() {
        return options;
    }

    public List<PriceJson> getPrices() {
        return prices;
    }

    public String getRegulations() {
        return regulations;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    /**
     * Handles a whole list under one Bundle key.
     */
    public static class SpecialEventsBundler implements a<List<SpecialEvent>> {

        @Override
        public List<SpecialEvent> get(String key, Bundle bundle) {
            // The result type comes from the return type, so an entry stored by
            // SpecialEventBundler under this key fails the cast to List.
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, List<SpecialEvent> value, Bundle bundle) {
            // The value goes into the Bundle through the Parceler wrapper.
            Parcelable parcelable = Parcels.wrap(value);
            bundle.putParcelable(key, parcelable);
        }
    }

    /**
     * Same wrap and unwrap path as SpecialEventsBundler, but for a single event, which Parceler
     * wraps in a SpecialEvent$$Parcelable.
     */
    public static class SpecialEventBundler implements a<SpecialEvent> {

        @Override
        public SpecialEvent get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, SpecialEvent value, Bundle bundle) {
            Parcelable parcelable = Parcels.wrap(value);
            bundle.putParcelable(key, parcelable);
        }
    }
}
