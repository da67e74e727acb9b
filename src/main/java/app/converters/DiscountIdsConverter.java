package app.converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter for lists of long ids (via stations, dependent discounts, ticket ids, train
 * attributes), stored as text with the ids joined by '#'. An empty list is stored as "".
 */
public final class DiscountIdsConverter {

    public String fromViaStationIds(List<?> ids) {
        return IdListText.join(ids);
    }

    public List<Long> toViaStationIds(String text) {
        List<Long> ids = new ArrayList<>();
        for (String part : IdListText.parts(text)) {
            ids.add(Long.valueOf(part));
        }
        return ids;
    }

    public String idsToString(List<?> ids) {
        return fromViaStationIds(ids);
    }

    public List<Long> stringToIds(String text) {
        return toViaStationIds(text);
    }

    public String encode(List<?> ids) {
        return fromViaStationIds(ids);
    }

    public List<Long> decode(String text) {
        return toViaStationIds(text);
    }

    public String fromList(List<?> ids) {
        return fromViaStationIds(ids);
    }

    public List<Long> toList(String text) {
        return toViaStationIds(text);
    }
}
