/*
 * Adapts ClientFactory2 to Dagger's Factory interface. get() asks the wrapped factory for a
 * Period, which is a new OneDayPeriod each time, and rejects a null result.
 */
package app.di;

import app.period.Period;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProviderFactory implements Factory {

    private final ClientFactory2 clientFactory;

    public ClientProviderFactory(ClientFactory2 clientFactory) {
        this.clientFactory = clientFactory;
    }

    public static ClientProviderFactory create(ClientFactory2 clientFactory) {
        return new ClientProviderFactory(clientFactory);
    }

    /**
     * Static, so it runs without a factory instance.
     */
    public static Period provideClient(ClientFactory2 clientFactory) {
        return (Period) Preconditions.checkNotNull(clientFactory.createClient());
    }

    @Override
    public Period get() {
        return provideClient(this.clientFactory);
    }
}
