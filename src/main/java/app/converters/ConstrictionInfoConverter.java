package app.converters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

/** Room type converter for a connection's list of constriction notes, stored as a JSON array. */
public final class ConstrictionInfoConverter {
    private final Gson gson = new Gson();

    public String fromConstrictionInfo(List<String> info) {
        return gson.toJson(info != null ? info : new ArrayList<String>());
    }

    public List<String> toConstrictionInfo(String text) {
        String[] items = text != null ? gson.fromJson(text, String[].class) : null;
        return items != null ? new ArrayList<>(Arrays.asList(items)) : new ArrayList<String>();
    }
}
