/*
 * Supplies a DeepLinkParser by passing a DeepLinkResolver from the held provider to
 * AppModule.provideDeepLinkResolver and rejecting a null result.
 */
package app.di;

import app.links.DeepLinkParser;
import app.ui.DeepLinkResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentGatewayProvider implements Factory<DeepLinkParser> {
    private final AppModule module;
    private final Provider<DeepLinkResolver> provider;

    public PaymentGatewayProvider(AppModule module, Provider<DeepLinkResolver> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PaymentGatewayProvider create(AppModule module, Provider<DeepLinkResolver> provider) {
        return new PaymentGatewayProvider(module, provider);
    }

    /**
     * Static counterpart of get; throws NullPointerException if the module returns null.
     */
    public static DeepLinkParser providePaymentGateway(AppModule module, DeepLinkResolver deepLinkResolver) {
        return (DeepLinkParser) Preconditions.checkNotNullFromProvides(module.provideDeepLinkResolver(deepLinkResolver));
    }

    @Override
    public DeepLinkParser get() {
        // Requests a new resolver from the provider on each call; nothing is cached here.
        return providePaymentGateway(this.module, this.provider.get());
    }
}
