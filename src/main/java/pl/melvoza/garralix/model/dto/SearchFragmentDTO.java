/*
 * Carries the search form state: two station strings and a date. Values are set either directly
 * through setters or through the fluent Builder, checked with isValidate, and saved to a Bundle by
 * SearchFragmentDTOBundler using Parceler wrapping, which SearchFragmentDTO$$Parcelable carries
 * out.
 */
package pl.melvoza.garralix.model.dto;

import android.os.Bundle;

import icepick.Bundler;

import org.parceler.Parcels;

public class SearchFragmentDTO {
    private String stationFrom;
    private String stationTo;
    private String date;

    public String getDate() {
        return date;
    }

    public String getStationFrom() {
        return stationFrom;
    }

    public String getStationTo() {
        return stationTo;
    }

    /**
     * True only when both stations are non-null; the date is not checked, and a non-null but empty
     * station string still passes.
     */
    public boolean isValidate() {
        if (stationFrom != null && stationTo != null) {
            return true;
        }
        return false;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStationFrom(String stationFrom) {
        this.stationFrom = stationFrom;
    }

    public void setStationTo(String stationTo) {
        this.stationTo = stationTo;
    }

    /**
     * Collects values in its own fields and copies them only in build, so one builder can produce
     * several independent DTOs; any field never set stays null.
     */
    public static final class Builder {
        private String stationFrom;
        private String stationTo;
        private String date;

        private Builder() {
        }

        public static Builder aSearchFragmentDTO() {
            return new Builder();
        }

        public SearchFragmentDTO build() {
            SearchFragmentDTO searchFragmentDTO = new SearchFragmentDTO();
            searchFragmentDTO.setStationFrom(stationFrom);
            searchFragmentDTO.setStationTo(stationTo);
            searchFragmentDTO.setDate(date);
            return searchFragmentDTO;
        }

        public Builder withDate(String date) {
            this.date = date;
            return this;
        }

        public Builder withStationFrom(String stationFrom) {
            this.stationFrom = stationFrom;
            return this;
        }

        public Builder withStationTo(String stationTo) {
            this.stationTo = stationTo;
            return this;
        }
    }

    /**
     * Icepick bundler that saves the DTO as a Parceler wrapper under the given key and unwraps it
     * on restore.
     */
    public static class SearchFragmentDTOBundler implements Bundler<SearchFragmentDTO> {

        @Override
        public SearchFragmentDTO get(String key, Bundle bundle) {
            return (SearchFragmentDTO) Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, SearchFragmentDTO value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
