/*
 * Produces a DistanceCalculator by handing a StationDistanceCalculator from its provider to
 * AppModule.provideLocationDistanceProvider. The factory keeps only the module and the provider it
 * was built with.
 */
package app.di;

import app.links.DistanceCalculator;
import app.ui.StationDistanceCalculator;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<DistanceCalculator> {
  private final AppModule module;

  /**
   * Queried on every get(), so what the module receives depends on how this provider is bound.
   */
  private final Provider<StationDistanceCalculator> stationDistanceCalculatorProvider;

  public ConfigFactory(AppModule module,
      Provider<StationDistanceCalculator> stationDistanceCalculatorProvider) {
    this.module = module;
    this.stationDistanceCalculatorProvider = stationDistanceCalculatorProvider;
  }

  @Override
  public DistanceCalculator get() {
    return provideConfig(module, stationDistanceCalculatorProvider.get());
  }

  public static ConfigFactory create(AppModule module,
      Provider<StationDistanceCalculator> stationDistanceCalculatorProvider) {
    return new ConfigFactory(module, stationDistanceCalculatorProvider);
  }

  /**
   * Static route for callers with a StationDistanceCalculator in hand. A null from the module
   * throws NullPointerException instead of being returned.
   */
  public static DistanceCalculator provideConfig(AppModule instance,
      StationDistanceCalculator stationDistanceCalculator) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDistanceProvider(stationDistanceCalculator));
  }
}
