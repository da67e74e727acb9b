/*
 * Wraps AnalyticsModule.provideLogger and throws rather than returning null. Each call gets a new
 * Logger.
 */
package app.di;

import logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoggerProvider implements Factory<Logger> {
  public static Logger provideLogger(AnalyticsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLogger());
  }
}
