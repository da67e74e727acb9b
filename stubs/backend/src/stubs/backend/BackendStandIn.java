/*
 * STAND-IN, not the real thing. This small HTTP server stands in for three outside services the app
 * talks to and that cannot be had here:
 *   - the app's REST backend (data.api.TorrevexService, /api/v2/main/..., plus the token refresh
 *     call of RestoreTokenRepository.RefreshTokenApi on the same oauth/token path),
 *   - the card gateway (data.api.CardPaymentService, POST /payments),
 *   - the card-registration service (data.api.P24CardService, POST api/v1/card/pay).
 * It is written from those callers and their JSON model classes, not from any real service. It does
 * the work itself: sign-in and tokens, connection search over a small invented timetable
 * (timetable.json, a class-path resource), prices, reservations, orders, payments and saved cards.
 * Everything is kept in memory, per instance, and is lost on stop(). No user is seeded: register one.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.backend.Http.Fail;
import stubs.backend.Http.Req;
import stubs.backend.Http.Resp;
import stubs.backend.Timetable.Journey;
import stubs.backend.Timetable.Leg;

import static stubs.backend.Http.b;
import static stubs.backend.Http.has;
import static stubs.backend.Http.i;
import static stubs.backend.Http.intList;
import static stubs.backend.Http.l;
import static stubs.backend.Http.o;
import static stubs.backend.Http.obj;
import static stubs.backend.Http.objs;
import static stubs.backend.Http.s;

public final class BackendStandIn {
    private static final String API = "/api/v2/main";
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private final HttpServer server;
    private final ExecutorService pool;
    private final Timetable tt = new Timetable("timetable.json");
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Store st = new Store();

    private record Route(String method, String[] parts, Handler h) {}

    private interface Handler { Object handle(Req r); }

    /** All mutable state; every request runs while holding the instance lock. */
    private static final class Store {
        long seq = 1000;
        final Map<Long, User> users = new LinkedHashMap<>();
        final Map<String, Session> access = new HashMap<>();
        final Map<String, Long> refresh = new HashMap<>();
        final Map<String, Long> providerIds = new HashMap<>();
        final Map<Long, Order> orders = new LinkedHashMap<>();
        final Map<Long, Payment> payments = new LinkedHashMap<>();
        final List<Card> cards = new ArrayList<>();
        final Map<String, long[]> txTokens = new HashMap<>();
        final Map<String, Runnable> threeDs = new HashMap<>();
        final Map<String, Long> connIds = new HashMap<>();
        final Map<Long, Journey> conns = new HashMap<>();
        final Map<String, Integer> bikesUsed = new HashMap<>();
    }

    private static final class User {
        long id;
        String password;
        boolean active = true;
        JsonObject profile = new JsonObject();
        final List<JsonObject> passengers = new ArrayList<>();
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> aliases = new ArrayList<>();
        final Set<String> pushTokens = new HashSet<>();
    }

    private record Session(long userId, long expiresAtMillis) {}

    private static final class Order {
        long id, paymentId;
        Long userId, connId;
        Journey j;
        String status = "created", paymentMethod, discountCode;
        BigDecimal price, paid, refunded;
        JsonObject tariff, seasonOffer, ticketOwner;
        final List<JsonObject> passengers = new ArrayList<>();
        final List<JsonObject> extras = new ArrayList<>();
        LocalDate validFrom, validTo;
        LocalDateTime created = LocalDateTime.now(), paidAt;
        String mainTicketNr;
    }

    private static final class Payment {
        long id;
        Long userId;
        final List<Long> orderIds = new ArrayList<>();
        String status = "created", method, blikCode, declineReason;
        Integer aliasId;
        JsonObject coupon;
        LocalDateTime created = LocalDateTime.now(), paidAt;
    }

    private static final class Card {
        int id;
        long userId;
        String token, name, mask, expires, type, operator;
        boolean active;
    }

    // ------------------------------------------------------------------ lifecycle

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        routesInit();
    }

    /** Starts a stand-in on a loopback port; 0 picks any free port. */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn b = new BackendStandIn(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stand-in on port " + port, e);
        }
    }

    public String baseUrl() { return "http://localhost:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Makes every issued access token expire now, so the next call gets 401 and the app's refresh path runs. */
    public synchronized void expireAccessTokens() {
        st.access.replaceAll((k, v) -> new Session(v.userId(), 0));
    }

    public static void main(String[] a) throws InterruptedException {
        BackendStandIn b = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path.replaceAll("^/+", "").split("/"), h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            r.headers = ex.getRequestHeaders();
            Http.parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                byte[] raw = in.readAllBytes();
                r.body = Http.parseBody(raw);
            }
            resp = dispatch(r);
        } catch (Fail f) {
            resp = Resp.json(f.status, f.body);
        } catch (RuntimeException e) {
            resp = Resp.json(500, o("status", "internal_error", "message", String.valueOf(e)));
        }
        if (resp.status() == 302) {
            // A redirect carries its target in the body slot.
            ex.getResponseHeaders().set("Location", new String(resp.body(), java.nio.charset.StandardCharsets.UTF_8));
            resp = new Resp(302, null, new byte[0]);
        }
        if (resp.type() != null) ex.getResponseHeaders().set("Content-Type", resp.type());
        boolean noBody = resp.body().length == 0;
        ex.sendResponseHeaders(resp.status(), noBody ? -1 : resp.body().length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(resp.body()); }
        ex.close();
    }

    private Resp dispatch(Req r) {
        checkAppVersion(r);
        String[] segs = r.path.replaceAll("^/+", "").split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!match(route.parts, segs, r)) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            Object out;
            synchronized (this) { out = route.h.handle(r); }
            if (out == null) return Resp.empty(204);
            if (out instanceof Resp x) return x;
            return Resp.json(200, (JsonElement) out);
        }
        throw pathKnown ? new Fail(405, "method_not_allowed", "Metoda " + r.method + " jest niedozwolona dla " + r.path)
                : new Fail(404, "not_found", "Nie ma takiego adresu: " + r.path);
    }

    private static boolean match(String[] parts, String[] segs, Req r) {
        if (parts.length != segs.length) return false;
        Map<String, String> got = new HashMap<>();
        for (int k = 0; k < parts.length; k++) {
            String p = parts[k], s = Http.decode(segs[k]);
            if (p.startsWith("{")) {
                int close = p.indexOf('}');
                String suffix = p.substring(close + 1);
                if (!s.endsWith(suffix) || s.length() == suffix.length()) return false;
                got.put(p.substring(1, close), s.substring(0, s.length() - suffix.length()));
            } else if (!p.equals(s)) return false;
        }
        r.params.clear();
        r.params.putAll(got);
        return true;
    }

    /** 426 when the request names an app version below the data file's min_app_version (header name also from the data file). */
    private void checkAppVersion(Req r) {
        String header = s(tt.data, "min_app_version_header"), min = s(tt.data, "min_app_version");
        String v = header == null ? null : r.headers.getFirst(header);
        if (v == null || min == null) return;
        String[] a = v.split("\\D+"), m = min.split("\\D+");
        for (int k = 0; k < Math.max(a.length, m.length); k++) {
            int x = k < a.length && !a[k].isEmpty() ? Integer.parseInt(a[k]) : 0, y = k < m.length && !m[k].isEmpty() ? Integer.parseInt(m[k]) : 0;
            if (x != y) {
                if (x < y) throw new Fail(426, "upgrade_required", "Wersja aplikacji " + v + " jest starsza niż " + min);
                return;
            }
        }
    }

    private void routesInit() {
        // sign-in, tokens, user
        on("POST", API + "/oauth/token", this::token);
        on("POST", API + "/oauths/signup/facebook", r -> provider(r, "facebook", true));
        on("POST", API + "/oauths/login/facebook", r -> provider(r, "facebook", false));
        on("POST", API + "/oauths/signup/google_oauth2", r -> provider(r, "google", true));
        on("POST", API + "/oauths/login/google_oauth2", r -> provider(r, "google", false));
        on("POST", API + "/user", this::register);
        on("GET", API + "/user", r -> userJson(user(r)));
        on("PATCH", API + "/user", this::updateUser);
        on("GET", API + "/deactivate_user", this::deactivate);
        on("PATCH", API + "/firebase_token", r -> { String t = s(r.body, "firebase_token"); if (t == null || t.isBlank()) throw new Fail(422, "invalid", "Pole firebase_token jest wymagane"); user(r).pushTokens.add(t); return null; });
        on("DELETE", API + "/firebase_token", r -> { user(r).pushTokens.remove(r.q("firebase_token")); return null; });
        // dictionaries
        on("GET", API + "/stations", r -> stations());
        on("GET", API + "/station_keywords", r -> keywords());
        on("GET", API + "/carriers", r -> dict("carriers", "id", "name", "short_name", "slug", "legal_name"));
        on("GET", API + "/brands", r -> dict("brands", "id", "name", "display_name", "logo_text", "color", "carrier_id"));
        on("GET", API + "/train_attributes", r -> dict("train_attributes", "id", "name", "short_name", "rank", "warning"));
        on("GET", API + "/discounts", r -> discounts());
        on("GET", API + "/discount_cards", this::discountCards);
        on("GET", API + "/banners", r -> banners());
        on("GET", API + "/special_events", r -> specialEvents(null));
        on("GET", API + "/special_events/{slug}", r -> specialEvents(r.p("slug")));
        on("GET", API + "/timetables/{id}/{date}/{timetable_type}", this::timetable);
        // connections, prices, reservations
        on("GET", API + "/connections", this::search);
        on("GET", API + "/connections/{id}", this::connection);
        on("POST", API + "/connections/{id}/options", this::options);
        on("GET", API + "/connections/{id}/price", r -> prices(r, "traveloptions".equals(r.q("context"))));
        on("POST", API + "/connections/{id}/price", r -> prices(r, "traveloptions".equals(r.q("context"))));
        on("POST", API + "/connections/{id}/reservation", this::reserve);
        on("POST", API + "/season_prices/{id}", this::seasonPrices);
        on("POST", API + "/season_reservations", this::seasonReserve);
        on("POST", API + "/season_ticket_renewal", this::renew);
        // passengers, favourites
        on("GET", API + "/passengers", r -> o("passengers", user(r).passengers));
        on("POST", API + "/passengers", this::addPassenger);
        on("PATCH", API + "/passengers/{id}/select", r -> { passenger(r).addProperty("is_selected", true); return null; });
        on("PATCH", API + "/passengers/{id}/deselect", r -> { passenger(r).addProperty("is_selected", false); return null; });
        on("PATCH", API + "/passengers/{id}", this::updatePassenger);
        on("DELETE", API + "/passengers/{id}", this::deletePassenger);
        on("GET", API + "/favourites", r -> Http.v(user(r).favourites));
        on("POST", API + "/favourites", this::addFavourite);
        on("DELETE", API + "/favourites/{id}", this::deleteFavourite);
        // orders
        on("GET", API + "/orders/active", this::activeOrders);
        on("GET", API + "/paginated_orders/inactive", this::inactiveOrders);
        on("GET", API + "/orders/mobile/{order_id}.pdf", this::pdf);
        on("GET", API + "/orders/{id}", r -> orderJson(order(r, r.p("id")), true));
        on("DELETE", API + "/orders/{id}", this::cancel);
        // payments
        on("GET", API + "/payments/{id}", r -> paymentJson(payment(r, r.p("id"))));
        on("GET", API + "/payments/{id}/payment_orders/{order_id}", this::paymentOrder);
        on("POST", API + "/payments/{id}/coupon", this::applyCoupon);
        on("DELETE", API + "/payments/{id}/coupon", this::deleteCoupon);
        on("POST", API + "/payments/{payment_id}/blik", this::blik);
        on("GET", API + "/payments/{payment_id}/blik/alias_payments", this::blikAliasStatus);
        on("POST", API + "/payments/{payment_id}/blik/alias_payments", this::blikAlias);
        on("GET", API + "/payments/{payment_id}/blik/{blik_code}", this::blikStatus);
        on("GET", API + "/blik/aliases", r -> Http.v(user(r).aliases));
        on("POST", API + "/secure_payment_card_payments", this::cardPayment);
        on("GET", API + "/selected_card_operator", r -> { user(r); return operator(); });
        on("GET", API + "/payment_cards", r -> cardsJson(user(r)));
        on("POST", API + "/payment_cards/transaction_token", this::transactionToken);
        on("POST", API + "/payment_cards/verify", this::verifyCard);
        on("PATCH", API + "/payment_cards/{token}", this::renameCard);
        on("DELETE", API + "/payment_cards/{token}", r -> { Card c = card(r, r.p("token")); st.cards.remove(c); return null; });
        // card gateway, card registration, and the stand-in's own 3-D Secure page
        on("POST", "/payments", this::gatewayNewCard);
        on("POST", "/api/v1/card/pay", this::registerCard);
        on("GET", "/stand-in/3ds/{key}", this::threeDs);
        on("GET", "/stand-in/mobile_payment_success", r -> Resp.html("<html><body><h1>3-D Secure</h1><p>Autoryzacja zakończona (stand-in).</p></body></html>"));
        on("GET", "/stand-in/images/{name}", r -> new Resp(200, "image/png", PLACEHOLDER_PNG));
        on("POST", "/stand-in/3ds/{key}", this::threeDs);
    }

    // ------------------------------------------------------------------ helpers

    private long next() { return ++st.seq; }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String fmt(LocalDateTime t) { return t == null ? null : DT.format(t); }

    private static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }

    private static BigDecimal dec(JsonObject o, String k) { String v = s(o, k); return v == null ? BigDecimal.ZERO : new BigDecimal(v); }

    private static long id(String s) {
        try { return Long.parseLong(s); } catch (NumberFormatException e) { throw new Fail(404, "not_found", "Nieznany identyfikator " + s); }
    }

    /** Parses the date-time forms a client may send: ISO with or without seconds/offset, "yyyy-MM-dd HH:mm", dates alone, dd.MM.yyyy. */
    static LocalDateTime parseDateTime(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim().replace(' ', 'T');
        t = t.replaceAll("(Z|[+-]\\d{2}:?\\d{2})$", "");
        t = t.replaceAll("\\.\\d+$", "");
        if (t.matches("\\d{2}[.-]\\d{2}[.-]\\d{4}.*")) t = t.substring(6, 10) + "-" + t.substring(3, 5) + "-" + t.substring(0, 2) + t.substring(10);
        try {
            if (t.length() == 10) return LocalDate.parse(t).atStartOfDay();
            if (t.length() == 16) return LocalDateTime.parse(t + ":00");
            return LocalDateTime.parse(t.substring(0, Math.min(19, t.length())));
        } catch (RuntimeException e) {
            throw new Fail(422, "invalid_date", "Nie można odczytać daty " + s);
        }
    }

    // ------------------------------------------------------------------ auth

    /** The signed-in user; 401 when the bearer token is missing, unknown or expired. */
    private User user(Req r) {
        User u = userOrGuest(r);
        if (u == null) throw new Fail(401, "unauthorized", "Wymagane jest zalogowanie");
        return u;
    }

    /** Null for a request without a token; 401 for a bad or expired token, so the app refreshes it. */
    private User userOrGuest(Req r) {
        String t = r.bearer();
        if (t == null) return null;
        Session s = st.access.get(t);
        if (s == null || s.expiresAtMillis() < System.currentTimeMillis()) throw new Fail(401, "invalid_token", "Token dostępu jest nieznany lub wygasł");
        User u = st.users.get(s.userId());
        if (u == null || !u.active) throw new Fail(401, "invalid_token", "Konto nie jest aktywne");
        return u;
    }

    private JsonObject issueTokens(User u) {
        String access = randomToken(20), refreshToken = randomToken(20);
        long life = tt.num("access_token_seconds", 7200);
        st.access.put(access, new Session(u.id, System.currentTimeMillis() + life * 1000));
        st.refresh.put(refreshToken, u.id);
        return o("access_token", access, "token_type", "Bearer", "expires_in", String.valueOf(life),
                "refresh_token", refreshToken, "created_at", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private Object token(Req r) {
        String grant = s(r.body, "grant_type");
        if (grant == null) grant = r.q("grant_type");
        if ("refresh_token".equals(grant)) {
            Long uid = st.refresh.remove(String.valueOf(s(r.body, "refresh_token")));
            User u = uid == null ? null : st.users.get(uid);
            if (u == null || !u.active) throw new Fail(401, "invalid_grant", "Token odświeżania jest nieznany lub unieważniony");
            return issueTokens(u);
        }
        if (!"password".equals(grant)) throw new Fail(400, "unsupported_grant_type", "grant_type musi mieć wartość password lub refresh_token");
        String email = String.valueOf(s(r.body, "username")).trim();
        User u = byEmail(email);
        if (u == null || !u.active || u.password == null || !u.password.equals(s(r.body, "password")))
            throw new Fail(401, "invalid_grant", "Nieprawidłowy e-mail lub hasło");
        claimPayment(u, s(r.body, "payment_id"));
        return issueTokens(u);
    }

    private User byEmail(String email) {
        for (User u : st.users.values()) if (email.equalsIgnoreCase(String.valueOf(s(u.profile, "email")))) return u;
        return null;
    }

    /** A guest reservation's payment becomes the signed-in user's (login with payment_id, or first touch). */
    private void claimPayment(User u, String paymentId) {
        if (paymentId == null || paymentId.isBlank()) return;
        Payment p = st.payments.get(id(paymentId));
        if (p == null || p.userId != null) return;
        p.userId = u.id;
        for (long oid : p.orderIds) st.orders.get(oid).userId = u.id;
    }

    /** Stand-in provider sign-in: any non-blank provider token is accepted; the identity is uid (Facebook) or the token (Google). */
    private Object provider(Req r, String provider, boolean signup) {
        String token = s(r.body, "token"), uid = s(r.body, "uid");
        if (token == null || token.isBlank()) throw new Fail(422, "invalid_token", "Wymagany jest token dostawcy logowania");
        String key = provider + ":" + (uid != null && !uid.isBlank() ? uid : token);
        Long id = st.providerIds.get(key);
        User u = id == null ? null : st.users.get(id);
        if (u == null || !u.active) {
            if (!signup) throw new Fail(404, "user_not_found", "Brak konta dla tej tożsamości " + provider + "; najpierw załóż konto");
            u = newUser(o("email", key.replaceAll("[^A-Za-z0-9]", "-") + "@" + provider + ".stand-in.invalid", "name", "", "surname", "",
                    "agreed_to_terms", true, "privacy_accepted", true, "discount_id", tt.num("default_discount_id", 22)), null);
            st.providerIds.put(key, u.id);
        }
        return issueTokens(u);
    }

    private Object register(Req r) {
        JsonObject b = r.body;
        String email = s(b, "email"), password = s(b, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "invalid_email", "Adres e-mail jest nieprawidłowy");
        if (password == null || password.length() < 8) throw new Fail(422, "invalid_password", "Hasło musi mieć co najmniej 8 znaków");
        if (!b(b, "agreed_to_terms")) throw new Fail(422, "terms_not_accepted", "Należy zaakceptować regulamin");
        if (byEmail(email) != null) throw new Fail(422, "email_taken", "Konto z tym adresem e-mail już istnieje");
        User u = newUser(b, password);
        claimPayment(u, s(b, "payment_id"));
        return Resp.empty(201);
    }

    private User newUser(JsonObject b, String password) {
        User u = new User();
        u.id = next();
        u.password = password;
        for (String k : List.of("agreed_to_terms", "privacy_accepted", "email", "name", "surname", "document_number", "document_type_id",
                "birthday", "discount_id", "consent_to_new_offers_info", "consent_to_trade_info"))
            if (has(b, k)) u.profile.add(k, b.get(k));
        if (!has(u.profile, "discount_id")) u.profile.addProperty("discount_id", tt.num("default_discount_id", 22));
        u.profile.add("discount_card_ids", new JsonArray());
        u.profile.addProperty("locale", "pl");
        u.profile.addProperty("money_back", false);
        u.profile.addProperty("affiliate_code", "SI" + u.id);
        JsonObject main = o("id", next(), "first_name", s(b, "name"), "last_name", s(b, "surname"), "birthday", s(b, "birthday"),
                "discount_id", u.profile.get("discount_id"), "discount_card_ids", new JsonArray(), "is_main", true, "is_selected", true, "active", true,
                "identity_document_number", s(b, "document_number"), "identity_document_type_id", i(b, "document_type_id"));
        u.passengers.add(main);
        u.profile.addProperty("passenger_id", main.get("id").getAsLong());
        st.users.put(u.id, u);
        return u;
    }

    private static JsonObject userJson(User u) { return u.profile.deepCopy(); }

    private Object updateUser(Req r) {
        User u = user(r);
        boolean partial = b(r.body, "partial_update");
        String email = s(r.body, "email");
        if (email != null && !email.equalsIgnoreCase(s(u.profile, "email")) && byEmail(email) != null)
            throw new Fail(422, "email_taken", "Konto z tym adresem e-mail już istnieje");
        for (String k : List.of("agreed_to_terms", "privacy_accepted", "name", "surname", "document_number", "document_type_id", "birthday",
                "discount_id", "discount_card_ids", "email", "company_code")) {
            if (has(r.body, k)) u.profile.add(k, r.body.get(k));
            else if (!partial && !k.equals("email")) u.profile.remove(k);
        }
        for (JsonObject p : u.passengers) if (b(p, "is_main")) {
            for (String[] m : new String[][]{{"name", "first_name"}, {"surname", "last_name"}, {"birthday", "birthday"}, {"discount_id", "discount_id"},
                    {"discount_card_ids", "discount_card_ids"}, {"document_number", "identity_document_number"}, {"document_type_id", "identity_document_type_id"}})
                if (has(u.profile, m[0])) p.add(m[1], u.profile.get(m[0]));
        }
        return userJson(u);
    }

    private Object deactivate(Req r) {
        User u = user(r);
        u.active = false;
        st.access.values().removeIf(s -> s.userId() == u.id);
        st.refresh.values().removeIf(id -> id == u.id);
        return o("status", "ok", "message", "Konto zostało dezaktywowane");
    }

    // ------------------------------------------------------------------ dictionaries

    private JsonArray stations() {
        JsonArray out = new JsonArray();
        for (JsonObject s : tt.stations.values()) {
            JsonObject c = s.deepCopy();
            c.remove("keywords");
            c.addProperty("country", "PL");
            c.addProperty("is_group", false);
            c.addProperty("has_announcements", false);
            out.add(c);
        }
        return out;
    }

    private JsonArray keywords() {
        JsonArray out = new JsonArray();
        long id = 0;
        for (JsonObject s : tt.stations.values())
            for (JsonElement k : s.getAsJsonArray("keywords")) out.add(o("id", ++id, "keyword", k.getAsString(), "station_id", l(s, "id")));
        return out;
    }

    private JsonArray dict(String name, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tt.data.getAsJsonArray(name)) {
            JsonObject c = new JsonObject();
            for (String k : keys) if (has(e.getAsJsonObject(), k)) c.add(k, e.getAsJsonObject().get(k));
            out.add(c);
        }
        return out;
    }

    private JsonArray discounts() {
        JsonArray out = new JsonArray();
        for (JsonObject d : tt.discounts.values()) {
            int p = i(d, "percentage"), ex = has(d, "express_percentage") ? i(d, "express_percentage") : p;
            out.add(o("id", i(d, "id"), "name", s(d, "name"), "passenger_percentage", String.valueOf(p), "display_passenger_percentage", String.valueOf(p),
                    "flyer_second_class_percentage", p, "flyer_first_class_percentage", p, "express_second_class_percentage", ex,
                    "express_first_class_percentage", ex, "dependent_on_ids", has(d, "requires_card_id") ? List.of(l(d, "requires_card_id")) : List.of(),
                    "season_passenger_percentage", i(d, "season_percentage"), "displayable", !has(d, "displayable") || b(d, "displayable"),
                    "is_company", b(d, "is_company"), "rank", i(d, "rank"), "discount_short_name", s(d, "discount_short_name")));
        }
        return out;
    }

    /** ?age= takes an age in years or a birthday (yyyy-MM-dd); cards whose age range holds it are listed. */
    private Object discountCards(Req r) {
        String a = r.q("age");
        Integer age = null;
        if (a != null && !a.isBlank()) {
            if (a.trim().matches("\\d{1,3}")) age = Integer.parseInt(a.trim());
            else age = Period.between(parseDateTime(a).toLocalDate(), LocalDate.now()).getYears();
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(tt.data, "discount_cards"))
            if (age == null || age >= i(c, "min_age") && age <= i(c, "max_age")) out.add(o("id", i(c, "id"), "name", s(c, "name")));
        return out;
    }

    private Object banners() {
        JsonArray a = tt.data.getAsJsonArray("banners");
        if (a == null || a.isEmpty()) throw new Fail(404, "not_found", "Brak banerów");
        JsonArray out = a.deepCopy();
        for (JsonElement b : out) b.getAsJsonObject().addProperty("image_url", imageUrl(s(b.getAsJsonObject(), "image_url")));
        return out;
    }

    private JsonObject operator() {
        JsonObject op = tt.data.getAsJsonObject("card_operator");
        return o("id", l(op, "id"), "name", s(op, "name"), "tos_urls", op.get("tos_urls"));
    }

    /** A 1x1 PNG served for every picture the data file names (banners, special events). */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkaPhfDwAEBwIAUlSMNQAAAABJRU5ErkJggg==");

    /** The data file's picture links point at this server, which serves them (the file name is kept). */
    private String imageUrl(String url) {
        return url == null ? null : baseUrl() + "stand-in/images/" + url.substring(url.lastIndexOf('/') + 1);
    }

    /** Special events travel on the first direct connection from..to 'days_ahead' days from today after 'time'. */
    private Object specialEvents(String slug) {
        JsonArray out = new JsonArray();
        for (JsonObject e : objs(tt.data, "special_events")) {
            if (slug != null && !slug.equals(s(e, "slug"))) continue;
            LocalDateTime at = LocalDate.now().plusDays(i(e, "days_ahead")).atTime(java.time.LocalTime.parse(s(e, "time")));
            Journey j = null;
            for (Journey c : tt.journeys(l(e, "from"), l(e, "to"), at.toLocalDate(), at.toLocalDate(), true))
                if (!c.dep().isBefore(at)) { j = c; break; }
            Long connId = j == null ? null : register(j);
            JsonArray prices = new JsonArray();
            if (j != null) for (JsonObject t : tt.tariffs.values())
                prices.add(priceJson(connId, j, t, List.of(defaultPassenger()), List.of(), false));
            out.add(o("id", l(e, "id"), "connection_id", connId, "name", s(e, "name"), "slug", s(e, "slug"), "image_url", imageUrl(s(e, "image_url")),
                    "max_passengers_count", i(e, "max_passengers_count"), "discounts_available", b(e, "discounts_available"),
                    "catchphrase", s(e, "catchphrase"), "description", s(e, "description"), "regulations", s(e, "regulations"),
                    "prices", prices, "type", s(e, "type"), "options", e.get("options")));
        }
        if (slug != null) {
            if (out.isEmpty()) throw new Fail(404, "not_found", "Brak wydarzenia specjalnego " + slug);
            return out.get(0);
        }
        return out;
    }

    /** Departures (or arrivals) at a station on a date, in time order. */
    private Object timetable(Req r) {
        long station = id(r.p("id"));
        if (!tt.stations.containsKey(station)) throw new Fail(404, "not_found", "Nieznana stacja " + station);
        LocalDate date = parseDateTime(r.p("date")).toLocalDate();
        boolean arrivals = "arrivals".equals(r.p("timetable_type"));
        if (!arrivals && !"departures".equals(r.p("timetable_type"))) throw new Fail(422, "invalid_type", "timetable_type musi mieć wartość arrivals lub departures");
        List<JsonObject> rows = new ArrayList<>();
        for (Timetable.Run run : tt.runs(date)) {
            int k = run.indexOf(station);
            if (k < 0 || (arrivals ? k == 0 : k == run.stops.size() - 1)) continue;
            Timetable.StopTime here = run.stops.get(k);
            JsonArray stations = new JsonArray();
            for (int x = arrivals ? 0 : k + 1; x < (arrivals ? k : run.stops.size()); x++) {
                JsonObject s = tt.stations.get(run.stops.get(x).station);
                stations.add(o("id", l(s, "id"), "slug", s(s, "name_slug"), "name", s(s, "name"), "train_id", run.trainId()));
            }
            rows.add(o("arrival", fmt(here.arr), "departure", fmt(here.dep), "stations", stations, "train_full_name", trainName(run),
                    "brand_id", run.line.brandId, "platform", here.platform, "track", here.track));
        }
        rows.sort(Comparator.comparing(x -> s(x, arrivals ? "arrival" : "departure")));
        return Http.v(rows);
    }

    // ------------------------------------------------------------------ connections

    private long register(Journey j) {
        return st.connIds.computeIfAbsent(j.key(), k -> { long id = next(); st.conns.put(id, j); return id; });
    }

    private Journey journey(String idText) {
        Journey j = st.conns.get(id(idText));
        if (j == null) throw new Fail(404, "not_found", "Nieznane połączenie " + idText);
        return j;
    }

    private String trainName(Timetable.Run run) {
        return tt.brandOf(run).get("name").getAsString() + " " + run.trainNr + (run.line.name.isEmpty() ? "" : " " + run.line.name);
    }

    private Object search(Req r) {
        JsonObject from = tt.stationBySlugOrId(r.q("query[start_station]")), to = tt.stationBySlugOrId(r.q("query[end_station]"));
        if (from == null || to == null) throw new Fail(422, "unknown_station", "Nieznana stacja początkowa lub końcowa");
        if (l(from, "id").equals(l(to, "id"))) throw new Fail(422, "same_station", "Stacja początkowa i końcowa są takie same");
        List<Long> via = new ArrayList<>();
        for (String v : r.qs("query[via_stations][]")) {
            JsonObject s = tt.stationBySlugOrId(v);
            if (s == null) throw new Fail(422, "unknown_station", "Nieznana stacja pośrednia " + v);
            via.add(l(s, "id"));
        }
        Set<Integer> brands = new HashSet<>();
        for (String b : r.qs("query[brand_ids][]")) if (!b.isBlank()) brands.add(Integer.parseInt(b.trim()));
        boolean direct = "true".equals(r.q("query[only_direct]")), purchasableOnly = "true".equals(r.q("query[only_purchasable]"));
        boolean arrival = "true".equals(r.q("query[is_arrival]"));
        LocalDateTime before = parseDateTime(r.q("query[before]"));
        LocalDateTime at = parseDateTime(r.q("query[date]"));
        if (at == null) at = before != null ? before : LocalDateTime.now();
        LocalDate d = (before != null ? before : at).toLocalDate();
        List<Journey> all = new ArrayList<>();
        for (Journey j : tt.journeys(l(from, "id"), l(to, "id"), d.minusDays(1), d.plusDays(1), direct)) {
            if (!via.stream().allMatch(j::passes)) continue;
            if (!brands.isEmpty() && !brands.containsAll(Timetable.brandIds(j))) continue;
            if (purchasableOnly && !purchasableErrors(j).isEmpty()) continue;
            all.add(j);
        }
        int n = tt.num("results_per_page", 5);
        List<Journey> page = new ArrayList<>();
        if (before != null) {
            for (Journey j : all) if (j.dep().isBefore(at)) page.add(j);
            page = page.subList(Math.max(0, page.size() - n), page.size());
        } else if (arrival) {
            for (Journey j : all) if (!j.arr().isAfter(at)) page.add(j);
            page.sort(Comparator.comparing(Journey::arr));
            page = page.subList(Math.max(0, page.size() - n), page.size());
        } else {
            for (Journey j : all) if (!j.dep().isBefore(at) && page.size() < n) page.add(j);
        }
        JsonArray out = new JsonArray();
        for (Journey j : page) out.add(connectionJson(register(j), j));
        return o("connections", out);
    }

    private List<JsonObject> purchasableErrors(Journey j) {
        List<JsonObject> e = new ArrayList<>();
        if (j.dep().isBefore(LocalDateTime.now())) e.add(o("type", "departed", "value", "Pociąg już odjechał"));
        if (j.dep().isAfter(LocalDateTime.now().plusDays(30))) e.add(o("type", "too_early", "value", "Sprzedaż rusza 30 dni przed odjazdem"));
        return e;
    }

    private JsonObject connectionJson(long id, Journey j) {
        JsonArray trains = new JsonArray();
        LocalDateTime prevArr = null;
        int n = 0;
        for (Leg leg : j.legs()) {
            Timetable.Run run = leg.run();
            JsonArray stops = new JsonArray();
            for (int k = 0; k < run.stops.size(); k++) {
                Timetable.StopTime s = run.stops.get(k);
                stops.add(o("arrival", fmt(s.arr), "departure", fmt(s.dep), "distance", s.km - leg.a().km, "in_path", k >= leg.from() && k <= leg.to(),
                        "station_id", s.station, "next_day", !s.arr.toLocalDate().equals(run.date), "position", k + 1, "train_nr", run.trainNr,
                        "brand_id", run.line.brandId, "entry_only", false, "exit_only", false, "platform", s.platform, "track", s.track, "on_demand", false));
            }
            long change = prevArr == null ? 0 : ChronoUnit.MINUTES.between(prevArr, leg.dep());
            trains.add(o("id", id * 10 + (++n), "train_nr", run.trainNr, "train_name", run.line.name, "train_full_name", trainName(run),
                    "run_desc", "codziennie", "change_time", String.valueOf(change), "train_id", run.trainId(), "brand_id", run.line.brandId,
                    "train_attribute_ids", run.line.attributes, "start_station_id", leg.a().station, "end_station_id", leg.b().station,
                    "departure", fmt(leg.dep()), "arrival", fmt(leg.arr()), "stops", stops,
                    "direction", tt.stationName(run.stops.get(run.stops.size() - 1).station),
                    "travel_time", ChronoUnit.MINUTES.between(leg.dep(), leg.arr()), "fixed_carriage_composition", false,
                    "is_option_groups_available", false, "train_attributes_details", ""));
            prevArr = leg.arr();
        }
        List<JsonObject> errors = purchasableErrors(j);
        String event = null;
        for (JsonObject e : objs(tt.data, "special_events"))
            if (l(e, "from") == j.from() && l(e, "to") == j.to() && j.legs().size() == 1
                    && j.dep().toLocalDate().equals(LocalDate.now().plusDays(i(e, "days_ahead")))) event = s(e, "slug");
        return o("id", id, "distance", j.km(), "purchasable", errors.isEmpty(), "purchasable_errors", errors,
                "travel_time", ChronoUnit.MINUTES.between(j.dep(), j.arr()), "changes", j.changes(), "needs_document", false,
                "brand_ids", new ArrayList<>(Timetable.brandIds(j)), "start_station_id", j.from(), "end_station_id", j.to(),
                "departure", fmt(j.dep()), "arrival", fmt(j.arr()), "bookable", errors.isEmpty(), "special_event_slug", event,
                "trains", trains, "is_advanced_travel_options", false, "is_child_birthday_required", false, "constriction_info", List.of());
    }

    private Object connection(Req r) {
        Journey j = journey(r.p("id"));
        if (r.q("order_id") != null) {
            Order o = order(r, r.q("order_id"));
            if (o.connId == null || o.connId != id(r.p("id"))) throw new Fail(404, "not_found", "Zamówienie " + o.id + " nie dotyczy tego połączenia");
        }
        return connectionJson(id(r.p("id")), j);
    }

    private Object options(Req r) {
        Journey j = journey(r.p("id"));
        JsonArray out = new JsonArray();
        for (JsonObject x : objs(tt.data, "extras"))
            out.add(o("values", x.get("values"), "is_purchasable", extraAllowed(j, s(x, "type")), "type", s(x, "type"), "info", s(x, "info")));
        return o("extras", out);
    }

    private boolean extraAllowed(Journey j, String type) {
        for (Leg l : j.legs()) {
            boolean ok = false;
            for (JsonElement e : tt.brandOf(l.run()).getAsJsonArray("extras")) ok |= e.getAsString().equals(type);
            if (!ok) return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ prices

    private JsonObject defaultPassenger() { return o("discount_id", tt.num("default_discount_id", 22), "first_name", "Pasażer"); }

    /** Who travels: the body's ticket owner and its passengers, else the user's selected passengers, else one default passenger. */
    private List<JsonObject> travellers(JsonObject body, User u) {
        List<JsonObject> p = objs(body, "passengers");
        if (obj(body, "ticket_owner") != null) p.add(0, obj(body, "ticket_owner"));
        if (!p.isEmpty()) return p;
        if (u != null) {
            for (JsonObject x : u.passengers) if (b(x, "is_selected")) p.add(x);
            if (!p.isEmpty()) return p;
            return List.of(o("discount_id", u.profile.get("discount_id"), "discount_card_ids", u.profile.get("discount_card_ids"),
                    "first_name", s(u.profile, "name"), "last_name", s(u.profile, "surname")));
        }
        return List.of(defaultPassenger());
    }

    /** Discount percentage for one passenger; 0 (and an error line) when the discount needs a card the passenger lacks. */
    private int percentage(JsonObject pax, boolean express, boolean season, List<String> errors) {
        Integer did = i(pax, "discount_id");
        JsonObject d = tt.discounts.get(did == null ? tt.num("default_discount_id", 22) : did);
        if (d == null) { errors.add("Nieznana zniżka " + did); return 0; }
        if (has(d, "requires_card_id") && !intList(pax, "discount_card_ids").contains(i(d, "requires_card_id"))) {
            errors.add("Zniżka " + s(d, "name") + " wymaga karty nr " + i(d, "requires_card_id"));
            return 0;
        }
        if (season) return i(d, "season_percentage");
        return express && has(d, "express_percentage") ? i(d, "express_percentage") : i(d, "percentage");
    }

    /** One passenger's fare: per leg max(km * brand rate, brand minimum) * tariff factor, less the discount, plus seat fees. */
    private BigDecimal fare(Journey j, JsonObject tariff, JsonObject pax, boolean seat, List<String> errors) {
        BigDecimal total = BigDecimal.ZERO;
        for (Leg l : j.legs()) {
            JsonObject br = tt.brandOf(l.run());
            BigDecimal base = dec(br, "rate_per_km").multiply(BigDecimal.valueOf(l.km())).max(dec(br, "min_fare")).multiply(dec(tariff, "factor"));
            int pct = percentage(pax, "express".equals(s(br, "kind")), false, errors);
            total = total.add(money(base.multiply(HUNDRED.subtract(BigDecimal.valueOf(pct))).divide(HUNDRED)));
            if (seat) total = total.add(dec(br, "seat_fee"));
        }
        return money(total);
    }

    /** The value of that extra type whose id is the count asked for (the app shows value i at place i, as count i). */
    private JsonObject extraValue(JsonObject asked) {
        for (JsonObject x : objs(tt.data, "extras"))
            for (JsonObject v : objs(x, "values"))
                if (s(x, "type").equals(s(asked, "type")) && i(v, "id").equals(i(asked, "id"))) { JsonObject c = v.deepCopy(); c.addProperty("type", s(x, "type")); return c; }
        return null;
    }

    private JsonObject priceJson(long connId, Journey j, JsonObject tariff, List<JsonObject> pax, List<JsonObject> extras, boolean seat) {
        List<String> errors = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : pax) sum = sum.add(fare(j, tariff, p, seat, errors));
        for (JsonObject e : extras) {
            JsonObject v = extraValue(e);
            if (v == null || !extraAllowed(j, s(v, "type"))) errors.add("Opcja niedostępna: " + s(e, "type"));
            else sum = sum.add(dec(v, "price"));
        }
        LocalDateTime end = j.arr().toLocalDate().atTime(23, 59, 59);
        return o("value", money(sum), "tariff_names", List.of(s(tariff, "name")), "tariff_ids", List.of(i(tariff, "id")),
                "validity", List.of(o("tariff_id", i(tariff, "id"), "tariff_name", s(tariff, "name"), "valid_from", fmt(j.dep()), "valid_to", fmt(end))),
                "validity_text", "Ważny " + fmt(j.dep()).replace('T', ' ') + " – " + fmt(end).replace('T', ' '), "area_extract", "",
                "document_required", false, "changes_allowed", true, "uncertain", false, "extras_unavailable", false, "return_tariff", false,
                "connection_id", connId, "valid_price", errors.isEmpty(), "errors", errors, "requires_main_ticket_nr", false,
                "is_seat_booking", seat, "is_booking_after_purchase_available", false, "is_two_way", false, "is_options_reload_required", false,
                "type", seat ? "traveloptions" : "normal", "is_price_displayable", true);
    }

    private Object prices(Req r, boolean seat) {
        Journey j = journey(r.p("id"));
        User u = userOrGuest(r);
        List<JsonObject> pax = travellers(r.body, u);
        JsonArray out = new JsonArray();
        for (JsonObject t : tt.tariffs.values()) out.add(priceJson(id(r.p("id")), j, t, pax, objs(r.body, "extras"), seat));
        return o("prices", out);
    }

    // ------------------------------------------------------------------ reservations and orders

    private Object reserve(Req r) {
        long connId = id(r.p("id"));
        Journey j = journey(r.p("id"));
        if (!purchasableErrors(j).isEmpty()) throw new Fail(422, "not_purchasable", s(purchasableErrors(j).get(0), "value"));
        User u = userOrGuest(r);
        List<Integer> tids = intList(r.body, "tariff_ids");
        JsonObject tariff = tt.tariffs.get(tids.isEmpty() ? tt.tariffs.keySet().iterator().next() : tids.get(0));
        if (tariff == null) throw new Fail(422, "unknown_tariff", "Nieznana taryfa " + tids);
        Order o = new Order();
        o.id = next();
        o.userId = u == null ? null : u.id;
        o.connId = connId;
        o.j = j;
        o.tariff = tariff;
        o.ticketOwner = obj(r.body, "ticket_owner");
        o.mainTicketNr = s(r.body, "main_ticket_nr");
        List<String> errors = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : travellers(r.body, u)) {
            BigDecimal f = fare(j, tariff, p, false, errors);
            sum = sum.add(f);
            o.passengers.add(o("name", (String.valueOf(s(p, "first_name")) + " " + String.valueOf(s(p, "last_name"))).replace("null", "").trim(),
                    "discount_id", i(p, "discount_id") == null ? tt.num("default_discount_id", 22) : i(p, "discount_id"),
                    "discount_card_ids", intList(p, "discount_card_ids"), "price_details", o("ticket_price", f)));
        }
        int bikes = 0;
        for (JsonObject e : objs(r.body, "extras")) {
            JsonObject v = extraValue(e);
            if (v == null || !extraAllowed(j, s(v, "type"))) throw new Fail(422, "extra_unavailable", "Opcja niedostępna: " + e);
            if ("bikes".equals(s(v, "type"))) bikes++;
            o.extras.add(v);
            sum = sum.add(dec(v, "price"));
        }
        for (Leg l : j.legs())
            if (bikes > 0 && st.bikesUsed.getOrDefault(l.run().key(), 0) + bikes > i(tt.brandOf(l.run()), "bike_places"))
                throw new Fail(422, "no_bike_places", "Brak wolnych miejsc na rowery w pociągu " + l.run().trainNr);
        for (Leg l : j.legs()) st.bikesUsed.merge(l.run().key(), bikes, Integer::sum);
        o.price = money(sum);
        newPayment(o);
        JsonObject resp = reservationJson(o);
        if (!errors.isEmpty()) resp.add("warnings", Http.v(errors.stream().map(e -> o("header", "Zniżka", "text", e)).toList()));
        return resp;
    }

    private void newPayment(Order o) {
        Payment p = new Payment();
        p.id = next();
        p.userId = o.userId;
        p.orderIds.add(o.id);
        o.paymentId = p.id;
        st.orders.put(o.id, o);
        st.payments.put(p.id, p);
    }

    private JsonObject season(int tariffId) {
        for (String list : List.of("season_offers", "season_bike_offers"))
            for (JsonObject s : objs(tt.data, list)) if (i(s, "tariff_id") == tariffId) return s;
        return null;
    }

    /** Season price: km * rate of the first train's brand * offer factor less the season discount; bike offers have a fixed price. */
    private BigDecimal seasonPrice(Journey j, JsonObject offer, JsonObject owner) {
        if (has(offer, "price")) return dec(offer, "price");
        JsonObject br = tt.brandOf(j.legs().get(0).run());
        int pct = percentage(owner, false, true, new ArrayList<>());
        BigDecimal base = dec(br, "rate_per_km").multiply(BigDecimal.valueOf(j.km())).max(dec(br, "min_fare")).multiply(dec(offer, "factor"));
        return money(base.multiply(HUNDRED.subtract(BigDecimal.valueOf(pct))).divide(HUNDRED));
    }

    private JsonObject offerJson(Journey j, JsonObject offer, JsonObject owner, LocalDate from) {
        LocalDate to = from.plusDays(i(offer, "days") - 1);
        return o("id", i(offer, "id"), "key", s(offer, "key"), "tariff_id", i(offer, "tariff_id"), "name", s(offer, "name"),
                "validity_type", s(offer, "validity_type"), "valid_from", fmt(from.atStartOfDay()), "valid_to", fmt(to.atTime(23, 59, 59)),
                "price", seasonPrice(j, offer, owner), "relational", true, "max_preorder_date", fmt(LocalDate.now().plusDays(30).atStartOfDay()),
                "start_hour_required", false, "category", s(offer, "category"), "validity_extract", i(offer, "days") + " dni",
                "mobil_extract", s(offer, "mobil_extract"), "discount_name", s(tt.discounts.get(discountIdOf(owner)), "name"),
                "requires_main_ticket_nr", "Bilet na rower".equals(s(offer, "category")), "main_ticket_nr_info", "Bilet na rower".equals(s(offer, "category")) ? "Podaj numer biletu okresowego" : null,
                "carrier_id", i(tt.brandOf(j.legs().get(0).run()), "carrier_id"), "is_two_way", false);
    }

    private int discountIdOf(JsonObject pax) { Integer d = i(pax, "discount_id"); return d == null ? tt.num("default_discount_id", 22) : d; }

    private Object seasonPrices(Req r) {
        Journey j = journey(r.p("id"));
        JsonObject owner = travellers(r.body, userOrGuest(r)).get(0);
        LocalDate from = j.dep().toLocalDate();
        JsonArray offers = new JsonArray(), bikes = new JsonArray();
        for (JsonObject s : objs(tt.data, "season_offers")) offers.add(offerJson(j, s, owner, from));
        for (JsonObject s : objs(tt.data, "season_bike_offers")) bikes.add(offerJson(j, s, owner, from));
        return o("season_offers", offers, "season_bike_offers", bikes);
    }

    private Object seasonReserve(Req r) {
        User u = userOrGuest(r);
        Long connId = l(r.body, "connection_id");
        if (connId == null) throw new Fail(422, "connection_required", "Pole connection_id jest wymagane");
        Journey j = journey(String.valueOf(connId));
        Integer tid = i(r.body, "tariff_id");
        JsonObject offer = tid == null ? null : season(tid);
        if (offer == null) throw new Fail(422, "unknown_tariff", "Nieznana taryfa biletu okresowego " + tid);
        if ("Bilet na rower".equals(s(offer, "category")) && !mainTicketValid(s(r.body, "main_ticket_nr")))
            throw new Fail(422, "main_ticket_required", "Ta oferta wymaga numeru opłaconego biletu okresowego");
        LocalDate from = r.body.has("date") ? parseDateTime(s(r.body, "date")).toLocalDate() : j.dep().toLocalDate();
        if (from.isBefore(LocalDate.now()) || from.isAfter(LocalDate.now().plusDays(30))) throw new Fail(422, "invalid_date", "Bilet okresowy musi zaczynać się w ciągu 30 dni");
        JsonObject owner = obj(r.body, "ticket_owner") != null ? obj(r.body, "ticket_owner") : travellers(new JsonObject(), u).get(0);
        Order o = seasonOrder(u == null ? null : u.id, connId, j, offer, owner, from);
        o.mainTicketNr = s(r.body, "main_ticket_nr");
        JsonObject resp = reservationJson(o);
        Double shown = r.body.has("displayed_price") && !r.body.get("displayed_price").isJsonNull() ? r.body.get("displayed_price").getAsDouble() : null;
        if (shown != null && BigDecimal.valueOf(shown).compareTo(o.price) != 0)
            resp.add("warnings", Http.v(List.of(o("header", "Zmiana ceny", "text", "Cena wynosi " + o.price + " zł"))));
        return resp;
    }

    private boolean mainTicketValid(String nr) {
        if (nr == null) return false;
        for (Order o : st.orders.values()) if (o.seasonOffer != null && "paid".equals(o.status) && nr.equals(serial(o))) return true;
        return false;
    }

    private Order seasonOrder(Long userId, long connId, Journey j, JsonObject offer, JsonObject owner, LocalDate from) {
        Order o = new Order();
        o.id = next();
        o.userId = userId;
        o.connId = connId;
        o.j = j;
        o.seasonOffer = offer;
        o.tariff = o("id", i(offer, "tariff_id"), "name", s(offer, "name"), "train_class", "2");
        o.ticketOwner = owner;
        o.validFrom = from;
        o.validTo = from.plusDays(i(offer, "days") - 1);
        o.price = seasonPrice(j, offer, owner);
        o.passengers.add(o("name", (s(owner, "first_name") + " " + s(owner, "last_name")).replace("null", "").trim(), "discount_id", discountIdOf(owner),
                "discount_card_ids", intList(owner, "discount_card_ids"), "price_details", o("ticket_price", o.price)));
        newPayment(o);
        return o;
    }

    /** Renewal: a paid season order gives a new unpaid one for the same relation and offer, starting the day after it ends. */
    private Object renew(Req r) {
        User u = user(r);
        Order old = order(r, String.valueOf(l(r.body, "order_id")));
        if (old.seasonOffer == null || !List.of("paid", "finished").contains(old.status)) throw new Fail(422, "not_renewable", "Odnowić można tylko opłacony bilet okresowy");
        LocalDate from = old.validTo.plusDays(1);
        if (from.isBefore(LocalDate.now())) from = LocalDate.now();
        return reservationJson(seasonOrder(u.id, old.connId, old.j, old.seasonOffer, old.ticketOwner, from));
    }

    private LocalDateTime begins(Order o) { return o.seasonOffer != null ? o.validFrom.atStartOfDay() : o.j.dep(); }

    private LocalDateTime end(Order o) { return o.seasonOffer != null ? o.validTo.atTime(23, 59, 59) : o.j.arr(); }

    private LocalDateTime deadline(Order o) { return o.created.plusMinutes(tt.num("payment_deadline_minutes", 20)); }

    /** Unpaid orders past their payment deadline are cancelled (checked lazily). */
    private void expire(Order o) {
        if ("created".equals(o.status) && LocalDateTime.now().isAfter(deadline(o))) {
            o.status = "cancelled";
            Payment p = st.payments.get(o.paymentId);
            if (p != null && !"paid".equals(p.status)) { p.status = "declined"; p.declineReason = "Minął termin płatności"; }
        }
    }

    private JsonObject reservationJson(Order o) {
        expire(o);
        Payment p = st.payments.get(o.paymentId);
        List<JsonObject> methods = new ArrayList<>();
        for (String[] m : new String[][]{{"Karta płatnicza", "card"}, {"BLIK", "blik"}, {"BLIK bez kodu", "blikoneclick"}})
            methods.add(o("name", m[0], "payment_method_type", m[1], "payment_deadline", fmt(deadline(o)), "minimum_transaction_amount", 1.0,
                    "service_fee", 0.0, "can_chargeup_wallet", false));
        List<JsonObject> extras = new ArrayList<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject e : o.extras) count.merge(s(e, "type"), 1, Integer::sum);
        count.forEach((t, n) -> extras.add(o("type", t, "relations", List.of(o("relation", tt.stationName(o.j.from()) + " - " + tt.stationName(o.j.to()), "value", n)))));
        Set<Integer> carrierIds = new HashSet<>();
        for (Leg l : o.j.legs()) carrierIds.add(i(tt.brandOf(l.run()), "carrier_id"));
        List<JsonObject> tos = new ArrayList<>();
        for (int c : carrierIds) tos.add(o("name", "Regulamin " + s(tt.carriers.get(c), "name"), "url", s(tt.carriers.get(c), "tos_url")));
        int bikesMax = Integer.MAX_VALUE;
        for (Leg l : o.j.legs()) bikesMax = Math.min(bikesMax, i(tt.brandOf(l.run()), "bike_places") - st.bikesUsed.getOrDefault(l.run().key(), 0));
        return o("price", price(o, p), "passengers", o.passengers, "reservation_id", o.id, "payment_id", o.paymentId, "connection_id", o.connId,
                "extras", extras, "requested_bikes_count", count.getOrDefault("bikes", 0), "available_bikes_count", Math.max(0, bikesMax),
                "warnings", List.of(), "start_station_id", o.j.from(), "end_station_id", o.j.to(), "start_datetime", fmt(begins(o)), "end_datetime", fmt(end(o)),
                "status", o.status, "tariff_names", List.of(s(o.tariff, "name")),
                "validity_limits", List.of(o("content", "Ważny od " + fmt(begins(o)).replace('T', ' ') + " do " + fmt(end(o)).replace('T', ' '))),
                "tos_dict", tos, "coupon_available", true, "combined_info", List.of(), "is_network", false, "is_refundable", true,
                "is_season", o.seasonOffer != null, "is_return", false, "is_zonal", false, "is_special_event", false,
                "offer_extracts", s(o.tariff, "name"), "is_seat_booking", false, "tariff_rules", List.of(o("header", "Zwrot", "text", "Zwrot do 24 h przed odjazdem bez potrąceń, później 15% odstępnego.")),
                "remote_order_info", List.of(), "valid_from", fmt(begins(o)), "valid_to", fmt(end(o)), "payment_methods", methods,
                "is_tos_consent_required", false, "exchange", List.of(), "ic_price_levels_info", List.of(), "tax", (double) tt.num("vat_rate", 8));
    }

    /** What this order costs after the payment's coupon, the coupon shared out in proportion to order prices. */
    private BigDecimal price(Order o, Payment p) {
        if (p == null || p.coupon == null) return o.price;
        BigDecimal gross = gross(p);
        if (gross.signum() == 0) return o.price;
        return money(o.price.multiply(net(p)).divide(gross, 6, RoundingMode.HALF_UP));
    }

    private BigDecimal gross(Payment p) {
        BigDecimal g = BigDecimal.ZERO;
        for (long id : p.orderIds) g = g.add(st.orders.get(id).price);
        return g;
    }

    private BigDecimal net(Payment p) {
        BigDecimal g = gross(p);
        if (p.coupon == null) return g;
        BigDecimal cut = has(p.coupon, "percentage") ? g.multiply(dec(p.coupon, "percentage")).divide(HUNDRED) : dec(p.coupon, "sum");
        return money(g.subtract(cut.min(g)));
    }

    private Order order(Req r, String idText) {
        User u = user(r);
        Order o = st.orders.get(id(idText));
        if (o != null && o.userId == null) claimPayment(u, String.valueOf(o.paymentId));
        if (o == null || o.userId != u.id) throw new Fail(404, "not_found", "Nieznane zamówienie " + idText);
        expire(o);
        return o;
    }

    private String serial(Order o) { return "TVX" + o.id + "-" + Integer.toHexString((int) (o.id * 2654435761L) & 0xffff).toUpperCase(); }

    private boolean returnable(Order o) { return "paid".equals(o.status) && LocalDateTime.now().isBefore(begins(o)); }

    private BigDecimal refundFor(Order o) {
        boolean early = LocalDateTime.now().plusHours(24).isBefore(begins(o));
        return early ? o.paid : money(o.paid.multiply(new BigDecimal("0.85")));
    }

    private JsonObject orderJson(Order o, boolean withTickets) {
        Payment p = st.payments.get(o.paymentId);
        JsonObject j = o("id", o.id, "start_station_id", o.j.from(), "end_station_id", o.j.to(), "start_datetime", fmt(begins(o)), "end_datetime", fmt(end(o)),
                "valid_from", fmt(begins(o)), "valid_to", fmt(end(o)), "can_be_returned", returnable(o), "can_be_exchanged", false,
                "brand_ids", new ArrayList<>(Timetable.brandIds(o.j)), "changes", o.j.changes(), "price", price(o, p),
                "returnable_price", o.refunded != null ? o.refunded : returnable(o) ? refundFor(o) : BigDecimal.ZERO.setScale(2),
                "status", o.status, "connection_id", o.connId, "payment_id", o.paymentId, "is_season", o.seasonOffer != null,
                "name", tt.stationName(o.j.from()) + " – " + tt.stationName(o.j.to()), "is_zonal", false, "is_network", false,
                "is_renewable", o.seasonOffer != null && "paid".equals(o.status), "is_regiocard", false, "is_return_booking_available", false,
                "is_travel_plan_available", o.seasonOffer == null, "refund_info", o.refunded != null ? "Zwrócono " + o.refunded + " zł" : "",
                "is_refund_amount_unknown", false, "has_invoices", false, "can_create_invoice", o.paidAt != null, "is_name_change_available", false,
                "is_pdf_only", false, "is_wallet_pass_available", false);
        if (withTickets) {
            j.addProperty("payment_method", o.paymentMethod == null ? "" : o.paymentMethod);
            j.add("tickets", o.paidAt == null ? new JsonArray() : Http.v(List.of(ticketJson(o, p))));
        }
        return j;
    }

    private JsonObject ticketJson(Order o, Payment p) {
        BigDecimal total = price(o, p);
        BigDecimal vatRate = BigDecimal.valueOf(tt.num("vat_rate", 8));
        BigDecimal vat = money(total.multiply(vatRate).divide(HUNDRED.add(vatRate), 6, RoundingMode.HALF_UP));
        int normal = 0, reduced = 0;
        List<String> discountNames = new ArrayList<>();
        for (JsonObject x : o.passengers) {
            if (i(x, "discount_id") == tt.num("default_discount_id", 22)) normal++; else reduced++;
            discountNames.add(s(tt.discounts.get(i(x, "discount_id")), "name"));
        }
        List<JsonObject> sections = new ArrayList<>();
        for (Leg l : o.j.legs()) {
            JsonObject br = tt.brandOf(l.run());
            sections.add(o("start_station_name", tt.stationName(l.a().station), "end_station_name", tt.stationName(l.b().station),
                    "relation", tt.stationName(l.a().station) + " - " + tt.stationName(l.b().station), "brand", s(br, "display_name"),
                    "brand_short", s(br, "name"), "train_class", s(o.tariff, "train_class")));
        }
        JsonObject carrier = tt.carriers.get(i(tt.brandOf(o.j.legs().get(0).run()), "carrier_id"));
        List<JsonObject> extras = new ArrayList<>();
        for (JsonObject e : o.extras) extras.add(o("type", s(e, "type"), "value", 1, "name", s(e, "name"), "price", s(e, "price")));
        String owner = o.passengers.isEmpty() ? "" : s(o.passengers.get(0), "name");
        StringBuilder via = new StringBuilder();
        for (int k = 1; k < o.j.legs().size(); k++) via.append(k > 1 ? ", " : "").append(tt.stationName(o.j.legs().get(k).a().station));
        return o("id", o.id * 10 + 1, "price", o.price, "total_price", o.price, "distance", o.j.km(), "tariff_name", s(o.tariff, "name"),
                "discount_id", o.passengers.isEmpty() ? null : i(o.passengers.get(0), "discount_id"), "offer_info", s(o.tariff, "name"),
                "normal_passengers_info", normal + " x Normalny", "normal_passengers_count", normal,
                "discounted_passengers_info", reduced + " x Ulgowy", "discounted_passengers_count", reduced,
                "discount_code", p.coupon == null ? null : s(p.coupon, "code"), "valid_from", fmt(begins(o)), "valid_to", fmt(end(o)),
                "ptu", List.of(o("type", "B", "value", vat, "rate", vatRate + "%")), "purchase_date", fmt(o.paidAt),
                "emergency_code", String.format("%06d", (o.id * 7919) % 1000000), "extras", extras, "owner_name", owner,
                "owner_document_number", s(o.ticketOwner, "identity_document_number"), "owner_document_type_id", i(o.ticketOwner, "identity_document_type_id"),
                "serial_number", serial(o), "verification_token", Integer.toHexString((serial(o) + o.paymentId).hashCode()),
                "base64_img", Code.png(serial(o) + "/" + o.id),
                "start_station_id", o.j.from(), "end_station_id", o.j.to(), "sections", sections, "carrier_id", i(carrier, "id"),
                "carrier_name", s(carrier, "name"), "train_class", s(o.tariff, "train_class"), "start_datetime", fmt(begins(o)), "end_datetime", fmt(end(o)),
                "combined_info", "", "via_info", via.toString(), "is_network", false, "is_season", o.seasonOffer != null, "is_return", false,
                "is_zonal", false, "extract", s(o.tariff, "name"), "seats_info", "Miejsca bez rezerwacji",
                "bike_info", extras.stream().anyMatch(e -> "bikes".equals(s(e, "type"))) ? "Rower: tak" : "", "bus_info", "", "document_notice", false,
                "full_extract", s(o.tariff, "name") + ", " + String.join(", ", discountNames), "company_codes", "",
                "start_station_name", tt.stationName(o.j.from()), "end_station_name", tt.stationName(o.j.to()),
                "issuer", o("name", s(carrier, "legal_name"), "nip", s(carrier, "nip")), "discounts_extract", String.join(", ", discountNames),
                "price_with_coupon", p.coupon == null ? null : total);
    }

    private boolean isActive(Order o) {
        return List.of("created", "paid").contains(o.status) && LocalDateTime.now().isBefore(end(o));
    }

    private List<Order> ordersOf(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.userId != null && o.userId == u.id) { expire(o); out.add(o); }
        return out;
    }

    private Object activeOrders(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : ordersOf(user(r))) if (isActive(o)) out.add(orderJson(o, false));
        out.sort(Comparator.comparing(x -> s(x, "start_datetime")));
        return Http.v(out);
    }

    /** Archive: orders no longer active, newest first; page counts from 1. */
    private Object inactiveOrders(Req r) {
        int page = Math.max(1, parseInt(r.q("page"), 1)), per = Math.max(1, parseInt(r.q("per_page"), 10));
        List<Order> all = new ArrayList<>();
        for (Order o : ordersOf(user(r))) if (!isActive(o)) all.add(o);
        all.sort(Comparator.comparing(this::begins).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (int k = (page - 1) * per; k < Math.min(all.size(), page * per); k++) out.add(orderJson(all.get(k), false));
        return o("current_page", page, "per_page", per, "total_results", all.size(), "orders", out);
    }

    private static int parseInt(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private Object pdf(Req r) {
        Order o = order(r, r.p("order_id"));
        if (o.paidAt == null) throw new Fail(404, "not_found", "Zamówienie " + o.id + " nie ma jeszcze biletu");
        Payment p = st.payments.get(o.paymentId);
        List<String> lines = new ArrayList<>(List.of("Torrevex - bilet (stand-in)", "Zamowienie nr " + o.id, "Bilet nr " + serial(o),
                "Relacja: " + tt.stationName(o.j.from()) + " - " + tt.stationName(o.j.to()),
                "Wazny od " + fmt(begins(o)).replace('T', ' ') + " do " + fmt(end(o)).replace('T', ' '),
                "Taryfa: " + s(o.tariff, "name"), "Cena: " + price(o, p) + " PLN", "Status: " + o.status));
        for (JsonObject x : o.passengers) lines.add("Pasazer: " + s(x, "name"));
        return new Resp(200, "application/pdf", Pdf.page(lines));
    }

    private Object cancel(Req r) {
        Order o = order(r, r.p("id"));
        BigDecimal back;
        if ("created".equals(o.status)) {
            o.status = "cancelled";
            back = BigDecimal.ZERO.setScale(2);
            Payment p = st.payments.get(o.paymentId);
            if (p.orderIds.stream().allMatch(id -> "cancelled".equals(st.orders.get(id).status))) { p.status = "declined"; p.declineReason = "Anulowano"; }
        } else if (returnable(o)) {
            back = refundFor(o);
            o.status = "refunded";
            o.refunded = back;
        } else throw new Fail(422, "not_refundable", "Zamówienia " + o.id + " nie można zwrócić");
        for (Leg l : o.j.legs()) st.bikesUsed.merge(l.run().key(), -(int) o.extras.stream().filter(e -> "bikes".equals(s(e, "type"))).count(), Integer::sum);
        return o("refunded_amount", back);
    }

    // ------------------------------------------------------------------ payments

    private Payment payment(Req r, String idText) {
        User u = user(r);
        Payment p = st.payments.get(id(idText));
        if (p != null && p.userId == null) claimPayment(u, idText);
        if (p == null || p.userId != u.id) throw new Fail(404, "not_found", "Nieznana płatność " + idText);
        for (long id : p.orderIds) expire(st.orders.get(id));
        return p;
    }

    private JsonObject paymentJson(Payment p) {
        return o("id", p.id, "created_at", fmt(p.created), "paid_at", fmt(p.paidAt), "status", p.status, "sum", net(p), "order_ids", p.orderIds,
                "payment_decline_reason", p.declineReason, "summary_info", p.coupon == null ? null : "Kod rabatowy " + s(p.coupon, "code"));
    }

    private Object paymentOrder(Req r) {
        Payment p = payment(r, r.p("id"));
        long oid = id(r.p("order_id"));
        if (!p.orderIds.contains(oid)) throw new Fail(404, "not_found", "Zamówienie " + oid + " nie należy do płatności " + p.id);
        return reservationJson(st.orders.get(oid));
    }

    /** A payment that can still be paid: not paid, within the deadline (after a declined attempt another may be made). */
    private Payment payable(Req r, String idText) {
        Payment p = payment(r, idText);
        if ("paid".equals(p.status)) throw new Fail(422, "already_paid", "Płatność " + p.id + " jest już opłacona");
        if (p.orderIds.stream().noneMatch(id -> "created".equals(st.orders.get(id).status)))
            throw new Fail(422, "payment_closed", "Płatności " + p.id + " nie można już opłacić");
        return p;
    }

    private void complete(Payment p, String method) {
        if ("paid".equals(p.status)) return;
        p.status = "paid";
        p.paidAt = LocalDateTime.now();
        p.method = method;
        for (long id : p.orderIds) {
            Order o = st.orders.get(id);
            if (!"created".equals(o.status)) continue;
            o.status = "paid";
            o.paidAt = p.paidAt;
            o.paymentMethod = method;
            o.paid = price(o, p);
        }
    }

    private Object applyCoupon(Req r) {
        Payment p = payable(r, r.p("id"));
        String code = String.valueOf(s(r.body, "code")).trim();
        JsonObject c = null;
        for (JsonObject x : objs(tt.data, "coupons")) if (code.equalsIgnoreCase(s(x, "code"))) c = x;
        if (c == null) throw new Fail(422, "invalid_coupon", "Kod rabatowy " + code + " jest nieprawidłowy");
        p.coupon = c;
        BigDecimal cut = gross(p).subtract(net(p));
        // The payment as before the coupon: the app shows its sum less the coupon's (PaymentSummaryFragment.formatDiscount).
        JsonObject before = paymentJson(p);
        before.addProperty("sum", gross(p));
        return o("coupon", o("sum", money(cut), "code", s(c, "code"), "percentage", s(c, "percentage"), "is_affiliate", false, "tos_urls", List.of()),
                "payment", before);
    }

    private Object deleteCoupon(Req r) {
        Payment p = payable(r, r.p("id"));
        p.coupon = null;
        return o("payment", paymentJson(p));
    }

    /** BLIK code rule: exactly 6 digits is accepted; "000000" is accepted but then declined by the "bank" at the status check. */
    private Object blik(Req r) {
        // Any six digits are accepted here and the code never expires, and the payment completes
        // on the next status check. With real BLIK, the user's bank app issues the code, the code
        // is valid for about two minutes, and the payment waits until the user confirms it in that
        // app.
        Payment p = payable(r, r.p("payment_id"));
        String code = String.valueOf(s(r.body, "blik_code")).replace(" ", "");
        if (!code.matches("\\d{6}")) throw new Fail(422, "invalid_blik_code", "Kod BLIK musi mieć 6 cyfr");
        p.status = "started";
        p.blikCode = code;
        p.method = "blik";
        return null;
    }

    /**
     * The status check stands for the bank's answer: it completes the payment or, for 000000,
     * declines it; the app then reads the payment's status and decline reason (PaymentPollingUseCase).
     */
    private Object blikStatus(Req r) {
        Payment p = payment(r, r.p("payment_id"));
        if (p.blikCode == null || !p.blikCode.equals(r.p("blik_code"))) throw new Fail(404, "not_found", "Brak płatności BLIK z tym kodem");
        if ("000000".equals(p.blikCode) && !"paid".equals(p.status)) {
            p.status = "declined";
            p.declineReason = "Bank odrzucił kod BLIK";
            return o("order_ids", p.orderIds, "redirect_url", null);
        }
        boolean first = !"paid".equals(p.status);
        complete(p, "blik");
        User u = st.users.get(p.userId);
        if (first && u != null && u.aliases.size() < 2)
            u.aliases.add(o("id", (int) next(), "app_label", "Aplikacja banku " + (u.aliases.size() + 1)));
        return o("order_ids", p.orderIds, "redirect_url", null);
    }

    private Object blikAlias(Req r) {
        Payment p = payable(r, r.p("payment_id"));
        if (!has(r.body, "alternative_key_id")) throw new Fail(422, "invalid", "Pole alternative_key_id jest wymagane");
        p.aliasId = i(r.body, "alternative_key_id");
        p.status = "started";
        p.method = "blikoneclick";
        return null;
    }

    /** One-click status: 409 with the user's aliases when the chosen alias is not one of them, else completes the payment. */
    private Object blikAliasStatus(Req r) {
        Payment p = payment(r, r.p("payment_id"));
        if (p.aliasId == null) throw new Fail(404, "not_found", "Nie rozpoczęto płatności BLIK bez kodu");
        User u = st.users.get(p.userId);
        boolean known = u.aliases.stream().anyMatch(a -> i(a, "id").equals(p.aliasId));
        if (!known) {
            p.aliasId = null;
            throw new Fail(409, o("status", "alias_choice_required", "message", "Wybierz aplikację banku", "alternative_keys", u.aliases));
        }
        complete(p, "blikoneclick");
        return o("order_ids", p.orderIds, "redirect_url", null);
    }

    private String threeDsUrl(Runnable action) {
        String key = randomToken(12);
        st.threeDs.put(key, action);
        return baseUrl() + "stand-in/3ds/" + key;
    }

    /**
     * A GET or POST that carries a stored key runs the action at once and redirects to the success
     * page, so the card payment or card activation succeeds with no challenge at all. In real 3-D
     * Secure, the card issuer first authenticates the cardholder, and that step can fail. Each key
     * works only once, because it is removed from threeDs before its action runs. A reused or
     * unknown key gets a 404 HTML page instead of the redirect.
     */
    private Object threeDs(Req r) {
        Runnable action = st.threeDs.remove(r.p("key"));
        if (action == null) return new Resp(404, "text/html; charset=utf-8", "<html><body>3-D Secure: nieznany lub już użyty link</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        action.run();
        // Like the bank's page, the finished authorization lands on the shop's success page, whose
        // address the app's card dialog watches for.
        return new Resp(302, null, (baseUrl() + "stand-in/mobile_payment_success").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object cardPayment(Req r) {
        Payment p = payable(r, s(r.body, "payment_id"));
        Card c = card(r, s(r.body, "token"));
        p.status = "started";
        p.method = "card";
        String url = threeDsUrl(() -> { if ("started".equals(p.status) && "card".equals(p.method)) { complete(p, "card"); c.active = true; } });
        return o("order_ids", p.orderIds, "redirect_url", url);
    }

    private Card card(Req r, String token) {
        User u = user(r);
        for (Card c : st.cards) if (c.userId == u.id && c.token.equals(token)) return c;
        throw new Fail(404, "not_found", "Nieznana karta płatnicza");
    }

    private JsonArray cardsJson(User u) {
        JsonArray out = new JsonArray();
        for (Card c : st.cards) if (c.userId == u.id)
            out.add(o("id", c.id, "name", c.name, "token", c.token, "mask", c.mask, "expires", c.expires, "card_type", c.type, "is_active", c.active));
        return out;
    }

    private Object renameCard(Req r) {
        Card c = card(r, r.p("token"));
        String name = s(r.body, "name");
        if (name == null || name.isBlank()) throw new Fail(422, "invalid_name", "Nazwa karty jest wymagana");
        c.name = name.trim();
        for (JsonElement e : cardsJson(user(r))) if (c.token.equals(s(e.getAsJsonObject(), "token"))) return e;
        return null;
    }

    private Object verifyCard(Req r) {
        Card c = card(r, s(r.body, "card_token"));
        if (!String.valueOf(s(r.body, "cvv")).matches("\\d{3,4}")) throw new Fail(422, "invalid_cvv", "Kod CVV musi mieć 3 lub 4 cyfry");
        return o("redirect_url", threeDsUrl(() -> c.active = true));
    }

    private Object transactionToken(Req r) {
        User u = user(r);
        Long op = l(r.body, "payment_operator_id");
        if (op == null || (op != 2 && op != 5)) throw new Fail(422, "unknown_operator", "payment_operator_id musi mieć wartość 2 (P24) lub 5 (eService)");
        String t = "tt_" + randomToken(12);
        st.txTokens.put(t, new long[]{u.id, op});
        return o("transaction_token", t);
    }

    /** Card number check: 12-19 digits passing Luhn; expiry: month 1-12, year 2 or 4 digits, not before this month. */
    private static String cardProblem(String number, String month, String year) {
        String n = String.valueOf(number).replaceAll("[\\s-]", "");
        if (!n.matches("\\d{12,19}")) return "Numer karty musi mieć od 12 do 19 cyfr";
        int sum = 0;
        for (int k = 0; k < n.length(); k++) {
            int d = n.charAt(n.length() - 1 - k) - '0';
            if (k % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        if (sum % 10 != 0) return "Numer karty jest nieprawidłowy (cyfra kontrolna się nie zgadza)";
        if (month == null || !month.matches("\\d{1,2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) return "Nieprawidłowy miesiąc ważności karty";
        if (year == null || !year.matches("\\d{2}|\\d{4}")) return "Nieprawidłowy rok ważności karty";
        int y = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
        if (LocalDate.of(y, Integer.parseInt(month), 1).plusMonths(1).isBefore(LocalDate.now().plusDays(1))) return "Karta straciła ważność";
        return null;
    }

    private Card storeCard(long userId, String number, String month, String year, String name, String operator) {
        String n = number.replaceAll("[\\s-]", "");
        Card c = new Card();
        c.id = (int) next();
        c.userId = userId;
        c.token = "card_" + randomToken(12);
        c.mask = n.substring(0, 4) + " **** **** " + n.substring(n.length() - 4);
        c.expires = String.format("%02d/%s", Integer.parseInt(month), year.substring(year.length() - 2));
        c.type = n.startsWith("4") ? "visa" : n.matches("5[1-5].*|2[2-7].*") ? "mastercard" : "card";
        c.name = name == null || name.isBlank() ? c.type + " " + n.substring(n.length() - 4) : name;
        c.operator = operator;
        st.cards.add(c);
        return c;
    }

    /** Card gateway POST /payments: with a valid eService transaction token, a card that passes the checks is saved (inactive until 3-D Secure). */
    private Object gatewayNewCard(Req r) {
        long[] tx = st.txTokens.get(String.valueOf(r.q("token")));
        if (tx == null || tx[1] != 5) return o("result", "failure", "error", "Nieznany token transakcji");
        String problem = cardProblem(r.q("number"), r.q("expiryMonth"), r.q("expiryYear"));
        if (problem == null && (r.q("nameOnCard") == null || r.q("nameOnCard").isBlank())) problem = "Imię i nazwisko na karcie są wymagane";
        if (problem != null) return o("result", "failure", "error", problem);
        st.txTokens.remove(r.q("token"));
        Card c = storeCard(tx[0], r.q("number"), r.q("expiryMonth"), r.q("expiryYear"), r.q("cardDescription"), "eService");
        return o("result", "success", "cardToken", c.token);
    }

    /** Card registration POST api/v1/card/pay: checks the P24 transaction token, the card and cvv; answers a 3-D Secure URL that activates the card. */
    private Object registerCard(Req r) {
        long[] tx = st.txTokens.get(String.valueOf(s(r.body, "transactionToken")));
        if (tx == null || tx[1] != 2) throw new Fail(400, o("data", null, "responseCode", 401, "error", "Nieznany token transakcji"));
        String date = String.valueOf(s(r.body, "cardDate")).replace("/", "");
        String problem = date.length() < 4 ? "Data ważności karty musi mieć postać MMRR" : cardProblem(s(r.body, "cardNumber"), date.substring(0, 2), date.substring(2));
        if (problem == null && !String.valueOf(s(r.body, "cvv")).matches("\\d{3,4}")) problem = "Kod CVV musi mieć 3 lub 4 cyfry";
        if (problem != null) throw new Fail(400, o("data", null, "responseCode", 400, "error", problem));
        st.txTokens.remove(s(r.body, "transactionToken"));
        Card c = storeCard(tx[0], s(r.body, "cardNumber"), date.substring(0, 2), date.substring(2), s(r.body, "clientName"), "P24");
        long orderId = next();
        return o("data", o("orderId", orderId, "redirectUrl", threeDsUrl(() -> c.active = true)), "responseCode", 0);
    }

    // ------------------------------------------------------------------ passengers and favourites

    private static final List<String> PASSENGER_KEYS = List.of("birthday", "company_code", "discount_card_ids", "discount_id", "first_name",
            "identity_document_number", "identity_document_type_id", "is_selected", "last_name", "is_marked_as_child");

    private JsonObject passenger(Req r) {
        long pid = id(r.p("id"));
        for (JsonObject p : user(r).passengers) if (l(p, "id") == pid) return p;
        throw new Fail(404, "not_found", "Nieznany pasażer " + pid);
    }

    private void checkPassenger(JsonObject b) {
        if (s(b, "first_name") == null || s(b, "first_name").isBlank()) throw new Fail(422, "invalid_first_name", "Imię pasażera jest wymagane");
        if (i(b, "discount_id") != null && !tt.discounts.containsKey(i(b, "discount_id"))) throw new Fail(422, "unknown_discount", "Nieznana zniżka " + i(b, "discount_id"));
    }

    private Object addPassenger(Req r) {
        User u = user(r);
        checkPassenger(r.body);
        JsonObject p = o("id", next(), "is_main", false, "is_selected", false, "active", true, "discount_id", tt.num("default_discount_id", 22));
        for (String k : PASSENGER_KEYS) if (has(r.body, k)) p.add(k, r.body.get(k));
        u.passengers.add(p);
        return Resp.json(201, p);
    }

    private Object updatePassenger(Req r) {
        JsonObject p = passenger(r);
        checkPassenger(r.body);
        for (String k : PASSENGER_KEYS) { if (has(r.body, k)) p.add(k, r.body.get(k)); else if (!k.equals("is_selected")) p.remove(k); }
        return null;
    }

    private Object deletePassenger(Req r) {
        JsonObject p = passenger(r);
        if (b(p, "is_main")) throw new Fail(422, "main_passenger", "Nie można usunąć głównego pasażera");
        user(r).passengers.remove(p);
        return null;
    }

    /** Adding the same relation again counts a hit instead of making a second favourite. */
    private Object addFavourite(Req r) {
        User u = user(r);
        Long from = l(r.body, "start_station_id"), to = l(r.body, "end_station_id");
        if (from == null || to == null || !tt.stations.containsKey(from) || !tt.stations.containsKey(to))
            throw new Fail(422, "unknown_station", "Nieznana stacja początkowa lub końcowa");
        List<Long> via = new ArrayList<>();
        if (has(r.body, "via_station_ids")) for (JsonElement e : r.body.getAsJsonArray("via_station_ids")) via.add(e.getAsLong());
        for (JsonObject f : u.favourites)
            if (l(f, "start_station_id").equals(from) && l(f, "end_station_id").equals(to) && Http.v(via).equals(f.get("via_station_ids"))) {
                f.addProperty("hits", l(f, "hits") + 1);
                return f;
            }
        JsonObject f = o("id", next(), "start_station_id", from, "end_station_id", to, "hits", 1, "via_station_ids", via, "persisted", true);
        u.favourites.add(f);
        return Resp.json(201, f);
    }

    private Object deleteFavourite(Req r) {
        User u = user(r);
        long fid = id(r.p("id"));
        if (!u.favourites.removeIf(f -> l(f, "id") == fid)) throw new Fail(404, "not_found", "Nieznana ulubiona relacja " + fid);
        return Resp.json(200, new JsonObject());
    }
}
