package enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesSerialized implements Serializable {

    private static final EnumEntriesSerialized.Companion companion = new EnumEntriesSerialized.Companion(null);

    private static final long serialVersionUID = 0L;

    private final Class enumClass;

    public EnumEntriesSerialized(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        // Only the element class is kept, and the list is rebuilt from it on read.
        Class<?> componentType = enumArr.getClass().getComponentType();
        Intrinsics.checkNotNull(componentType);
        this.enumClass = componentType;
    }

    private final Object readResolve() {
        // The constants come from the class as it is at read time, in declaration order.
        Object[] enumConstants = this.enumClass.getEnumConstants();
        Intrinsics.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");
        return EnumEntriesKt.enumEntries((Enum[]) enumConstants);
    }

    private static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
