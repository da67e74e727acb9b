package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.SelectedCardOperatorJson;
import pl.torrevex.domain.model.SelectedCardOperator;

final class SelectedCardOperatorMapper extends Lambda implements Function1 {
    public static final SelectedCardOperatorMapper INSTANCE = new SelectedCardOperatorMapper();

    SelectedCardOperatorMapper() {
        super(1);
    }

    public final SelectedCardOperator toSelectedCardOperator(SelectedCardOperatorJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toSelectedCardOperator((SelectedCardOperatorJson) obj);
    }
}
