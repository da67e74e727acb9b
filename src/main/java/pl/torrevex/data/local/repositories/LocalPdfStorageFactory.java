/*
 * Dagger factory that creates a LocalPdfStorage from a Context provider. get() resolves the
 * provider and constructs a new instance on every call, and newInstance allows construction
 * without a provider.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class LocalPdfStorageFactory implements Factory {
  private final Provider contextProvider;

  public LocalPdfStorageFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalPdfStorageFactory create(Provider contextProvider) {
    return new LocalPdfStorageFactory(contextProvider);
  }

  public static LocalPdfStorage newInstance(Context context) {
    return new LocalPdfStorage(context);
  }

  @Override
  public LocalPdfStorage get() {
    return newInstance((Context) this.contextProvider.get());
  }
}
