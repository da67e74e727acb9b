/*
 * Saves or updates a season reservation depending on a Boolean from the user API. createSingle
 * subscribes to userRepository.getUserId() and treats its value as a flag. It flat-maps true to
 * saveSeasonReservation and false to updateSeasonReservation, and both calls receive the same
 * stored SeasonReservation. The response from either call is then wrapped in a one-element list.
 * The local SelectSeasonReservation class reads the instance's fields through the static
 * accessors, and applyFlatMap and applyMap adapt the Kotlin functions to RxJava's operators.
 */
package reservation.usecase;

import app.data.api.SeasonReservationApi;
import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import pl.torrevex.domain.model.SeasonReservation;

public final class GetSeasonReservationUseCase extends SingleUseCase {
    @NotNull
    private final SeasonReservation seasonReservation;
    @NotNull
    private final SeasonReservationApi reservationRepository;
    @NotNull
    private final UserApi userRepository;

    public GetSeasonReservationUseCase(@NotNull SeasonReservation seasonReservation, @NotNull SeasonReservationApi reservationRepository, @NotNull UserApi userRepository, @NotNull SingleProvider executionThread, @NotNull SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(seasonReservation, "seasonReservation");
        Intrinsics.checkNotNullParameter(reservationRepository, "reservationRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.seasonReservation = seasonReservation;
        this.reservationRepository = reservationRepository;
        this.userRepository = userRepository;
    }

    // Accessors used by the local lambda class
    public static final SeasonReservationApi getReservationRepository(GetSeasonReservationUseCase useCase) {
        // Static access from the local Lambda class, which calls it with
        // GetSeasonReservationUseCase.this.
        return useCase.reservationRepository;
    }

    public static final SeasonReservation getSeasonReservation(GetSeasonReservationUseCase useCase) {
        return useCase.seasonReservation;
    }

    /**
     * Casts the selector's result to SingleSource, so the selector must return a Single or another
     * SingleSource. A null emission is rejected by the parameter check.
     */
    private static final SingleSource applyFlatMap(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource) function.invoke(value);
    }

    /**
     * Bridges the mapper to Single.map and casts its result to List.
     */
    private static final List applyMap(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) function.invoke(value);
    }

    @Override
    @NotNull
    protected Single createSingle() {
        // The emitted value is cast to Boolean in SelectSeasonReservation.invoke, so getUserId
        // must emit a Boolean. Any other type fails with a ClassCastException inside flatMap and
        // surfaces as an error of the returned Single.
        Single userStateSingle = userRepository.getUserId();
        final class SelectSeasonReservation extends Lambda implements Function1 {
            SelectSeasonReservation() {
                super(1);
            }

            @NotNull
            public final SingleSource select(@NotNull Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // true picks saveSeasonReservation and false picks updateSeasonReservation. Only
                // the chosen repository method is called, and both receive the same stored
                // SeasonReservation.
                return it.booleanValue() ? getReservationRepository(GetSeasonReservationUseCase.this).saveSeasonReservation(getSeasonReservation(GetSeasonReservationUseCase.this)) : getReservationRepository(GetSeasonReservationUseCase.this).updateSeasonReservation(getSeasonReservation(GetSeasonReservationUseCase.this));
            }

            @Override
            public Object invoke(Object it) {
                return select((Boolean) it);
            }
        }
        Function1 selectSeasonReservationFunction = new SelectSeasonReservation();

        // flatMap calls the selector only after getUserId has emitted, so the save or update is
        // always requested after the user lookup. An error from either step ends the chain.
        Single listSingle = userStateSingle.flatMap(o -> applyFlatMap(selectSeasonReservationFunction, o));
        Function1 mapper = SeasonReservationResponseToListMapper.INSTANCE;
        // The mapper casts the save or update result to ReservationResponse and returns a
        // one-element list of it.
        Single resultSingle = listSingle.map(o -> applyMap(mapper, o));
        Intrinsics.checkNotNullExpressionValue(resultSingle, "map(...)");
        return resultSingle;
    }
}
