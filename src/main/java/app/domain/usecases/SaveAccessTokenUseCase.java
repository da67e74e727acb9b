/*
 * Persists one AccessToken through the auth API's saveAccessToken and exposes the resulting
 * Completable as the use case's work. Although it extends ObservableUseCase, createObservable
 * returns a Completable, so callers get completion or an error but no value.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.AuthApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.ObservableUseCase;

import io.reactivex.Completable;

import pl.torrevex.domain.model.AccessToken;

public final class SaveAccessTokenUseCase extends ObservableUseCase {
   private final AccessToken accessToken;
   private final AuthApi tokenRepository;

   public SaveAccessTokenUseCase(AccessToken accessToken, AuthApi tokenRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.accessToken = accessToken;
      this.tokenRepository = tokenRepository;
   }

   @Override
   protected Completable createObservable() {
      // The token is fixed at construction, so every call to createObservable saves that same
      // token.
      return this.tokenRepository.saveAccessToken(this.accessToken);
   }
}
