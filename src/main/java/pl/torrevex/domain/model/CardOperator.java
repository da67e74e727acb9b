/*
 * Maps numeric ids to a fixed set of card operators. The lookup scans the constants in declaration
 * order and returns the first whose id matches. The static getById hands the call to the Companion
 * singleton, so both entry points give the same answer. An id with no match resolves to UNKNOWN,
 * never to null.
 */
package pl.torrevex.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public enum CardOperator implements Serializable {
    P24(2),
    E_SERVICE(5),
    UNKNOWN(-1);

    public static EnumEntries<CardOperator> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<CardOperator> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);
    /**
     * The id is a long. The int literals in the constant list widen to it.
     */
    private final long id;

    public final long getId() {
        return this.id;
    }

    // Kotlin callers reach the lookup as CardOperator.getById.
    public static CardOperator getById(long id) {
        return Companion.getById(id);
    }

    CardOperator(long id) {
        this.id = id;
    }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

            // Falls back to UNKNOWN when no operator has the given id.
            public final CardOperator getById(long id) {
                int index;
                CardOperator element;
                // values() returns a new array copy on each call, so every lookup allocates one.
                CardOperator[] operators = CardOperator.values();
                CardOperator cardOperator = null;
                index = 0;
                int length = operators.length;
                while (true) {
                    if (index < length) {
                        element = operators[index];
                        // The ids are distinct, so at most one constant can match. getById(5)
                        // stops at E_SERVICE, getById(-1) matches UNKNOWN directly, and getById(3)
                        // runs off the end and falls back.
                        if (element.getId() != id) {
                            index++;
                        } else {
                            cardOperator = element;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return cardOperator == null ? CardOperator.UNKNOWN : cardOperator;
            }
        }
}
