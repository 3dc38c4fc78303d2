package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's REST server: the data files of stubs/server/data and the
 * answers computed from them. A text in the data is an object keyed by language ("ar", "en",
 * "ku"); answers carry the requested language's text (then "en", then "ar").
 */
final class StubData {
    private static final String[] PALETTE = {"1e88e5", "43a047", "e53935", "fb8c00", "8e24aa",
            "00897b", "6d4c41", "3949ab", "c0ca33", "d81b60"};

    final List<String> langs = new ArrayList<>();
    private final JsonObject basics, words, hajj, tawaf, places;
    private final Map<String, JsonArray> lists = new HashMap<>();

    StubData(File dir) throws IOException {
        basics = read(dir, "basics.json").getAsJsonObject();
        words = read(dir, "words.json").getAsJsonObject();
        hajj = read(dir, "hajj.json").getAsJsonObject();
        tawaf = read(dir, "tawaf.json").getAsJsonObject();
        places = read(dir, "places.json").getAsJsonObject();
        lists.put("news-items", read(dir, "news.json").getAsJsonArray());
        lists.put("fatwas", read(dir, "fatwas.json").getAsJsonArray());
        lists.put("hadiths", read(dir, "hadiths.json").getAsJsonArray());
        lists.put("health-items", read(dir, "health.json").getAsJsonArray());
        lists.put("invocations", read(dir, "invocations.json").getAsJsonArray());
        lists.put("faq", read(dir, "faq.json").getAsJsonArray());
        for (JsonElement l : basics.getAsJsonArray("languages")) {
            langs.add(l.getAsJsonObject().get("key").getAsString());
        }
    }

    private static JsonElement read(File dir, String name) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        }
    }

    boolean isPaged(String section) {
        return lists.containsKey(section) && !"faq".equals(section);
    }

    /** The first served language named by the Accept-Language header, else by the lang parameter, else "ar". */
    String lang(String header, String param) {
        for (String s : new String[]{header, param}) {
            String l = s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
            if (l.length() >= 2 && langs.contains(l.substring(0, 2))) return l.substring(0, 2);
        }
        return "ar";
    }

    /** A copy of e with every language-keyed object replaced by the text for lang. */
    JsonElement loc(JsonElement e, String lang) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return e == null ? JsonNull.INSTANCE : e;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(loc(x, lang));
            return a;
        }
        JsonObject o = e.getAsJsonObject();
        boolean text = o.size() > 0;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) text &= langs.contains(m.getKey());
        if (text) return loc(o.has(lang) ? o.get(lang) : o.has("en") ? o.get("en") : o.get("ar"), lang);
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> m : o.entrySet()) r.add(m.getKey(), loc(m.getValue(), lang));
        return r;
    }

    String text(JsonElement e, String lang) {
        return loc(e, lang).getAsString();
    }

    String msg(String key, String lang, Object... args) {
        return String.format(text(basics.getAsJsonObject("messages").get(key), lang), args);
    }

    String field(String name, String lang) {
        JsonElement f = basics.getAsJsonObject("fields").get(name);
        return f == null ? name : text(f, lang);
    }

    List<String> enquiryRequired() {
        List<String> r = new ArrayList<>();
        for (JsonElement e : basics.getAsJsonArray("enquiry_required")) r.add(e.getAsString());
        return r;
    }

    boolean isEnquiryType(String id) {
        for (JsonElement t : basics.getAsJsonArray("enquiry_types")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id.trim())) return true;
        }
        return false;
    }

    /** A placeholder picture: its conversions point at PNGs that the stand-in draws itself. */
    static JsonObject image(String base, String name, String color) {
        String c = color != null ? color : PALETTE[(name.hashCode() & 0x7fffffff) % PALETTE.length];
        JsonObject conv = new JsonObject();
        String[] sizes = {"small", "64", "medium", "128", "large", "256"};
        for (int i = 0; i < sizes.length; i += 2) {
            JsonObject u = new JsonObject();
            u.addProperty("url", base + "media/" + name + "_" + c + "_" + sizes[i + 1] + ".png");
            conv.add(sizes[i], u);
        }
        JsonObject img = new JsonObject();
        img.addProperty("file_name", name + ".png");
        img.add("conversions", conv);
        return img;
    }

    static LocalDate today() {
        String d = System.getProperty("stubserver.date");
        return d == null ? LocalDate.now() : LocalDate.parse(d);
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        return o;
    }

    JsonObject basics(String lang, String base) {
        JsonObject out = ok();
        out.add("languages", basics.get("languages"));
        JsonArray tr = new JsonArray();
        for (Map.Entry<String, JsonElement> w : words.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", w.getKey());
            o.addProperty("value", text(w.getValue(), lang));
            tr.add(o);
        }
        out.add("translations", tr);
        for (String k : new String[]{"hospitals", "about_app", "emergency_phones", "fatwa_categories",
                "notification_areas", "news_categories", "hadith_categories", "channels", "enquiry_types",
                "health_guide_categories", "twaff_minsk", "saee_minsk"}) {
            out.add(k, loc(basics.get(k), lang));
        }
        out.add("facility_types", facilityTypes(lang, base));
        out.add("today_minsk", todayMinsk(lang));
        return out;
    }

    private JsonArray facilityTypes(String lang, String base) {
        JsonArray a = new JsonArray();
        for (JsonElement e : basics.getAsJsonArray("facility_types")) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("name", loc(t.get("name"), lang));
            o.add("icon", image(base, "icon-" + t.get("id").getAsInt(), t.get("color").getAsString()));
            a.add(o);
        }
        return a;
    }

    /** The rite of today's Hijri date: a day of Hajj in Dhu al-Hijjah, else the entry "0" (Umrah). */
    private JsonElement todayMinsk(String lang) {
        HijrahDate h = HijrahDate.from(today());
        String day = String.valueOf(h.get(ChronoField.DAY_OF_MONTH));
        JsonObject all = basics.getAsJsonObject("today_minsk");
        JsonElement pick = all.get("0");
        for (Map.Entry<String, JsonElement> m : all.entrySet()) {
            if (h.get(ChronoField.MONTH_OF_YEAR) == 12 && Arrays.asList(m.getKey().split(",")).contains(day)) {
                pick = m.getValue();
            }
        }
        return loc(pick, lang);
    }

    /** One page of a list, filtered by category_id, with Laravel-style links and meta. */
    JsonObject page(String section, Map<String, String> q, String lang, String base, String path) {
        String cat = q.get("category_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : lists.get(section)) {
            JsonObject o = e.getAsJsonObject();
            if (cat == null || cat.isEmpty() || (o.has("category_id") && o.get("category_id").getAsString().equals(cat))) {
                items.add(o);
            }
        }
        if (section.equals("news-items")) {
            Collections.sort(items, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return a.get("ago").getAsInt() - b.get("ago").getAsInt();
                }
            });
        }
        int per = Math.min(100, Math.max(1, number(q.get("perpage"), 10)));
        int page = Math.max(1, number(q.get("page"), 1));
        int total = items.size(), last = Math.max(1, (total + per - 1) / per);
        int from = (page - 1) * per, to = Math.min(total, page * per);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(item(section, items.get(i), lang, base));
        String link = base + path.substring(1) + "?perpage=" + per
                + (cat == null || cat.isEmpty() ? "" : "&category_id=" + enc(cat)) + "&page=";
        JsonObject links = new JsonObject();
        links.addProperty("first", link + 1);
        links.addProperty("last", link + last);
        links.addProperty("prev", page > 1 ? link + (page - 1) : null);
        links.addProperty("next", page < last ? link + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("from", from < to ? from + 1 : null);
        meta.addProperty("to", from < to ? to : null);
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", per);
        meta.addProperty("total", total);
        meta.addProperty("path", base + path.substring(1));
        JsonObject out = ok();
        out.add("data", data);
        out.add("links", links);
        out.add("meta", meta);
        return out;
    }

    private JsonObject item(String section, JsonObject o, String lang, String base) {
        JsonObject r = loc(o, lang).getAsJsonObject();
        int id = o.get("id").getAsInt();
        if (section.equals("news-items")) {
            r.addProperty("created_at", today().minusDays(r.remove("ago").getAsInt()).toString());
            r.add("image", image(base, "news-" + id, null));
        } else if (section.equals("invocations")) {
            r.remove("dua");
            r.remove("meaning");
            r.addProperty("text", dua(id, lang, "\n\n"));
            JsonObject audio = new JsonObject();
            audio.addProperty("url", base + "media/dua-" + id + ".wav");
            boolean has = !r.has("audio") || r.remove("audio").getAsBoolean();
            r.add("audio", has ? audio : JsonNull.INSTANCE);
        }
        return r;
    }

    /** A supplication of invocations.json: the Arabic text, followed by its meaning outside Arabic. */
    private String dua(int id, String lang, String sep) {
        for (JsonElement e : lists.get("invocations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id) {
                String d = o.get("dua").getAsString();
                return lang.equals("ar") || !o.has("meaning") ? d : d + sep + text(o.get("meaning"), lang);
            }
        }
        return "";
    }

    JsonObject faq(String lang) {
        JsonArray data = new JsonArray();
        JsonArray all = lists.get("faq");
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = loc(all.get(i), lang).getAsJsonObject();
            o.addProperty("id", i + 1);
            data.add(o);
        }
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    JsonObject landmarks(String lang, String base) {
        JsonArray types = facilityTypes(lang, base), data = new JsonArray();
        for (JsonElement e : places.getAsJsonArray("landmarks")) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            int id = l.get("id").getAsInt();
            o.addProperty("id", id);
            o.add("name", loc(l.get("name"), lang));
            o.addProperty("latitude", l.get("lat").getAsString());
            o.addProperty("longitude", l.get("lng").getAsString());
            o.add("image", image(base, "landmark-" + id, null));
            JsonArray facilities = new JsonArray();
            Map<Integer, Integer> count = new HashMap<>();
            JsonArray fs = l.getAsJsonArray("facilities");
            for (int i = 0; i < fs.size(); i++) {
                JsonArray f = fs.get(i).getAsJsonArray();
                int type = f.get(0).getAsInt();
                count.put(type, count.containsKey(type) ? count.get(type) + 1 : 1);
                JsonObject t = null;
                for (JsonElement x : types) if (x.getAsJsonObject().get("id").getAsInt() == type) t = x.getAsJsonObject();
                JsonObject fo = new JsonObject();
                fo.addProperty("id", id * 100 + i + 1);
                fo.addProperty("name", t.get("name").getAsString() + " " + count.get(type));
                fo.addProperty("latitude", f.get(1).getAsString());
                fo.addProperty("longitude", f.get(2).getAsString());
                fo.add("facility_type", t);
                facilities.add(fo);
            }
            o.add("facilities", facilities);
            data.add(o);
        }
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    JsonObject congestion(String lang, String base) {
        JsonObject statuses = places.getAsJsonObject("statuses");
        JsonArray data = new JsonArray();
        for (JsonElement e : places.getAsJsonArray("congestion")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", c.get("id"));
            o.addProperty("name", text(words.get(c.get("word").getAsString()), lang));
            o.add("image", image(base, "congestion-" + c.get("id").getAsInt(), null));
            JsonArray areas = new JsonArray();
            JsonArray as = c.getAsJsonArray("areas");
            for (int i = 0; i < as.size(); i++) {
                JsonArray a = as.get(i).getAsJsonArray();
                JsonObject area = new JsonObject(), status = new JsonObject();
                area.addProperty("id", i + 1);
                area.addProperty("name", text(words.get(a.get(0).getAsString()), lang));
                status.add("id", a.get(1));
                status.addProperty("name", text(statuses.get(a.get(1).getAsString()), lang));
                area.add("status", status);
                areas.add(area);
            }
            o.add("areas", areas);
            data.add(o);
        }
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    JsonObject tawaffTrips(String lang, String base) {
        JsonObject out = ok();
        for (String k : new String[]{"tawaff", "saee"}) {
            JsonArray rounds = tawaf.getAsJsonArray(k), a = new JsonArray();
            for (int i = 0; i < rounds.size(); i++) {
                JsonObject r = rounds.get(i).getAsJsonObject(), o = new JsonObject(), audio = new JsonObject();
                o.addProperty("step", String.format(text(tawaf.getAsJsonObject("step").get(k), lang), i + 1));
                o.add("minsk", loc(r.get("minsk"), lang));
                o.addProperty("invocation", dua(r.get("dua").getAsInt(), lang, "<br><br>"));
                audio.addProperty("url", base + "media/" + k + "-" + (i + 1) + ".wav");
                o.add("audio", audio);
                a.add(o);
            }
            out.add(k, a);
        }
        return out;
    }

    /** The three kinds of Hajj (Ifrad, Qiran, Tamattu'), each a list of days of grouped steps. */
    JsonObject hajj(String lang, String base) {
        JsonArray data = new JsonArray();
        for (JsonElement e : hajj.getAsJsonArray("hajj")) {
            JsonObject k = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", k.get("id"));
            o.addProperty("name", text(words.get(k.get("word").getAsString()), lang));
            o.add("steps", days(k.getAsJsonArray("days"), lang, base));
            data.add(o);
        }
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    JsonObject umrah(String lang, String base) {
        JsonObject out = ok();
        out.add("data", days(hajj.getAsJsonArray("umrah"), lang, base));
        return out;
    }

    private JsonArray days(JsonArray days, String lang, String base) {
        JsonArray a = new JsonArray();
        for (int d = 0; d < days.size(); d++) {
            JsonArray day = days.get(d).getAsJsonArray(), groups = new JsonArray();
            for (JsonElement g : day.get(1).getAsJsonArray()) {
                JsonArray group = new JsonArray();
                for (JsonElement id : g.getAsJsonArray()) group.add(step(id.getAsInt(), lang, base));
                groups.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", d + 1);
            o.addProperty("name", text(hajj.getAsJsonObject("days").get(day.get(0).getAsString()), lang));
            o.add("steps", groups);
            a.add(o);
        }
        return a;
    }

    private JsonObject step(int id, String lang, String base) {
        JsonObject s = hajj.getAsJsonObject("steps").getAsJsonObject(String.valueOf(id));
        JsonObject o = loc(s, lang).getAsJsonObject();
        o.remove("dua");
        o.addProperty("id", id);
        o.addProperty("invocation", s.has("dua") ? dua(s.get("dua").getAsInt(), lang, "<br><br>") : text(hajj.get("none"), lang));
        o.add("cover", image(base, "step-" + id, null));
        o.add("image", image(base, "step-" + id + "-i", null));
        return o;
    }

    /** Nominatim-style reverse geocoding: the gazetteer's place nearest to lat/lon. */
    JsonObject reverse(Map<String, String> q, String lang) {
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 400);
            err.addProperty("error", "lat and lon are required numbers");
            return err;
        }
        JsonArray g = places.getAsJsonArray("gazetteer");
        // Unlike Nominatim, which searches its map data and can answer that nothing was found,
        // this always returns the gazetteer entry nearest by great-circle distance (Earth diameter
        // 12742 km), however far away it is; an empty gazetteer gives an index error, which the
        // server answers with a 500.
        int best = 0;
        double bestKm = Double.MAX_VALUE;
        for (int i = 0; i < g.size(); i++) {
            JsonObject p = g.get(i).getAsJsonObject();
            double km = km(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = i;
            }
        }
        JsonObject p = g.get(best).getAsJsonObject(), address = new JsonObject(), out = new JsonObject();
        String name = text(p.get("name"), lang), cc = p.get("country").getAsString();
        String region = text(places.getAsJsonObject("regions").get(p.get("region").getAsString()), lang);
        String country = text(places.getAsJsonObject("countries").get(cc), lang);
        address.addProperty("state", name);
        address.addProperty("region", region);
        address.addProperty("country", country);
        address.addProperty("country_code", cc);
        // place_id is the entry's position in the gazetteer plus one, not a Nominatim place id, so
        // the same entry always gets the same number only while the data file keeps its order.
        out.addProperty("place_id", best + 1);
        out.addProperty("lat", p.get("lat").getAsString());
        out.addProperty("lon", p.get("lon").getAsString());
        out.addProperty("display_name", name + ", " + region + ", " + country);
        out.add("address", address);
        return out;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static int number(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
