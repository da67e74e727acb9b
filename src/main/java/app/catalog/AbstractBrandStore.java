/*
 * Abstract BrandStoreContract base that only offers a static accessor for an immutable empty list.
 */
package app.catalog;

import java.util.Collections;
import java.util.List;

public abstract class AbstractBrandStore implements BrandStoreContract {
    public static List<Object> emptyList() {
        return Collections.emptyList();
    }
}
