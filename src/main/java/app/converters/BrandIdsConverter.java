package app.converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter for lists of int ids (brand ids, discount card ids), stored as text with
 * the ids joined by '#'. The list read back holds Integers, as the models' List<Int> expects.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BrandIdsConverter {

    public String fromList(List<?> ids) {
        return IdListText.join(ids);
    }

    public List toList(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String part : IdListText.parts(text)) {
            ids.add(Integer.valueOf(part));
        }
        return ids;
    }

    public String encode(List<?> ids) {
        return fromList(ids);
    }

    public List decode(String text) {
        return toList(text);
    }

    public String idsToString(List<?> ids) {
        return fromList(ids);
    }

    public List stringToIds(String text) {
        return toList(text);
    }
}
