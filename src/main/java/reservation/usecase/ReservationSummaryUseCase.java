/*
 * Builds a ReservationSummaryDto for a set of reservation responses. createSingle reads a Boolean
 * from userRepository.getUserId() and flat-maps true to a summary that also carries the user's
 * data and the discount id, and false to a summary without them. Both paths collect every
 * response's connection id, pass the list to cancelSeats and flag whether the first response's
 * price differs from initialPrice. The local Lambda classes read instance state through the static
 * accessors below. That state is fixed in the constructor.
 */
package reservation.usecase;

import app.data.api.ReservationApi;
import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.User;

import schedulers.SchedulerProvider;

public final class ReservationSummaryUseCase extends SingleUseCase {
    @NotNull
    private final List reservationResponses;
    @NotNull
    private final String initialPrice;
    @Nullable
    private final Long discountId;
    @NotNull
    private final ReservationApi connectionsRepository;
    @NotNull
    private final UserApi userRepository;
    @NotNull
    private final Function0 getUserDataUseCase;

    public ReservationSummaryUseCase(@NotNull List reservationResponses, @NotNull String initialPrice, @Nullable Long discountId, @NotNull ReservationApi connectionsRepository, @NotNull UserApi userRepository, @NotNull Function0 getUserDataUseCase, @NotNull SingleProvider executionThread, @NotNull SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(reservationResponses, "reservationResponses");
        Intrinsics.checkNotNullParameter(initialPrice, "initialPrice");
        Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(getUserDataUseCase, "getUserDataUseCase");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.reservationResponses = reservationResponses;
        this.initialPrice = initialPrice;
        this.discountId = discountId;
        this.connectionsRepository = connectionsRepository;
        this.userRepository = userRepository;
        this.getUserDataUseCase = getUserDataUseCase;
    }

    /**
     * Runs cancelSeats and the user-data use case on the background scheduler and zips their
     * results. The summary is built only after both have emitted. If either fails, the zipped
     * Single fails.
     */
    private final Single createSummaryWithUser() {
        ReservationApi connectionsRepository = this.connectionsRepository;
        Iterable reservations = (Iterable)this.reservationResponses;
        // collectionSizeOrDefault sizes the list to the collection's size and falls back to 10
        // only for an Iterable that is not a Collection.
        ArrayList connectionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(reservations, 10));
        Iterator iterator = reservations.iterator();

        // Adds one id per response, in list order, with duplicates kept; an empty response list
        // sends an empty id list.
        while(iterator.hasNext()) {
            ReservationResponse response = (ReservationResponse)iterator.next();
            connectionIds.add(response.getConnectionId());
        }

        Single connectionsSingle = connectionsRepository.cancelSeats(connectionIds).subscribeOn(SchedulerProvider.background());
        // Called on each build, so every summary uses whatever UseCase the factory returns at that
        // moment.
        UseCase userDataUseCase = (UseCase)getUserDataUseCase.invoke();
        Single userSingle = ((Single)userDataUseCase.execute()).subscribeOn(SchedulerProvider.background());
        final class SummaryWithUser extends Lambda implements Function2 {
            SummaryWithUser() {
                super(2);
            }

            @NotNull
            public final ReservationSummaryDto summarize(@NotNull List connections, @NotNull User user) {
                Intrinsics.checkNotNullParameter(connections, "connections");
                Intrinsics.checkNotNullParameter(user, "user");
                List reservations = getReservations(ReservationSummaryUseCase.this);
                ReservationResponse firstReservation = (ReservationResponse) CollectionsKt.firstOrNull(getReservations(ReservationSummaryUseCase.this));
                String firstReservationPrice = firstReservation == null ? null : firstReservation.getPrice();
                Double firstPriceValue = firstReservationPrice == null ? null : StringsKt.toDoubleOrNull(firstReservationPrice);
                // A missing first response, a null price and unparsable text all fall back to 0.0;
                // for example, a price of "12.50" gives 12.5.
                double reservationPrice = firstPriceValue == null ? 0.0d : firstPriceValue;
                // initialPrice gets the same 0.0 fallback. With no reservations and initialPrice
                // "abc", 0.0 is compared with 0.0 and no change is reported. "12.50" against
                // "12.5" also counts as unchanged, because both parse to 12.5.
                Double priceToDouble = StringsKt.toDoubleOrNull(getInitialPrice(ReservationSummaryUseCase.this));
                // The price changed when the first reservation's price differs from the initial price
                boolean hasPriceChanged = !(reservationPrice == (priceToDouble == null ? 0.0d : priceToDouble.doubleValue()));
                Long discountId = getDiscountId(ReservationSummaryUseCase.this);
                // connections is the list cancelSeats emitted, placed next to the original
                // responses, the user and the discount id.
                return new ReservationSummaryDto(connections, reservations, hasPriceChanged, user, discountId);
            }

            @Override
            public Object invoke(Object connections, Object user) {
                return summarize((List) connections, (User) user);
            }
        }
        Function2 summaryWithUserFunction = new SummaryWithUser();

        // The zip adapter casts the combined result to ReservationSummaryDto, and subscribeOn
        // applies once more to the zipped Single.
        Single summarySingle = Single.zip(connectionsSingle, userSingle, (o, o1) -> zipSummary(summaryWithUserFunction, o, o1)).subscribeOn(SchedulerProvider.background());
        Intrinsics.checkNotNullExpressionValue(summarySingle, "subscribeOn(...)");

        return summarySingle;
    }

    /**
     * Collects the ids and checks the price the same way as the user path. Only cancelSeats is
     * called, and the summary gets null for both the user and the discount id.
     */
    private final Single createSummaryWithoutUser() {
        ReservationApi connectionsRepository = this.connectionsRepository;
        Iterable reservations = (Iterable)this.reservationResponses;
        ArrayList connectionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(reservations, 10));
        Iterator iterator = reservations.iterator();

        while(iterator.hasNext()) {
            ReservationResponse response = (ReservationResponse)iterator.next();
            connectionIds.add(response.getConnectionId());
        }

        Single connectionsSingle = connectionsRepository.cancelSeats(connectionIds);
        final class SummaryWithoutUser extends Lambda implements Function1 {
            SummaryWithoutUser() {
                super(1);
            }

            @NotNull
            public final ReservationSummaryDto summarize(@NotNull List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                List reservationList = getReservations(ReservationSummaryUseCase.this);
                ReservationResponse firstReservation = (ReservationResponse) CollectionsKt.firstOrNull(getReservations(ReservationSummaryUseCase.this));
                String firstReservationPrice = firstReservation == null ? null : firstReservation.getPrice();
                Double firstPriceValue = firstReservationPrice == null ? null : StringsKt.toDoubleOrNull(firstReservationPrice);
                double reservationPrice = firstPriceValue == null ? 0.0d : firstPriceValue;
                Double priceToDouble = StringsKt.toDoubleOrNull(getInitialPrice(ReservationSummaryUseCase.this));
                boolean isSamePrice = reservationPrice == (priceToDouble == null ? 0.0d : priceToDouble.doubleValue());
                // Negating isSamePrice gives the same flag the user path calls hasPriceChanged.
                return new ReservationSummaryDto(it, reservationList, !isSamePrice, (User)null, (Long)null);
            }

            @Override
            public Object invoke(Object it) {
                return summarize((List) it);
            }
        }
        Function1 summaryWithoutUserFunction = new SummaryWithoutUser();

        // map builds the summary from the list cancelSeats emits; an error from cancelSeats passes
        // through.
        Single summarySingle = connectionsSingle.map(o -> mapSummary(summaryWithoutUserFunction, o));
        Intrinsics.checkNotNullExpressionValue(summarySingle, "map(...)");

        return summarySingle;
    }

    @Override
    @NotNull
    protected Single createSingle() {
        // Its value is cast to Boolean in SelectSummary.invoke, and only true selects the user
        // path.
        Single userStateSingle = userRepository.getUserId();
        final class SelectSummary extends Lambda implements Function1 {
            SelectSummary() {
                super(1);
            }

            @NotNull
            public final SingleSource select(@NotNull Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The chosen builder runs only when the flag arrives, so cancelSeats and, on the
                // user path, the user-data factory are called after getUserId emits.
                return it.booleanValue() ? getSummaryWithUser(ReservationSummaryUseCase.this) : getSummaryWithoutUser(ReservationSummaryUseCase.this);
            }

            @Override
            public Object invoke(Object it) {
                return select((Boolean) it);
            }
        }
        Function1 selectSummaryFunction = new SelectSummary();

        Single summarySingle = userStateSingle.flatMap(o -> applyFlatMap(selectSummaryFunction, o));
        Intrinsics.checkNotNullExpressionValue(summarySingle, "flatMap(...)");

        return summarySingle;
    }

    // Accessors used by the local lambda classes
    public static final Single getSummaryWithUser(ReservationSummaryUseCase useCase) {
        // Each call builds a fresh chain, repeating the id collection and, on the user path, the
        // factory call.
        return useCase.createSummaryWithUser();
    }

    public static final Single getSummaryWithoutUser(ReservationSummaryUseCase useCase) {
        return useCase.createSummaryWithoutUser();
    }

    public static final String getInitialPrice(ReservationSummaryUseCase useCase) {
        return useCase.initialPrice;
    }

    public static final Long getDiscountId(ReservationSummaryUseCase useCase) {
        return useCase.discountId;
    }

    public static final List getReservations(ReservationSummaryUseCase useCase) {
        return useCase.reservationResponses;
    }

    /**
     * Bridges the selector to flatMap; its result must be a SingleSource.
     */
    private static final SingleSource applyFlatMap(final Function1 function, final Object value){
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource) function.invoke(value);
    }

    /**
     * Bridges Function2 to the RxJava zipper. Both values must be non-null: first the list from
     * cancelSeats, then the User.
     */
    private static final ReservationSummaryDto zipSummary(final Function2 function,
                                                        final Object first,final Object second){
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(first, "p0");
        Intrinsics.checkNotNullParameter(second, "p1");
        return (ReservationSummaryDto)function.invoke(first,second);
    }

    /**
     * Bridges Function1 to map for the path without a user.
     */
    private static final ReservationSummaryDto mapSummary(final Function1 function, final Object value){
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ReservationSummaryDto) function.invoke(value);
    }
}
