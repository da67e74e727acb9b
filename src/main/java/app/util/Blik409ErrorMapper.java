/*
 * Declares one conversion from any Throwable to a Blik409Error value.
 */
package app.util;

import pl.torrevex.domain.model.Blik409Error;

public interface Blik409ErrorMapper {
    Blik409Error toBlik409Error(Throwable th);
}
