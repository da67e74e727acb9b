/*
 * Holds the data of a season reservation price, which Gson fills from snake_case JSON keys and
 * which carries the selected state inherited from SelectableModel. Every field has a getter and a
 * setter, and SeasonReservationPrice$$Parcelable uses those setters to rebuild instances from a
 * Parcel. The nested bundler stores a whole list of these objects in an Android Bundle by wrapping
 * it with Parceler.
 */
package pl.melvoza.garralix.model.seasonoffers;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import common.domain.base.model.SelectableModel;

import h.a;

import java.util.List;

import org.parceler.Parcels;
import org.threeten.bp.r;

/**
 * isSelected and setSelected are not declared here, so they come from SelectableModel. The Parcel
 * wrapper carries that flag along with the fields declared in this class.
 */
public class SeasonReservationPrice extends SelectableModel {

    @SerializedName("area_extract")
    private String areaExtract;

    @SerializedName("carrier_id")
    private Integer carrierId;

    @SerializedName("connection_id")
    private Integer connectionId;

    /**
     * Gson reads this from the date key, and the Parcel wrapper carries it through Java
     * serialization.
     */
    @SerializedName("date")
    private r date;

    @SerializedName("end_station_id")
    private Integer endStationId;

    @SerializedName("start_station_id")
    private Integer startStationId;

    @SerializedName("tariff_id")
    private Integer tariffId;

    @SerializedName("tariff_name")
    private String tariffName;

    @SerializedName("validity_text")
    private String validityText;

    @SerializedName("value")
    private String value;

    /**
     * viaStations may be null or empty, and the Parcel wrapper keeps the two cases apart.
     */
    @SerializedName("via_stations")
    private List<String> viaStations;

    public String getAreaExtract() {
        return areaExtract;
    }

    public Integer getCarrierId() {
        return carrierId;
    }

    public Integer getConnectionId() {
        return connectionId;
    }

    public r getDate() {
        return date;
    }

    public Integer getEndStationId() {
        return endStationId;
    }

    public Integer getStartStationId() {
        return startStationId;
    }

    public Integer getTariffId() {
        return tariffId;
    }

    public String getTariffName() {
        return tariffName;
    }

    public String getValidityText() {
        return validityText;
    }

    public String getValue() {
        return value;
    }

    public List<String> getViaStations() {
        return viaStations;
    }

    public void setAreaExtract(String areaExtract) {
        this.areaExtract = areaExtract;
    }

    public void setCarrierId(Integer carrierId) {
        this.carrierId = carrierId;
    }

    public void setConnectionId(Integer connectionId) {
        this.connectionId = connectionId;
    }

    public void setDate(r date) {
        this.date = date;
    }

    public void setEndStationId(Integer endStationId) {
        this.endStationId = endStationId;
    }

    public void setStartStationId(Integer startStationId) {
        this.startStationId = startStationId;
    }

    public void setTariffId(Integer tariffId) {
        this.tariffId = tariffId;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

    public void setValidityText(String validityText) {
        this.validityText = validityText;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setViaStations(List<String> viaStations) {
        this.viaStations = viaStations;
    }

    /**
     * put stores the list in the Bundle under the key as the Parcelable that Parcels.wrap returns.
     * get turns the Parcelable under the same key back into a list with Parcels.unwrap.
     */
    public static class SeasonReservationPriceListBundler implements a<List<SeasonReservationPrice>> {
        @Override
        public List<SeasonReservationPrice> get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, List<SeasonReservationPrice> value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
