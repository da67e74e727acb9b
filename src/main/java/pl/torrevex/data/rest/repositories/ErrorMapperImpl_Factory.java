package pl.torrevex.data.rest.repositories;

import X3.c_2;

import com.google.gson.Gson;

import w4.a_2;

/**
 * Builds an ErrorMapperImpl from a Gson provider.
 */
public final class ErrorMapperImpl_Factory implements c_2<ErrorMapperImpl> {
    private final a_2<Gson> provider;

    public ErrorMapperImpl_Factory(a_2<Gson> provider) {
        this.provider = provider;
    }

    public static ErrorMapperImpl_Factory create(a_2<Gson> provider) {
        return new ErrorMapperImpl_Factory(provider);
    }

    public static ErrorMapperImpl newInstance(Gson gson) {
        return new ErrorMapperImpl(gson);
    }

    /**
     * The provider is asked on every call and a new mapper is built each time.
     */
    @Override
    public ErrorMapperImpl get() {
        return newInstance(provider.get());
    }
}
