package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's reference data (timetable.json, a class-path resource next to this class) and the
 * connection search over it. Every line runs every day; a run is one train of a line on one date.
 */
final class Timetable {
    final JsonObject data;
    final Map<Long, JsonObject> stations = new LinkedHashMap<>();
    final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    final Map<Integer, JsonObject> carriers = new LinkedHashMap<>();
    final Map<Integer, JsonObject> discounts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tariffs = new LinkedHashMap<>();
    final List<Line> lines = new ArrayList<>();

    static final class Line {
        int id, brandId, nrBase, dwell;
        String name;
        List<Integer> attributes = new ArrayList<>();
        List<JsonObject> stops = new ArrayList<>();
        JsonObject forward, backward;
    }

    static final class StopTime {
        long station;
        int km;
        LocalDateTime arr, dep;
        String platform, track;
    }

    /** One train of a line on one date. */
    static final class Run {
        Line line;
        boolean back;
        int index;
        LocalDate date;
        String trainNr;
        List<StopTime> stops = new ArrayList<>();

        String key() { return line.id + (back ? "b" : "f") + index + "@" + date; }
        long trainId() { return line.id * 100000L + (back ? 50000 : 0) + index * 1000L + date.getDayOfYear(); }
        int indexOf(long station) {
            for (int i = 0; i < stops.size(); i++) if (stops.get(i).station == station) return i;
            return -1;
        }
    }

    /** Part of a run, from stop index 'from' to stop index 'to'. */
    record Leg(Run run, int from, int to) {
        StopTime a() { return run.stops.get(from); }
        StopTime b() { return run.stops.get(to); }
        LocalDateTime dep() { return a().dep; }
        LocalDateTime arr() { return b().arr; }
        int km() { return b().km - a().km; }
    }

    record Journey(List<Leg> legs) {
        LocalDateTime dep() { return legs.get(0).dep(); }
        LocalDateTime arr() { return legs.get(legs.size() - 1).arr(); }
        int km() { return legs.stream().mapToInt(Leg::km).sum(); }
        int changes() { return legs.size() - 1; }
        long from() { return legs.get(0).a().station; }
        long to() { return legs.get(legs.size() - 1).b().station; }
        String key() {
            StringBuilder sb = new StringBuilder();
            for (Leg l : legs) sb.append(l.run.key()).append(':').append(l.from).append('-').append(l.to).append('|');
            return sb.toString();
        }
        boolean passes(long station) {
            for (Leg l : legs) for (int i = l.from; i <= l.to; i++) if (l.run.stops.get(i).station == station) return true;
            return false;
        }
    }

    Timetable(String resource) {
        // Class-path resource first; else the file in this source tree (build tools copy no data files from a source root).
        java.nio.file.Path file = java.nio.file.Path.of(System.getProperty("stubs.backend.timetable", "stubs/backend/src/stubs/backend/" + resource));
        try (InputStream in = Timetable.class.getResourceAsStream(resource) != null ? Timetable.class.getResourceAsStream(resource)
                : java.nio.file.Files.exists(file) ? java.nio.file.Files.newInputStream(file) : null) {
            if (in == null) throw new IllegalStateException("timetable data missing: class-path " + resource + " or file " + file.toAbsolutePath());
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : data.getAsJsonArray("stations")) stations.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        index("brands", brands);
        index("carriers", carriers);
        index("discounts", discounts);
        index("tariffs", tariffs);
        for (JsonElement e : data.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject();
            Line l = new Line();
            l.id = o.get("id").getAsInt();
            l.brandId = o.get("brand_id").getAsInt();
            l.nrBase = o.get("train_nr_base").getAsInt();
            l.dwell = o.get("dwell").getAsInt();
            l.name = o.get("name").getAsString();
            for (JsonElement a : o.getAsJsonArray("attributes")) l.attributes.add(a.getAsInt());
            for (JsonElement s : o.getAsJsonArray("stops")) l.stops.add(s.getAsJsonObject());
            l.forward = o.getAsJsonObject("forward");
            l.backward = o.getAsJsonObject("backward");
            lines.add(l);
        }
    }

    private void index(String name, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(name)) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    int num(String key, int dflt) { return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsInt() : dflt; }

    JsonObject stationBySlugOrId(String s) {
        if (s == null) return null;
        for (JsonObject st : stations.values())
            if (st.get("name_slug").getAsString().equalsIgnoreCase(s) || st.get("id").getAsString().equals(s)
                    || st.get("name").getAsString().equalsIgnoreCase(s)) return st;
        return null;
    }

    String stationName(long id) { JsonObject s = stations.get(id); return s == null ? "?" : s.get("name").getAsString(); }

    JsonObject brandOf(Run r) { return brands.get(r.line.brandId); }

    /** All runs of all lines on the given date, both directions. */
    List<Run> runs(LocalDate date) {
        List<Run> out = new ArrayList<>();
        for (Line l : lines) {
            for (int dir = 0; dir < 2; dir++) {
                JsonObject sched = dir == 0 ? l.forward : l.backward;
                LocalTime first = LocalTime.parse(sched.get("first").getAsString());
                int every = sched.get("every").getAsInt(), count = sched.get("count").getAsInt();
                List<JsonObject> stops = new ArrayList<>(l.stops);
                int totalMin = stops.get(stops.size() - 1).get("min").getAsInt();
                int totalKm = stops.get(stops.size() - 1).get("km").getAsInt();
                if (dir == 1) java.util.Collections.reverse(stops);
                for (int i = 0; i < count; i++) {
                    Run r = new Run();
                    r.line = l; r.back = dir == 1; r.index = i; r.date = date;
                    r.trainNr = String.valueOf(l.nrBase + dir + 2 * i);
                    LocalDateTime start = date.atTime(first).plusMinutes((long) every * i);
                    for (int k = 0; k < stops.size(); k++) {
                        JsonObject s = stops.get(k);
                        StopTime st = new StopTime();
                        st.station = s.get("station_id").getAsLong();
                        int min = s.get("min").getAsInt(), km = s.get("km").getAsInt();
                        st.km = dir == 0 ? km : totalKm - km;
                        st.arr = start.plusMinutes(dir == 0 ? min : totalMin - min);
                        st.dep = (k == 0 || k == stops.size() - 1) ? st.arr : st.arr.plusMinutes(l.dwell);
                        st.platform = s.get("platform").getAsString();
                        st.track = s.get("track").getAsString();
                        r.stops.add(st);
                    }
                    out.add(r);
                }
            }
        }
        return out;
    }

    Run findRun(String key) {
        LocalDate date = LocalDate.parse(key.substring(key.indexOf('@') + 1));
        for (Run r : runs(date)) if (r.key().equals(key)) return r;
        return null;
    }

    /** Rebuilds a journey from its key; null when the key does not describe one. */
    Journey journey(String key) {
        List<Leg> legs = new ArrayList<>();
        for (String part : key.split("\\|")) {
            if (part.isEmpty()) continue;
            int c = part.lastIndexOf(':');
            Run r = findRun(part.substring(0, c));
            String[] ft = part.substring(c + 1).split("-");
            if (r == null) return null;
            legs.add(new Leg(r, Integer.parseInt(ft[0]), Integer.parseInt(ft[1])));
        }
        return legs.isEmpty() ? null : new Journey(legs);
    }

    /** Direct and one-change journeys from 'from' to 'to' over the runs of the given dates. */
    List<Journey> journeys(long from, long to, LocalDate firstDate, LocalDate lastDate, boolean onlyDirect) {
        List<Run> runs = new ArrayList<>();
        for (LocalDate d = firstDate; !d.isAfter(lastDate); d = d.plusDays(1)) runs.addAll(runs(d));
        int minChange = num("min_change_minutes", 5), maxChange = num("max_change_minutes", 240);
        List<Journey> out = new ArrayList<>();
        for (Run r1 : runs) {
            int i = r1.indexOf(from);
            if (i < 0) continue;
            int j = r1.indexOf(to);
            if (j > i) { out.add(new Journey(List.of(new Leg(r1, i, j)))); continue; }
            if (onlyDirect) continue;
            for (int k = i + 1; k < r1.stops.size(); k++) {
                StopTime x = r1.stops.get(k);
                for (Run r2 : runs) {
                    if (r2 == r1 || r2.line == r1.line) continue;
                    int a = r2.indexOf(x.station), b = r2.indexOf(to);
                    if (a < 0 || b <= a || r2.indexOf(from) >= 0 && r2.indexOf(from) < a) continue;
                    LocalDateTime dep = r2.stops.get(a).dep;
                    if (dep.isBefore(x.arr.plusMinutes(minChange)) || dep.isAfter(x.arr.plusMinutes(maxChange))) continue;
                    out.add(new Journey(List.of(new Leg(r1, i, k), new Leg(r2, a, b))));
                }
            }
        }
        return dropDominated(out);
    }

    /** Keeps only journeys that no other journey beats (leaves no earlier, arrives no later, fewer changes). */
    private static List<Journey> dropDominated(List<Journey> all) {
        List<Journey> keep = new ArrayList<>();
        for (Journey a : all) {
            boolean dominated = false;
            for (Journey b : all) {
                if (a == b) continue;
                boolean noWorse = !b.dep().isBefore(a.dep()) && !b.arr().isAfter(a.arr()) && b.changes() <= a.changes();
                boolean better = b.dep().isAfter(a.dep()) || b.arr().isBefore(a.arr()) || b.changes() < a.changes();
                if (noWorse && (better || b.key().compareTo(a.key()) < 0)) { dominated = true; break; }
            }
            if (!dominated) keep.add(a);
        }
        keep.sort(Comparator.comparing(Journey::dep).thenComparing(Journey::arr));
        return keep;
    }

    /** Brand ids of the trains a journey uses. */
    static Set<Integer> brandIds(Journey j) {
        Set<Integer> s = new HashSet<>();
        for (Leg l : j.legs()) s.add(l.run.line.brandId);
        return s;
    }
}
