package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.TorrevexError;

/**
 * Keeps only the message of a TorrevexError. Every other field of the error is dropped.
 */
final class ErrorMessageMapper extends Lambda implements Function1 {

    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public final String invoke(TorrevexError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getMessage();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((TorrevexError) o);
    }

    ErrorMessageMapper() {
        super(1);
    }
}
