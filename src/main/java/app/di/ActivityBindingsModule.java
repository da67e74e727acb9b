/*
 * Declares a Dagger Android injector with a nested factory-style Builder interface.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ActivityBindingsModule extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
