/*
 * Turns an order into route labels, one per train of its connection. createOrder fetches the
 * connection through ReservationApi; TrainLabelsLoader then starts one label Single per train and
 * zips them. Each label needs two station lookups in DictionariesDb, which run on the io scheduler
 * and are joined by TrainLabelCombiner. Nothing runs until the returned Single is subscribed, and
 * any failed lookup fails the whole result.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableStation;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Train;

import app.data.api.OrderApi;
import app.data.api.ReservationApi;

public final class OrderRoutesRepository implements OrderApi {
    private final DictionariesDb dictionariesDb;
    private final ReservationApi connectionsRepository;

    public OrderRoutesRepository(DictionariesDb dictionariesDb, ReservationApi connectionsRepository) {
        this.dictionariesDb = dictionariesDb;
        this.connectionsRepository = connectionsRepository;
    }

    @Override
    public Single createOrder(OrderWithTickets order) {
        Single single = this.connectionsRepository.getReservation(order.getConnectionId());
        Function1<Connection, Single<List<String>>> toTrainLabels = new TrainLabelsLoader();
        // flatMap is needed because building the labels is itself asynchronous, so the inner
        // Single replaces the connection in the stream.
        Single single_2 = single.flatMap(connection -> (SingleSource) toTrainLabels.invoke((Connection) connection));

        return single_2;
    }

    /**
     * Builds one label per train of the connection and collects the labels into a list.
     */
    private final class TrainLabelsLoader extends Lambda<Single<List<String>>> implements Function1<Connection, Single<List<String>>> {
        TrainLabelsLoader() {
            super(1);
        }

        public final Single<List<String>> toTrainLabels(Connection connection) {
            // RxJava's Single.zip over an empty source collection signals NoSuchElementException,
            // so a connection with no trains short-circuits to an empty list.
            if (connection.getTrains().isEmpty()) {
                return Single.just(CollectionsKt.emptyList());
            }
            List<Train> list = connection.getTrains();
            OrderRoutesRepository orderRoutesRepository = OrderRoutesRepository.this;
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<Train> it = list.iterator();
            while (it.hasNext()) {
                // Label Singles are collected in train order, and zip passes their results on in
                // that same order.
                collection.add(OrderRoutesRepository.loadTrainLabel(orderRoutesRepository, it.next()));
            }
            Function1<Object[], List<? extends String>> filter = StringArrayFilter.instance;
            // zip waits for every label; the first failure disposes the others and fails the
            // Single.
            return Single.zip(collection, objects -> filter.invoke(objects));
        }

        @Override
        public Single<List<String>> invoke(Connection connection) {
            return toTrainLabels(connection);
        }
    }

    /**
     * Static bridge that lets the inner loader class reach the private buildTrainLabel.
     */
    public static final Single<String> loadTrainLabel(OrderRoutesRepository repository, Train train) {

        return repository.buildTrainLabel(train);
    }

    private final Single<String> buildTrainLabel(Train train) {
        // Each lookup subscribes on the io scheduler, so the start and end station queries can run
        // concurrently.
        Single startStation = this.dictionariesDb.getPassengerDao().getStationById(train.getStartStationId()).subscribeOn(Schedulers.io());
        Single endStation = this.dictionariesDb.getPassengerDao().getStationById(train.getEndStationId()).subscribeOn(Schedulers.io());
        Function2<EditableStation, EditableStation, String> zipper = new TrainLabelCombiner(train);
        Single<String> label = Single.zip(startStation, endStation,
                (start, end) -> (String) zipper.invoke((EditableStation) start, (EditableStation) end))
                .subscribeOn(Schedulers.io());

        return label;
    }
}
