package app.converters;

import java.util.ArrayList;
import java.util.List;

/** Id lists kept in one TEXT column: the ids joined by '#', the form the favourite queries bind. */
final class IdListText {
    private IdListText() {
    }

    static String join(List<?> ids) {
        StringBuilder text = new StringBuilder();
        if (ids != null) {
            for (Object id : ids) {
                if (text.length() > 0) {
                    text.append('#');
                }
                text.append(id);
            }
        }
        return text.toString();
    }

    static List<String> parts(String text) {
        List<String> parts = new ArrayList<>();
        if (text != null) {
            for (String part : text.split("#")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }
}
