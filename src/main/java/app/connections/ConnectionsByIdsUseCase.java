/*
 * Use case that hands its list of connection ids to ReservationApi.cancelSeats and returns that
 * call's Single directly, with no mapping or extra handling.
 */
package app.connections;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.ReservationApi;

import app.rx.providers.SingleFactory;

import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

public final class ConnectionsByIdsUseCase extends SingleUseCase {
   private final List connectionIds;
   private final ReservationApi connectionsRepository;

   public ConnectionsByIdsUseCase(List connectionIds, ReservationApi connectionsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(connectionIds, "connectionIds");
      Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.connectionIds = connectionIds;
      this.connectionsRepository = connectionsRepository;
   }

   @Override
   protected Single createSingle() {
      // Each call to createSingle makes a new repository call with the same ids. The field keeps
      // the caller's list reference, so changes the caller makes to that list before the call are
      // seen.
      return this.connectionsRepository.cancelSeats(this.connectionIds);
   }
}
