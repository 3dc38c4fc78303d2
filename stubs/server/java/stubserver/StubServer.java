package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's REST server (AppConfig.SERVER_URL, the paths of api.ApiService) and for
 * the reverse geocoder that jobs.AddressJob calls (path "reverse"), with the placeholder images and
 * sounds its data links to (path "media/..."). Every path is served with and without the "api/"
 * prefix. Answers are computed from the request (Accept-Language, query, form) and the data files
 * in the directory named by -Dstubserver.data (default stubs/server/data).
 * Standalone: java stubserver.StubServer [port] (default 8089). Tests: StubServer.start(0).
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PNG = Pattern.compile("(.+)_([0-9a-f]{6})_(\\d{1,4})\\.png");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("[+0-9 ()-]{5,20}");
    static boolean verbose;

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubData data;
    private final Map<String, Map<String, String>> registrations = new LinkedHashMap<>();
    private final List<Map<String, String>> enquiries = new ArrayList<>();

    private StubServer(int port) throws IOException {
        data = new StubData(new File(System.getProperty("stubserver.data", "stubs/server/data")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    /** The base URL, e.g. "http://127.0.0.1:8089/", for the bratelor.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registered devices by instance_uuid: id, device_id, reg_id, os, instance_uuid, lang. */
    public synchronized Map<String, Map<String, String>> registrations() {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, String>> e : registrations.entrySet()) {
            copy.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
        }
        return copy;
    }

    /** Stored enquiries in arrival order: their form fields plus id and lang. */
    public synchronized List<Map<String, String>> enquiries() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> e : enquiries) copy.add(new LinkedHashMap<>(e));
        return copy;
    }

    public static void main(String[] args) throws IOException {
        verbose = true;
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server on " + s.url() + " (data: " + System.getProperty("stubserver.data", "stubs/server/data") + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceFirst("^/+(api/)?", "");
        String method = ex.getRequestMethod();
        if (path.startsWith("media/") && method.equals("GET")) {
            media(ex, path.substring(6));
            return;
        }
        JsonObject out;
        try {
            Map<String, String> q = parse(uri.getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            String lang = data.lang(ex.getRequestHeaders().getFirst("Accept-Language"), q.get("lang"));
            String section = path.startsWith("v1/") ? path.substring(3) : "";
            boolean post = path.equals("v1/registrations") || path.equals("v1/registrations/language/update")
                    || path.equals("v1/enquiries");
            if (post != method.equals("POST")) {
                out = error(post || known(path, section) ? 405 : 404, lang);
            } else if (path.equals("v1/basics")) {
                out = data.basics(lang, base);
            } else if (data.isPaged(section)) {
                out = data.page(section, q, lang, base, uri.getPath());
            } else if (path.equals("v1/landmarks")) {
                out = data.landmarks(lang, base);
            } else if (path.equals("v1/tawaff-trips")) {
                out = data.tawaffTrips(lang, base);
            } else if (path.equals("v1/hajj")) {
                out = data.hajj(lang, base);
            } else if (path.equals("v1/umrah")) {
                out = data.umrah(lang, base);
            } else if (path.equals("v1/congestion-places")) {
                out = data.congestion(lang, base);
            } else if (path.equals("v1/faq-items")) {
                out = data.faq(lang);
            } else if (path.equals("reverse")) {
                out = data.reverse(q, lang);
            } else if (path.equals("v1/registrations")) {
                out = register(form(ex), lang);
            } else if (path.equals("v1/registrations/language/update")) {
                out = updateLanguage(form(ex), lang);
            } else if (path.equals("v1/enquiries")) {
                out = enquiry(form(ex), lang);
            } else {
                out = error(404, lang);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("message", e.toString());
        }
        int status = out.has("code") ? out.get("code").getAsInt() : 200;
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private boolean known(String path, String section) {
        return data.isPaged(section) || path.equals("reverse") || path.matches(
                "v1/(basics|landmarks|tawaff-trips|hajj|umrah|congestion-places|faq-items)");
    }

    private JsonObject error(int code, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", code == 404 ? data.msg("not_found", lang) : "Method not allowed");
        return o;
    }

    /** A 422 answer naming each field with its messages, or null when errors is empty. */
    private JsonObject invalid(JsonObject errors, String lang) {
        if (errors.size() == 0) return null;
        JsonObject o = new JsonObject();
        o.addProperty("code", 422);
        o.addProperty("message", data.msg("invalid_data", lang));
        o.add("errors", errors);
        return o;
    }

    private void addError(JsonObject errors, String field, String kind, String lang) {
        if (!errors.has(field)) errors.add(field, new JsonArray());
        errors.getAsJsonArray(field).add(data.msg(kind, lang, data.field(field, lang)));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private JsonObject register(Map<String, String> f, String lang) {
        JsonObject errors = new JsonObject();
        String uuid = f.get("instance_uuid");
        if (blank(uuid)) addError(errors, "instance_uuid", "required", lang);
        if (errors.size() > 0) return invalid(errors, lang);
        Map<String, String> device = new LinkedHashMap<>();
        boolean known;
        synchronized (this) {
            known = registrations.containsKey(uuid);
            device.put("id", known ? registrations.get(uuid).get("id") : String.valueOf(registrations.size() + 1));
            for (String k : new String[]{"device_id", "reg_id", "os", "instance_uuid", "lang"}) {
                device.put(k, f.containsKey(k) ? f.get(k) : "");
            }
            registrations.put(uuid, device);
        }
        JsonObject out = new JsonObject(), message = new JsonObject();
        JsonObject d = GSON.toJsonTree(device).getAsJsonObject();
        d.addProperty("id", Integer.parseInt(device.get("id")));
        out.add("data", d);
        out.addProperty("unread_notifications_count", 0);
        message.addProperty("text", data.msg(known ? "updated" : "registered", lang));
        out.add("message", message);
        return out;
    }

    private JsonObject updateLanguage(Map<String, String> f, String lang) {
        JsonObject errors = new JsonObject();
        String uuid = f.get("instance_uuid"), l = f.get("lang");
        if (blank(uuid)) addError(errors, "instance_uuid", "required", lang);
        if (blank(l)) addError(errors, "lang", "required", lang);
        else if (!data.langs.contains(l.trim())) addError(errors, "lang", "invalid", lang);
        if (errors.size() > 0) return invalid(errors, lang);
        JsonObject out = new JsonObject();
        synchronized (this) {
            Map<String, String> device = registrations.get(uuid);
            if (device == null) {
                out.addProperty("code", 404);
                out.addProperty("message", data.msg("unknown_device", lang));
                return out;
            }
            device.put("lang", l.trim());
        }
        out.addProperty("code", 200);
        out.addProperty("message", data.msg("language_updated", lang));
        return out;
    }

    private JsonObject enquiry(Map<String, String> f, String lang) {
        JsonObject errors = new JsonObject();
        for (String k : data.enquiryRequired()) if (blank(f.get(k))) addError(errors, k, "required", lang);
        if (!blank(f.get("email")) && !EMAIL.matcher(f.get("email").trim()).matches()) addError(errors, "email", "invalid", lang);
        if (!blank(f.get("phone")) && !PHONE.matcher(f.get("phone").trim()).matches()) addError(errors, "phone", "invalid", lang);
        String type = f.get("enquiry_type_id");
        if (!blank(type) && !data.isEnquiryType(type)) addError(errors, "enquiry_type_id", "invalid", lang);
        if (errors.size() > 0) return invalid(errors, lang);
        Map<String, String> e = new LinkedHashMap<>(f);
        synchronized (this) {
            e.put("id", String.valueOf(enquiries.size() + 1));
            e.put("lang", lang);
            enquiries.add(e);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("message", data.msg("enquiry_ok", lang, e.get("id")));
        return out;
    }

    /** The fields of a multipart/form-data or application/x-www-form-urlencoded body (a file part gives its file name). */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!(type != null && type.startsWith("multipart/") && boundary.find())) {
            return parse(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        }
        Map<String, String> f = new LinkedHashMap<>();
        String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (file.find()) value = file.group(1);
            f.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return f;
    }

    private static Map<String, String> parse(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            if (!k.isEmpty()) m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    /** name_rrggbb_size.png: a solid square of that colour (a disc for icons); *.wav: a short plain tone. */
    private void media(HttpExchange ex, String file) throws IOException {
        Matcher m = PNG.matcher(file);
        if (m.matches()) {
            int size = Math.max(1, Math.min(1024, Integer.parseInt(m.group(3))));
            send(ex, 200, "image/png", png(size, Integer.parseInt(m.group(2), 16), m.group(1).startsWith("icon")));
        } else if (file.endsWith(".wav")) {
            send(ex, 200, "audio/wav", wav(330 + (file.hashCode() & 0x7fffffff) % 440));
        } else {
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(error(404, "en")).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] png(int size, int rgb, boolean disc) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                boolean in = !disc || Math.hypot(x + 0.5 - r, y + 0.5 - r) <= r;
                raw.write(in ? rgb >> 16 & 255 : 0);
                raw.write(in ? rgb >> 8 & 255 : 0);
                raw.write(in ? rgb & 255 : 0);
                raw.write(in ? 255 : 0);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        raw.writeTo(d);
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 6, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        o.writeInt(body.length);
        o.write(t);
        o.write(body);
        o.writeInt((int) crc.getValue());
    }

    /** One second of an 8 kHz, 8-bit mono tone. */
    static byte[] wav(int hz) {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate);
        for (int i = 0; i < rate; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
