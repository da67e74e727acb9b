/*
 * Loads a timetable list for an id, date and type, then records the station as recent before
 * emitting the list. createSingle fetches from TimetableApi and flatMaps the list through
 * TimetablesHandler into saveRecentStationThen, which chains the save Completable with that same
 * list. An IllegalStateException from the save step still yields the list, while other save errors
 * fail the Single. Fetch errors pass through untouched, because the error handler wraps only the
 * inner Single.
 */
package app.usecase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.TimetableTypes;

import app.data.api.TimetableApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

public final class GetTimetableUseCase extends SingleUseCase {
    private final String date;
    /**
     * Its execute must return a Completable; saveRecentStationThen casts the result, so any other
     * type fails with ClassCastException.
     */
    private final UseCase saveRecentStationUseCase;
    private final long timetableId;
    private final TimetableApi timetableRepository;
    private final TimetableTypes type;

    public GetTimetableUseCase(long timetableId, String date, TimetableTypes type, TimetableApi timetableRepository, UseCase saveRecentStationUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(timetableRepository, "timetableRepository");
        Intrinsics.checkNotNullParameter(saveRecentStationUseCase, "saveRecentStationUseCase");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.timetableId = timetableId;
        this.date = date;
        this.type = type;
        this.timetableRepository = timetableRepository;
        this.saveRecentStationUseCase = saveRecentStationUseCase;
    }

    /**
     * Static bridge that lets the local TimetablesHandler reach the private saveRecentStationThen
     * of the given instance.
     */
    public static final Single handleTimetables(GetTimetableUseCase useCase, List timetables) {
        return useCase.saveRecentStationThen(timetables);
    }

    /**
     * Converts the Function1 result into the SingleSource that flatMap needs; a non-SingleSource
     * result fails the cast.
     */
    private static final SingleSource invokeFlatMapper(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    // Saves the recent station, then emits the timetables; an IllegalStateException still yields them.
    private final Single saveRecentStationThen(List list) {
        // execute runs when this method runs, which happens inside flatMap, so the save starts
        // only after the timetables arrive. andThen emits the list only once the Completable
        // completes.
        Single singleAndThen = ((Completable) this.saveRecentStationUseCase.execute()).andThen(Single.just(list));
        Function1 errorHandler = new TimetablesErrorHandler(list);
        Single singleOnErrorResumeNext = singleAndThen.onErrorResumeNext(o -> invokeErrorHandler(errorHandler, o));
        Intrinsics.checkNotNullExpressionValue(singleOnErrorResumeNext, "onErrorResumeNext(...)");
        return singleOnErrorResumeNext;
    }

    /**
     * Same adapter as invokeFlatMapper, here turning the error handler's result into the
     * SingleSource that onErrorResumeNext requires.
     */
    private static final SingleSource invokeErrorHandler(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    @Override
    protected Single createSingle() {
        Single singleTimetableByType = this.timetableRepository.getTimetableByType(this.timetableId, this.date, this.type);
        // Local one-argument Function1 (the 1 passed to Lambda is its arity) that forwards each
        // emitted list to handleTimetables together with the enclosing instance.
        final class TimetablesHandler extends Lambda implements Function1 {
            TimetablesHandler() {
                super(1);
            }

            public final SingleSource handle(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return GetTimetableUseCase.handleTimetables(GetTimetableUseCase.this, it);
            }

            @Override
            public Object invoke(Object o) {
                return handle((List) o);
            }
        }
        Function1 timetablesHandler = new TimetablesHandler();
        // The list the repository emits is the very list re-emitted after the save, or after
        // recovery from an IllegalStateException.
        Single singleFlatMap = singleTimetableByType.flatMap(o -> invokeFlatMapper(timetablesHandler, o));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }
}
