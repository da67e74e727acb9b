package app.connections;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Train;

// Shows the brands of the connection's trains, all checked, in the filter
final class ConnectionFilterMapper extends n_2 implements l_2 {
    final ConnectionListDTO $dto;

    ConnectionFilterMapper(ConnectionListDTO connectionListDTO) {
        super(1);
        this.$dto = connectionListDTO;
    }

    /**
     * Trains without a brand are skipped. Each brand is marked checked in place, so the
     * connection's own Brand objects change too.
     */
    public final ConnectionListDTO invoke(Connection connection) {
        m_2.g(connection, "it");
        Iterable<Train> trains = (Iterable) connection.getTrains();
        ArrayList<Brand> visibleBrands = new ArrayList<>();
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
        // Replaces the filter's visible brands and returns the same DTO, not a copy.
        this.$dto.getConnectionFilter().setVisibleBrands(visibleBrands);
        return this.$dto;
    }

    @Override
    public Object m(Object obj) {
        return invoke((Connection) obj);
    }
}
