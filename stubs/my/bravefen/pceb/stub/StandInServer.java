/*
 * Stands in for the event's API server, which can't be had. It is not a rebuild of that server, only a
 * small working replacement for tests and local runs: it answers the app's POST api/<path> calls from
 * an in-memory store seeded from stubs/seed.json, and serves the image paths the app loads from
 * stubs/images/. It listens on 127.0.0.1 only.
 *
 * The store is a map of tables (seed.json's top-level keys), each a list of rows of plain strings:
 * events, users, registrations (event_id, user_id, role attendee/buyer), days, sessions, speakers,
 * session_speakers, partners (with a section), social, feed, contest, about, notes, favourites
 * (event_id, user_id, id), contacts (event_id, user_id, contact_id) and feedback (the posted form).
 */
package my.bravefen.pceb.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern IMAGE = Pattern.compile(
            "/~(?:appuser/uploads/(?:event|floor|users|speaker|sponsor)|app/uploads/(?:users|event))/([^/]+)"
                    + "|/~app(?:user)?/assets/appimages/(default\\.png)");
    private static final String[] SECTIONS = {"orgBy", "venuePartners", "airlinePartners", "hotelPartners",
            "mediaPartners", "contentPartners", "ridePartners", "partners", "marketingPartners", "dmc",
            "strategicPartner", "supportedBy"};
    private static final String[] USER_KEYS = {"image", "name", "title", "fname", "lname", "email",
            "designation", "company", "mobile"};
    /** answer()'s reply for a path that is no call. */
    private static final Map<String, Object> UNKNOWN = new HashMap<>();

    /** The in-memory store: table name -> rows. Tests read it to check that changes last. */
    public final Map<String, List<Map<String, String>>> store;
    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/seed.json"), StandardCharsets.UTF_8)) {
            store = GSON.fromJson(seed, new TypeToken<Map<String, List<Map<String, String>>>>() {
            }.getType());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Loads the seed and listens on 127.0.0.1:port (the app's is 8765); I/O failures are unchecked. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Rows of a table whose keys hold the given values (pairs key, value; a null value matches nothing). */
    public List<Map<String, String>> rows(String table, String... keyValues) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : store.get(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2)
                match &= keyValues[i + 1] != null && keyValues[i + 1].equals(row.get(keyValues[i]));
            if (match) found.add(row);
        }
        return found;
    }

    /** The first such row, or null. */
    public Map<String, String> row(String table, String... keyValues) {
        List<Map<String, String>> found = rows(table, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/api/") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = decode(exchange.getRequestBody());
            Map<String, Object> reply;
            synchronized (this) {
                reply = answer(path.substring(5), form);
            }
            if (reply == UNKNOWN) {
                send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            } else {
                if (reply == null) reply = Map.of("response_code", "400");
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Matcher m = IMAGE.matcher(path);
        Path file = m.matches() ? Paths.get("stubs/images", m.group(1) != null ? m.group(1) : m.group(2)) : null;
        if (exchange.getRequestMethod().equals("GET") && file != null && Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> decode(InputStream body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply to one call; null refuses it with response_code 400, UNKNOWN is a path that is no call. */
    private Map<String, Object> answer(String call, Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("response_code", "200");
        String eventId = p.get("event_id"), userId = p.get("user_id"), id = p.get("id");
        Map<String, String> event = row("events", "id", eventId);
        Map<String, String> user = row("users", "id", userId);
        switch (call) {
            case "get_login":
                if (event == null) return null;
                r.put("name", event.get("name"));
                r.put("bg_color", event.get("bg_color"));
                return r;
            case "event_list":
                r.put("eventLists", pick(rows("events", "status", "current"), "id", "name", "date_from", "date_to", "location", "logo"));
                r.put("previousEventsLists", pick(rows("events", "status", "previous"), "id", "name", "date_from", "date_to", "location", "logo"));
                return r;
            case "login":
                if (event == null) return null;
                for (Map<String, String> u : store.get("users"))
                    if (u.get("email").equalsIgnoreCase(p.getOrDefault("email", "")) && u.get("password").equals(p.get("password"))
                            && row("registrations", "event_id", eventId, "user_id", u.get("id")) != null) {
                        r.put("user_id", u.get("id"));
                        return r;
                    }
                return null;
            case "forgot_password": {
                String result = "0";
                for (Map<String, String> u : store.get("users"))
                    if (u.get("email").equalsIgnoreCase(p.getOrDefault("email", ""))) result = "1";
                r.put("result", result);
                return r;
            }
            case "change_password":
                if (user == null || p.getOrDefault("newpwd", "").isEmpty()) return null;
                user.put("password", p.get("newpwd"));
                return r;
            case "activity_feed":
                if (event == null) return null;
                r.put("feedActivity", pick(rows("feed", "event_id", eventId), "feed_title", "feed_status", "feed_desc"));
                return r;
            case "contest":
                if (event == null) return null;
                r.put("usersLists", pick(rows("contest", "event_id", eventId), "title", "floor_pdf"));
                return r;
            case "attendees":
            case "buyers":
            case "search_attendees":
            case "search_buyers":
                if (event == null) return null;
                String search = call.startsWith("search_") ? p.getOrDefault("search_txt", "").toLowerCase(Locale.ROOT) : "";
                List<Map<String, String>> people = new ArrayList<>();
                for (Map<String, String> reg : rows("registrations", "event_id", eventId, "role", call.endsWith("buyers") ? "buyer" : "attendee")) {
                    Map<String, String> person = userRow(row("users", "id", reg.get("user_id")));
                    if (person.get("name").toLowerCase(Locale.ROOT).contains(search)) people.add(person);
                }
                r.put("usersLists", people);
                return r;
            case "note_list":
                if (event == null || user == null) return null;
                r.put("usersLists", pick(rows("notes", "event_id", eventId, "user_id", userId), "id", "user_id", "event_id", "title", "note"));
                return r;
            case "note_details":
                if (row("notes", "id", id) == null) return null;
                r.put("notesList", pick(rows("notes", "id", id), "id", "user_id", "event_id", "title", "note"));
                return r;
            case "add_note": {
                if (event == null || user == null) return null;
                Map<String, String> note = new LinkedHashMap<>();
                note.put("id", nextId("notes"));
                note.put("user_id", userId);
                note.put("event_id", eventId);
                note.put("title", p.getOrDefault("title", ""));
                note.put("note", p.getOrDefault("note", ""));
                store.get("notes").add(note);
                r.put("is_added", "1");
                return r;
            }
            case "update_note": {
                Map<String, String> note = row("notes", "id", id);
                if (note == null) return null;
                if (p.containsKey("title")) note.put("title", p.get("title"));
                if (p.containsKey("note")) note.put("note", p.get("note"));
                r.put("is_added", "1");
                return r;
            }
            case "delete_note":
                if (!store.get("notes").removeAll(rows("notes", "id", id))) return null;
                return r;
            case "programme_date": {
                if (event == null) return null;
                List<Map<String, String>> dates = new ArrayList<>();
                for (Map<String, String> day : rows("days", "event_id", eventId)) {
                    Map<String, String> d = new LinkedHashMap<>();
                    d.put("programmeDate", day.get("date"));
                    d.put("programmeFmtDate", LocalDate.parse(day.get("date")).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)));
                    dates.add(d);
                }
                r.put("programmeDates", dates);
                return r;
            }
            case "programme": {
                Map<String, String> day = row("days", "event_id", eventId, "date", p.get("date"));
                if (event == null || user == null || day == null) return null;
                List<Map<String, String>> sessions = pick(rows("sessions", "event_id", eventId, "date", day.get("date")),
                        "id", "title", "startDateTime", "endDateTime");
                for (Map<String, String> s : sessions)
                    s.put("is_fav", row("favourites", "event_id", eventId, "user_id", userId, "id", s.get("id")) != null ? "1" : "0");
                r.put("usersLists", sessions);
                r.put("p_time", day.get("p_time"));
                r.put("p_details", day.get("p_details"));
                r.put("p_date", LocalDate.parse(day.get("date")).format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH)));
                return r;
            }
            case "add_fav":
            case "remove_fav": {
                if (event == null || user == null || row("sessions", "id", id, "event_id", eventId) == null) return null;
                store.get("favourites").removeAll(rows("favourites", "event_id", eventId, "user_id", userId, "id", id));
                if (call.equals("add_fav")) store.get("favourites").add(new LinkedHashMap<>(Map.of("event_id", eventId, "user_id", userId, "id", id)));
                return r;
            }
            case "sponsors":
                if (event == null) return null;
                for (String section : SECTIONS)
                    r.put(section, pick(rows("partners", "event_id", eventId, "section", section), "sp_name", "sp_logo", "sp_web"));
                return r;
            case "social_media":
                if (event == null) return null;
                r.put("usersLists", pick(rows("social", "event_id", eventId), "sp_name", "sp_logo", "sp_web"));
                return r;
            case "feedback":
                if (event == null) return null;
                store.get("feedback").add(new LinkedHashMap<>(p));
                return r;
            case "about": {
                Map<String, String> about = row("about", "event_id", eventId);
                if (about == null) return null;
                r.putAll(about);
                return r;
            }
            case "my_badge":
                if (user == null) return null;
                r.putAll(pick(List.of(user), "image", "fname", "lname", "designation", "company", "mobile").get(0));
                return r;
            case "update_profile":
                if (user == null) return null;
                for (String key : new String[]{"fname", "lname", "designation", "company", "mobile"})
                    if (p.containsKey(key)) user.put(key, p.get(key));
                return r;
            case "my_contacts": {
                if (event == null || user == null) return null;
                List<Map<String, String>> contacts = new ArrayList<>();
                for (Map<String, String> c : rows("contacts", "event_id", eventId, "user_id", userId))
                    contacts.add(userRow(row("users", "id", c.get("contact_id"))));
                r.put("usersLists", contacts);
                return r;
            }
            case "add_contact": {
                String contactId = p.get("contact_id");
                if (event == null || user == null || row("users", "id", contactId) == null) return null;
                if (row("contacts", "event_id", eventId, "user_id", userId, "contact_id", contactId) == null)
                    store.get("contacts").add(new LinkedHashMap<>(Map.of("event_id", eventId, "user_id", userId, "contact_id", contactId)));
                return r;
            }
            case "speakers":
                if (event == null) return null;
                r.put("usersLists", pick(rows("speakers", "event_id", eventId), "id", "spk_name", "designation", "spk_image"));
                return r;
            case "speaker_details": {
                Map<String, String> speaker = row("speakers", "id", id);
                if (speaker == null) return null;
                r.putAll(pick(List.of(speaker), "spk_name", "designation", "spk_image", "description").get(0));
                return r;
            }
            case "programme_details": {
                Map<String, String> session = row("sessions", "id", id);
                if (session == null) return null;
                r.put("title", session.get("title"));
                r.put("p_time", session.get("startDateTime") + " - " + session.get("endDateTime"));
                r.put("details", session.get("details"));
                List<Map<String, String>> names = new ArrayList<>();
                for (Map<String, String> link : rows("session_speakers", "session_id", id))
                    names.add(Map.of("name", row("speakers", "id", link.get("speaker_id")).get("spk_name")));
                r.put("speakers", names);
                return r;
            }
            default:
                return UNKNOWN;
        }
    }

    /** Copies of the rows holding only the given keys, in that order. */
    private static List<Map<String, String>> pick(List<Map<String, String>> rows, String... keys) {
        List<Map<String, String>> picked = new ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, String> copy = new LinkedHashMap<>();
            for (String key : keys) copy.put(key, row.get(key));
            picked.add(copy);
        }
        return picked;
    }

    /** A user as the app's UsersList reads it (name = first and last name). */
    private static Map<String, String> userRow(Map<String, String> user) {
        Map<String, String> copy = new LinkedHashMap<>(user);
        copy.put("name", user.get("fname") + " " + user.get("lname"));
        return pick(List.of(copy), USER_KEYS).get(0);
    }

    private String nextId(String table) {
        int max = 0;
        for (Map<String, String> row : store.get(table)) max = Math.max(max, Integer.parseInt(row.get("id")));
        return String.valueOf(max + 1);
    }
}
