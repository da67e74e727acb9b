/*
 * Abstract StationDao base with a static helper returning Collections.emptyList().
 */
package app.catalog;

import java.util.Collections;
import java.util.List;

public abstract class StationDaoDefaults implements StationDao {
    public static List emptyList() {
        return Collections.emptyList();
    }
}
