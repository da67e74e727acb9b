/*
 * Immutable pair of a non-null name and a boolean flag with value equality: two instances are
 * equal only when both name and flag match. hashCode combines the same two fields, so equal
 * instances always hash alike.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    private final String name;
    private final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        return Intrinsics.areEqual(this.name, gateKeeper.name) && this.value == gateKeeper.value;
    }

    public int hashCode() {
        // Example: name "a" hashes to 97, so a true flag gives 97*31+1 = 3008 and a false flag
        // gives 3007.
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
