package enums;

import L4.g_2;
import L4.m_2;

import java.io.Serializable;

public final class EnumEntriesSerialized implements Serializable {

    private static final EnumEntriesSerialized.Companion companion = new EnumEntriesSerialized.Companion(null);

    private static final long serialVersionUID = 0L;

    private final Class enumClass;

    public EnumEntriesSerialized(Enum[] enumArr) {
        m_2.g(enumArr, "entries");
        // Only the element class is kept, and the list is rebuilt from it on read.
        Class<?> componentType = enumArr.getClass().getComponentType();
        m_2.d(componentType);
        this.enumClass = componentType;
    }

    private final Object readResolve() {
        // The constants come from the class as it is at read time, in declaration order.
        Object[] enumConstants = this.enumClass.getEnumConstants();
        m_2.f(enumConstants, "getEnumConstants(...)");
        return EnumEntriesKt.enumEntries((Enum[]) enumConstants);
    }

    private static final class Companion {
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
