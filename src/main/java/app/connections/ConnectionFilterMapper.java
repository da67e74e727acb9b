/*
 * Fills a connection list DTO's filter from one connection. It is applied to the Connection that a
 * Single emits, and it returns the same DTO it was built with after replacing that DTO's visible
 * brands.
 */
package app.connections;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Train;

// Shows the brands of the connection's trains, all checked, in the filter
final class ConnectionFilterMapper extends Lambda implements Function1 {
    final ConnectionListDTO $dto;

    ConnectionFilterMapper(ConnectionListDTO connectionListDTO) {
        super(1);
        this.$dto = connectionListDTO;
    }

    public final ConnectionListDTO invoke(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "it");
        Iterable<Train> trains = (Iterable) connection.getTrains();
        ArrayList<Brand> visibleBrands = new ArrayList<>();
        // The brands are the trains' own objects, so marking them checked changes them wherever
        // else they are referenced. Trains without a brand are skipped, so the list can be shorter
        // than the number of trains.
        for (Train train : trains) {
            Brand brand = train.getBrand();
            if (brand != null) {
                brand.setChecked(true);
            } else {
                brand = null;
            }
            if (brand != null) {
                visibleBrands.add(brand);
            }
        }
        this.$dto.getConnectionFilter().setVisibleBrands(visibleBrands);
        return this.$dto;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Connection) obj);
    }
}
