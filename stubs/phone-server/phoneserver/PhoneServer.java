/*
 * Stand-in for the phone app's web API, whose servers cannot be had here: a small HTTP server on this machine's
 * loopback address, served by the JDK's com.sun.net.httpserver. It keeps what the app sends and answers reads from
 * what it kept. One root serves every API that the built code calls (README lists the paths):
 *
 *   oauth/, clientKeys, jwks.json, users/, /v2/users    the identity SDK's sign-in and account calls (SignIn)
 *   /v7.2/..., /api/0.1/...                              zenvenix's resources: workouts, routes, users, gear, goals ... (ApiStore)
 *   fitness/...                                          the fitness-session service's session templates (FitnessSessions)
 *   v1/users/{id}/notifications                          the notification inbox (Inbox)
 *   v1/variants                                          the rollouts service's variants (Rollouts)
 *   insight_config/{id}/, gait_coaching/{workoutId}      the gait coaching services' insight configs and workouts' data (GaitCoaching)
 *   version_status/{app}                                 the version status service's current release (VersionStatuses)
 *   consents/status, consents/locations                  the consent service's regions and their consents (Consents)
 *   v1/premium_status/{userId}                           the premium status service's answer (PremiumStatuses)
 *   v2/mobile/challenges/{id}                            the challenges service's challenges, and the user's friend
 *                                                        challenges: the groups they made (Challenges)
 *   v2/mobile/challenges?view=                           the user's challenges in a view: joined/active, completed (Challenges)
 *
 * start() binds a free port, publishes the maker's content of ../catalogue.json on it (publishCatalogue) and points the
 * SDKs' base-URL settings at it (the system properties zenvenix.api.base_url and identity.api.base_url); stop() clears
 * them. The tests that need it start it, and so will the phone app's start command.
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.uacf.identity.sdk.UacfIdentitySdkManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import unnamed.BaseUrlBuilder;

public final class PhoneServer {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ApiStore api = new ApiStore();
    private final SignIn signIn = new SignIn(api);
    private final FitnessSessions fitness = new FitnessSessions();
    private final Inbox inbox = new Inbox();
    private final Rollouts rollouts = new Rollouts();
    private final GaitCoaching gaitCoaching = new GaitCoaching();
    private final VersionStatuses versionStatuses = new VersionStatuses();
    private final Consents consents = new Consents();
    private final PremiumStatuses premiumStatuses = new PremiumStatuses();
    private final Challenges challenges = new Challenges();

    private PhoneServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** The server started for the app that is starting, until a test's start() takes it. */
    private static PhoneServer forApp;

    /**
     * Starts the server for the app that is about to start, so that the web clients its graph sets up as it starts
     * point here (the tests' application and PhoneRunner call this before the app is made); a server started so for an
     * earlier app that no test took is stopped.
     */
    public static synchronized void startForApp() throws IOException {
        if (forApp != null) {
            forApp.stop();
        }
        forApp = create();
    }

    /** The server that the starting app's clients point at, or a new one if none was started for it. */
    public static synchronized PhoneServer start() throws IOException {
        if (forApp != null) {
            PhoneServer server = forApp;
            forApp = null;
            return server;
        }
        return create();
    }

    private static PhoneServer create() throws IOException {
        PhoneServer server = new PhoneServer(0);
        server.publishCatalogue();
        System.setProperty(BaseUrlBuilder.BASE_URL_PROPERTY, server.baseUrl().replaceAll("/$", ""));
        System.setProperty(UacfIdentitySdkManager.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** The maker's content, as the tests run in 002_unnamed: the data file beside this folder. */
    private static final Path CATALOGUE = Path.of("../stubs/phone-server/catalogue.json");

    /**
     * Publishes the maker's content that the data file holds, as a test publishes its own: the consent service's regions
     * (isoCode, consentStandard, ageGate), the challenges service's challenges, the web API's documents by their paths
     * (the training plan offering categories), the fitness-session service's exercises and brand routine collections, and
     * the rollouts service's variants (name, value, version, index) and the outside services that users can connect
     * (remote connection types: type, name, url_ending, disconnect_message/_confirm/_cancel).
     */
    private void publishCatalogue() throws IOException {
        JsonObject catalogue = JsonParser.parseString(Files.readString(CATALOGUE)).getAsJsonObject();
        for (JsonElement element : catalogue.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            String isoCode = region.get("isoCode").getAsString();
            consents.publish(isoCode, null);
            consents.publishStandard(isoCode, region.get("consentStandard").getAsString());
            consents.publishAgeGate(isoCode, region.get("ageGate").getAsInt());
        }
        catalogue.getAsJsonArray("challenges").forEach(challenge -> challenges.publish(challenge.getAsJsonObject()));
        catalogue.getAsJsonObject("api").entrySet().forEach(document -> api.publishAt(document.getKey(), document.getValue().getAsJsonObject()));
        fitness.publish(catalogue.getAsJsonArray("exercises"), catalogue.getAsJsonArray("routineCollections"));
        for (JsonElement element : catalogue.getAsJsonArray("rollouts")) {
            JsonObject variant = element.getAsJsonObject();
            rollouts.assign(variant.get("name").getAsString(), variant.get("value").getAsString(), variant.get("version").getAsInt(),
                    variant.get("index").getAsInt(), false);
        }
        catalogue.getAsJsonArray("remoteConnectionTypes").forEach(type -> publishRemoteConnectionType(type.getAsJsonObject()));
    }

    /** The root that every API is served under, ending in a slash. */
    public String baseUrl() {
        InetAddress host = http.getAddress().getAddress();
        String name = host instanceof Inet6Address ? "[" + host.getHostAddress() + "]" : host.getHostAddress();
        return "http://" + name + ":" + http.getAddress().getPort() + "/";
    }

    /** The rollouts service's catalogue, which the maker fills. */
    public Rollouts rollouts() {
        return rollouts;
    }

    /** The gait coaching services' insight configs and workouts' data, which the maker's analysis publishes. */
    public GaitCoaching gaitCoaching() {
        return gaitCoaching;
    }

    /** The version status service's releases, which the maker publishes. */
    public VersionStatuses versionStatuses() {
        return versionStatuses;
    }

    /** The consent service's regions, which the maker publishes. */
    public Consents consents() {
        return consents;
    }

    /** The premium status service's users who have paid, which the store's billing would tell it. */
    public PremiumStatuses premiumStatuses() {
        return premiumStatuses;
    }

    /** Publishes an outside service that users can connect (remoteconnectiontype/), as the maker offers it; gives its id. */
    public String publishRemoteConnectionType(JsonObject type) {
        return api.publish("/v7.2/remoteconnectiontype/", type);
    }

    /** The user's grant on the outside service's authorization page: the user's connection of that type (remoteconnection/). */
    public String connectRemote(String userId, String type) {
        return api.connect(userId, type);
    }

    /** Tags an activity type for goals (a goal whose criteria name the tag counts its workouts), as the maker tags it. */
    public void tagActivityType(String activityTypeId, String tag) {
        api.tagActivityType(activityTypeId, tag);
    }

    /** A user who signed up on another phone (a friend to be), with the fields given (first_name ...); gives their id. */
    public String addUser(JsonObject user) {
        return api.publish("/v7.2/user/", user);
    }

    /** A friend's request that the user accepted (on another phone): their active friendship (friendship/, in both lists); gives its id. */
    public String befriend(String userId, String friendId) {
        return api.befriend(userId, friendId);
    }

    /** A notification of the maker's campaigns (NotificationDto's JSON), sent to the inbox of the account of that identity id. */
    public void sendNotification(String userId, JsonObject notification) {
        inbox.send(userId, notification);
    }

    /** The workouts' fitness sessions that the app saved (PUT fitness/sessions/{id}), as it sent them. */
    public List<JsonObject> fitnessSessions() {
        return fitness.sessions();
    }

    /** The challenges service's challenges, which the maker publishes. */
    public Challenges challenges() {
        return challenges;
    }

    public void stop() {
        synchronized (PhoneServer.class) {
            if (forApp == this) {
                forApp = null;
            }
        }
        http.stop(0);
        executor.shutdownNow();
        System.clearProperty(BaseUrlBuilder.BASE_URL_PROPERTY);
        System.clearProperty(UacfIdentitySdkManager.BASE_URL_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        try {
            String path = call.path;
            String token = call.bearer();
            if (path.startsWith("/v7.2/") || path.startsWith("/api/0.1/")) {
                if (!signIn.isLive(token)) {
                    call.answer(401, Call.error("invalid_token"));
                } else {
                    api.serve(call, signIn.user(token));
                }
            } else if (path.startsWith("/fitness/")) {
                fitness.serve(call);
            } else if (path.equals("/v1/variants")) {
                rollouts.serve(call);
            } else if (path.startsWith("/insight_config/")) {
                gaitCoaching.serveInsight(call, path.substring("/insight_config/".length()).replaceAll("/$", ""));
            } else if (path.startsWith("/gait_coaching/")) {
                gaitCoaching.serveGaitData(call, path.substring("/gait_coaching/".length()));
            } else if (path.startsWith("/version_status/")) {
                versionStatuses.serve(call, path.substring("/version_status/".length()));
            } else if (path.startsWith("/consents/")) {
                consents.serve(call, path.substring("/consents/".length()));
            } else if (path.startsWith("/v1/premium_status/")) {
                SignIn.Account user = signIn.user(token);
                if (user == null) {
                    call.answer(401, Call.error("invalid_token"));
                } else {
                    premiumStatuses.serve(call, user, path.substring("/v1/premium_status/".length()));
                }
            } else if (path.startsWith("/v2/mobile/challenges/") || path.equals("/v2/mobile/challenges")) {
                SignIn.Account user = signIn.user(token);
                if (user == null) {
                    call.answer(401, Call.error("invalid_token"));
                } else {
                    challenges.serve(call, user, path.substring(Math.min(path.length(), "/v2/mobile/challenges/".length())), api);
                }
            } else if (path.startsWith("/v1/users/")) {
                SignIn.Account user = signIn.user(token);
                if (user == null) {
                    call.answer(401, Call.error("invalid_token"));
                } else {
                    inbox.serve(call, user);
                }
            } else if (!signIn.serve(call)) {
                call.answer(404, Call.error("not_found"));
            }
        } catch (RuntimeException e) {
            call.answer(400, Call.error(String.valueOf(e.getMessage())));
        }
    }

    /** One request: its method, path, query, body and bearer token, and the means to answer it. */
    static final class Call {
        final String method;
        final String path;
        final String query;
        final String body;
        final byte[] bytes;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            // A body sent gzip-encoded (the app's gzip SDK provider's writes) is read unzipped.
            bytes = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(exchange.getRequestBody()).readAllBytes() : exchange.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
        }

        static JsonObject error(String code) {
            JsonObject error = new JsonObject();
            error.addProperty("error", code);
            return error;
        }

        /** The token after "Bearer " in the Authorization header, or null. */
        String bearer() {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Map<String, String> queryParams() {
            return decode(query);
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            return decode(body);
        }

        JsonObject json() {
            JsonElement parsed = body.isEmpty() ? null : JsonParser.parseString(body);
            return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (encoded != null && !encoded.isEmpty()) {
                for (String pair : encoded.split("&")) {
                    int equals = pair.indexOf('=');
                    String name = equals < 0 ? pair : pair.substring(0, equals);
                    String value = equals < 0 ? "" : pair.substring(equals + 1);
                    fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            return fields;
        }

        void answer(int code, JsonElement json) throws IOException {
            byte[] bytes = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        void redirect(String location) throws IOException {
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        }
    }
}
