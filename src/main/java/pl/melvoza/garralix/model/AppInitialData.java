/*
 * Holds seven lists passed together through one constructor. The fields are final, but each list
 * is stored and returned as the same reference, so a caller that changes a returned list changes
 * what every other caller sees; a null argument stays null.
 */
package pl.melvoza.garralix.model;

import java.util.List;

import core.domain.base.model.BrandFilter;
import core.domain.base.model.CarriageType;
import core.domain.base.model.Carrier;
import core.domain.base.model.ConnectionData;
import core.domain.base.model.Discount;
import core.domain.base.model.Station;
import core.domain.base.model.TrainAttribute;

public class AppInitialData {

    private final List<Station> stations;
    private final List<Discount> discounts;
    private final List<BrandFilter> brands;
    private final List<TrainAttribute> trainAttributes;
    private final List<Carrier> carriers;
    /**
     * Holds ConnectionData items, not Station objects, despite the station-based name.
     */
    private final List<ConnectionData> stationKeywords;
    private final List<CarriageType> carriageTypes;

    public AppInitialData(List<Station> stations, List<Discount> discounts, List<BrandFilter> brands, List<TrainAttribute> trainAttributes, List<Carrier> carriers, List<ConnectionData> stationKeywords, List<CarriageType> carriageTypes) {
        this.stations = stations;
        this.discounts = discounts;
        this.brands = brands;
        this.trainAttributes = trainAttributes;
        this.carriers = carriers;
        this.stationKeywords = stationKeywords;
        this.carriageTypes = carriageTypes;
    }

    public List<BrandFilter> getBrands() {
        return brands;
    }

    public List<CarriageType> getCarriageTypes() {
        return carriageTypes;
    }

    public List<Carrier> getCarriers() {
        return carriers;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public List<ConnectionData> getStationKeywords() {
        return stationKeywords;
    }

    public List<Station> getStations() {
        return stations;
    }

    public List<TrainAttribute> getTrainAttributes() {
        return trainAttributes;
    }
}
