/*
 * Converts the untyped result array from Single.zip in OrderRoutesRepository into a typed list,
 * keeping array order.
 */
package pl.torrevex.data.local.repositories;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps only the String values of the zipped results.
 */
final class StringArrayFilter extends Lambda<List<? extends String>> implements Function1<Object[], List<? extends String>> {
    public static final StringArrayFilter instance = new StringArrayFilter();

    StringArrayFilter() {
        super(1);
    }

    public final List<String> filterStrings(Object[] objects) {
        List arrayList = new ArrayList();
        for (Object obj : objects) {
            // The instanceof test also rejects null; for example, an array holding a label and the
            // Integer 5 yields a list holding only the label.
            String value = obj instanceof String ? (String) obj : null;
            if (value != null) {
                arrayList.add(value);
            }
        }

        return arrayList;
    }

    @Override
    public List<? extends String> invoke(Object[] objArr) {
        return filterStrings(objArr);
    }
}
