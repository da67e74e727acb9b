/*
 * Passes the Calendar given at construction to the repository's updateBirthDate and exposes the
 * result as a Completable through ObservableUseCase. The date is fixed for each instance, so a
 * different date needs a new use case.
 */
package assets;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.ObservableUseCase;

import io.reactivex.Completable;

import java.util.Calendar;

public final class SetSyncDateUseCase extends ObservableUseCase {
   private final Calendar date;
   private final UserApi userLocalRepository;

   public SetSyncDateUseCase(Calendar date, UserApi userLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      this.date = date;
      this.userLocalRepository = userLocalRepository;
   }

   @Override
   protected Completable createObservable() {
      return this.userLocalRepository.updateBirthDate(this.date);
   }
}
