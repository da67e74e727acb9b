/*
 * Dagger factory that builds an ErrorMapperImpl from a Gson provider. get pulls a Gson on every
 * call and constructs a new mapper through newInstance, while create only wraps the provider.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ErrorMapperImpl_Factory implements Factory<ErrorMapperImpl> {
    private final Provider<Gson> provider;

    public ErrorMapperImpl_Factory(Provider<Gson> provider) {
        this.provider = provider;
    }

    public static ErrorMapperImpl_Factory create(Provider<Gson> provider) {
        return new ErrorMapperImpl_Factory(provider);
    }

    public static ErrorMapperImpl newInstance(Gson gson) {
        return new ErrorMapperImpl(gson);
    }

    @Override
    public ErrorMapperImpl get() {
        return newInstance(provider.get());
    }
}
