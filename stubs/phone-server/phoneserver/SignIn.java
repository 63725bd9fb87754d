/*
 * Stand-in for the sign-in service behind the identity SDK (io.uacf.identity), not a rebuilt identity service: it
 * signs up the accounts the app creates, signs them in with their password (refusing a wrong one), and hands out
 * client and user tokens that the other paths of PhoneServer accept; it keeps the profile and account-link changes
 * and the email change the app asks for (no mail is sent: password resets and verifications are only acknowledged).
 * Written from the SDK's calls (IdentityApiConsumer, HttpUris, HttpParams) and its models (OAuthTokenInfo, ClientKey,
 * V2PostEcommUserInfo, User, V2User, ProfileEmailContainer). Keys are HS256: one per client for the signed
 * credentials the SDK sends, one of the server's own for the id tokens it reads the user id from. An account that
 * signs in with auto_create_account_link gets an MMF account link, whose domain user is its zenvenix user.
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class SignIn {
    private static final int EXPIRES_IN_SECONDS = 3600;

    /** An account: the user as the identity API gives it (no password in it) and its password. */
    static final class Account {
        final long userId;
        final JsonObject user = new JsonObject();
        String password;

        Account(long userId) {
            this.userId = userId;
        }

        /** The id of its zenvenix user (its MMF account link), or null. */
        String domainUserId() {
            JsonElement link = link("MMF");
            return link == null ? null : link.getAsJsonObject().get("domainUserId").getAsString();
        }

        JsonElement link(String domain) {
            for (JsonElement link : user.getAsJsonArray("accountLinks")) {
                if (link.getAsJsonObject().has("domain") && domain.equals(link.getAsJsonObject().get("domain").getAsString())) {
                    return link;
                }
            }
            return null;
        }
    }

    /** A token handed out: the account it signs for (null for a client token) and when it expires. */
    private static final class Token {
        final Account account;
        final long expiresAt;

        Token(Account account) {
            this.account = account;
            expiresAt = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000L;
        }
    }

    private final ApiStore api;
    private final SecureRandom random = new SecureRandom();
    private final byte[] serverKey = new byte[32];
    private final Map<String, byte[]> clientKeys = new HashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> codes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private long nextUserId = 1;

    SignIn(ApiStore api) {
        this.api = api;
        random.nextBytes(serverKey);
    }

    synchronized boolean isLive(String token) {
        Token held = token == null ? null : tokens.get(token);
        return held != null && held.expiresAt > System.currentTimeMillis();
    }

    /** The account that a live user token signs for, or null. */
    synchronized Account user(String token) {
        return isLive(token) ? tokens.get(token).account : null;
    }

    /** Answers the call when it is one of the identity API's; false when the path is not. */
    synchronized boolean serve(PhoneServer.Call call) throws IOException {
        String path = call.path;
        if (path.equals("/oauth/token") && call.method.equals("POST")) {
            token(call);
        } else if (path.equals("/oauth/authorize") && call.method.equals("GET")) {
            authorize(call);
        } else if (path.equals("/clientKeys") && call.method.equals("GET")) {
            clientKeys(call);
        } else if (path.equals("/jwks.json") && call.method.equals("GET")) {
            JsonObject keys = new JsonObject();
            keys.add("keys", array(key("server", serverKey)));
            call.answer(200, keys);
        } else if (path.equals("/v2/users") && call.method.equals("POST")) {
            signUp(call);
        } else if (path.equals("/users/search") && call.method.equals("GET")) {
            search(call);
        } else if (path.matches("/(v2/)?users/\\d+")) {
            account(call, path.startsWith("/v2/"));
        } else if (path.matches("/profiles/\\d+/emails/(change|cancel-change|verify)") && call.method.equals("POST")) {
            emails(call);
        } else if (path.equals("/password_reset") && call.method.equals("POST")) {
            // The reset mail itself is not sent: there is no mail here.
            call.answer(isLive(call.bearer()) ? 204 : 401, isLive(call.bearer()) ? null : PhoneServer.Call.error("invalid_token"));
        } else {
            return false;
        }
        return true;
    }

    private void token(PhoneServer.Call call) throws IOException {
        Map<String, String> form = call.form();
        String grant = String.valueOf(form.get("grant_type"));
        if (grant.equals("client_credentials")) {
            if (isEmpty(form.get("client_id")) || isEmpty(form.get("client_secret"))) {
                call.answer(401, PhoneServer.Call.error("invalid_client"));
                return;
            }
            call.answer(200, issue(null));
            return;
        }
        if (!isLive(call.bearer()) || user(call.bearer()) != null) {
            call.answer(401, PhoneServer.Call.error("invalid_client"));
            return;
        }
        Account account = grant.equals("authorization_code") ? codes.remove(String.valueOf(form.get("code")))
                : grant.equals("refresh_token") ? refreshTokens.get(String.valueOf(form.get("refresh_token"))) : null;
        if (account == null) {
            call.answer(400, PhoneServer.Call.error("invalid_grant"));
            return;
        }
        if (grant.equals("authorization_code") && Boolean.parseBoolean(form.get("auto_create_account_link")) && account.link("MMF") == null) {
            JsonObject link = new JsonObject();
            link.addProperty("domain", "MMF");
            link.addProperty("domainUserId", api.createUser(account.user.getAsJsonObject("profile")));
            link.addProperty("userId", account.userId);
            account.user.getAsJsonArray("accountLinks").add(link);
        }
        call.answer(200, issue(account));
    }

    /** A new token for the account (a client token when null), as OAuthTokenInfo reads it. */
    private JsonObject issue(Account account) {
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, new Token(account));
        JsonObject info = new JsonObject();
        info.addProperty("access_token", accessToken);
        info.addProperty("expires_in", EXPIRES_IN_SECONDS);
        info.addProperty("token_type", "bearer");
        if (account != null) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, account);
            info.addProperty("refresh_token", refreshToken);
            info.addProperty("id_token", sign(new JWTClaimsSet.Builder().subject(String.valueOf(account.userId)).build(), "server", serverKey));
        }
        return info;
    }

    /**
     * The sign-in itself: the credentials are claims signed with the client's key; the right password gives a code
     * on the redirect URI, anything else an error there.
     */
    private void authorize(PhoneServer.Call call) throws IOException {
        Map<String, String> query = call.queryParams();
        String redirect = query.get("redirect_uri");
        if (isEmpty(redirect)) {
            call.answer(400, PhoneServer.Call.error("invalid_request"));
            return;
        }
        String separator = redirect.contains("?") ? "&" : "?";
        byte[] clientKey = clientKeys.get(query.get("client_id"));
        Map<String, Object> claims = null;
        try {
            SignedJWT credentials = SignedJWT.parse(String.valueOf(query.get("credentials")));
            if (clientKey != null && credentials.verify(new MACVerifier(clientKey))) {
                claims = credentials.getJWTClaimsSet().getClaims();
            }
        } catch (ParseException | JOSEException e) {
            claims = null;
        }
        Account account = claims == null ? null : find(String.valueOf(claims.get("username")));
        if (account == null || !account.password.equals(claims.get("password"))) {
            call.redirect(redirect + separator + "error=access_denied&error_description="
                    + URLEncoder.encode(claims == null ? "Credentials not signed by the client" : "Wrong username or password", StandardCharsets.UTF_8));
            return;
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, account);
        call.redirect(redirect + separator + "code=" + code);
    }

    /** The signing key of the client named by the Basic authorization, made on its first request. */
    private void clientKeys(PhoneServer.Call call) throws IOException {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            call.answer(401, PhoneServer.Call.error("invalid_client"));
            return;
        }
        String clientId = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2)[0];
        byte[] key = clientKeys.computeIfAbsent(clientId, id -> {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            return bytes;
        });
        JsonObject clientKey = new JsonObject();
        clientKey.addProperty("clientId", clientId);
        clientKey.add("key", key(clientId, key));
        JsonObject embedded = new JsonObject();
        embedded.add("clientKeys", array(clientKey));
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded);
        call.answer(200, answer);
    }

    /** A new account from V2PostEcommUserInfo, sent with a client token; an email already signed up is refused (409). */
    private void signUp(PhoneServer.Call call) throws IOException {
        if (!isLive(call.bearer())) {
            call.answer(401, PhoneServer.Call.error("invalid_token"));
            return;
        }
        JsonObject body = call.json();
        JsonObject posted = body.has("user") ? body.getAsJsonObject("user") : new JsonObject();
        JsonArray emails = body.has("emails") ? body.getAsJsonArray("emails") : new JsonArray();
        String email = emails.isEmpty() || !emails.get(0).getAsJsonObject().has("email") ? null
                : emails.get(0).getAsJsonObject().get("email").getAsString();
        if (isEmpty(email) || !posted.has("password") || isEmpty(posted.get("password").getAsString())) {
            call.answer(400, PhoneServer.Call.error("invalid_user"));
            return;
        }
        if (find(email) != null) {
            call.answer(409, PhoneServer.Call.error("account_exists"));
            return;
        }
        Account account = new Account(nextUserId++);
        account.password = posted.get("password").getAsString();
        account.user.addProperty("userId", account.userId);
        for (String field : new String[] {"username", "region", "domain"}) {
            if (posted.has(field)) {
                account.user.add(field, posted.get(field));
            }
        }
        account.user.add("profile", body.has("profile") ? body.getAsJsonObject("profile") : new JsonObject());
        account.user.add("emails", emails);
        account.user.add("accountLinks", new JsonArray());
        link(account, body);
        accounts.put(account.userId, account);
        call.answer(201, account.user);
    }

    private void search(PhoneServer.Call call) throws IOException {
        if (!isLive(call.bearer())) {
            call.answer(401, PhoneServer.Call.error("invalid_token"));
            return;
        }
        Account account = find(String.valueOf(call.queryParams().get("emailAddress")));
        call.answer(200, account == null ? new JsonArray() : array(v1(account)));
    }

    /** users/{id} (the v1 form) and /v2/users/{id}: read or patched by the signed-in holder of the account. */
    private void account(PhoneServer.Call call, boolean v2) throws IOException {
        Account account = accounts.get(Long.parseLong(call.path.substring(call.path.lastIndexOf('/') + 1)));
        Account holder = user(call.bearer());
        if (holder == null) {
            call.answer(401, PhoneServer.Call.error("invalid_token"));
        } else if (account != holder) {
            call.answer(403, PhoneServer.Call.error("forbidden"));
        } else if (call.method.equals("GET") || call.method.equals("PATCH")) {
            if (call.method.equals("PATCH")) {
                patch(account, call.json());
            }
            call.answer(200, v2 ? account.user : v1(account));
        } else {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
        }
    }

    /**
     * An email change keeps the new address beside the primary one, unverified, until the change is verified (by the
     * mail's link, which is not sent here); cancelling drops it. Both answer the ProfileEmailContainer.
     */
    private void emails(PhoneServer.Call call) throws IOException {
        String[] parts = call.path.split("/");
        Account holder = user(call.bearer());
        if (holder == null) {
            call.answer(401, PhoneServer.Call.error("invalid_token"));
            return;
        }
        if (holder != accounts.get(Long.parseLong(parts[2]))) {
            call.answer(403, PhoneServer.Call.error("forbidden"));
            return;
        }
        if (parts[4].equals("verify")) {
            call.answer(204, null);
            return;
        }
        JsonArray emails = holder.user.getAsJsonArray("emails");
        JsonElement primary = null;
        for (JsonElement email : emails.deepCopy()) {
            if (email.getAsJsonObject().has("primary") && email.getAsJsonObject().get("primary").getAsBoolean()) {
                primary = email;
            } else {
                emails.remove(email);
            }
        }
        if (parts[4].equals("change")) {
            JsonObject pending = new JsonObject();
            pending.add("email", call.json().get("newEmail"));
            pending.addProperty("primary", false);
            pending.addProperty("verified", false);
            emails.add(pending);
        }
        JsonObject container = new JsonObject();
        container.add("emails", emails);
        container.addProperty("isEmailVerified", primary != null && primary.getAsJsonObject().has("verified")
                && primary.getAsJsonObject().get("verified").getAsBoolean());
        call.answer(200, container);
    }

    /**
     * Applies a patch (PatchUser, PatchUserInfo or V2PatchUser): the profile's fields, the account links by domain,
     * the password and region at the top or under "user".
     */
    private void patch(Account account, JsonObject body) {
        if (body.has("profile") && body.get("profile").isJsonObject()) {
            JsonObject profile = account.user.getAsJsonObject("profile");
            body.getAsJsonObject("profile").entrySet().forEach(field -> profile.add(field.getKey(), field.getValue()));
        }
        link(account, body);
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : body;
        if (user.has("password") && !user.get("password").isJsonNull()) {
            account.password = user.get("password").getAsString();
        }
        if (user.has("region") && !user.get("region").isJsonNull()) {
            account.user.add("region", user.get("region"));
        }
    }

    /** Keeps the body's account links on the account, one a domain. */
    private static void link(Account account, JsonObject body) {
        if (body.has("accountLinks")) {
            for (JsonElement link : body.getAsJsonArray("accountLinks")) {
                JsonObject sent = link.getAsJsonObject();
                if (sent.has("domain")) {
                    JsonElement kept = account.link(sent.get("domain").getAsString());
                    if (kept != null) {
                        account.user.getAsJsonArray("accountLinks").remove(kept);
                    }
                    sent.addProperty("userId", account.userId);
                    account.user.getAsJsonArray("accountLinks").add(sent);
                }
            }
        }
    }

    /** The account in the v1 User form: its emails as profileEmails. */
    private static JsonObject v1(Account account) {
        JsonObject user = account.user.deepCopy();
        JsonObject profileEmails = new JsonObject();
        profileEmails.add("emails", user.remove("emails"));
        user.add("profileEmails", profileEmails);
        user.add("socialMediaLinks", new JsonArray());
        return user;
    }

    /** The account whose username or primary email is the name, ignoring case. */
    private Account find(String name) {
        for (Account account : accounts.values()) {
            if (account.user.has("username") && name.equalsIgnoreCase(account.user.get("username").getAsString())) {
                return account;
            }
            for (JsonElement email : account.user.getAsJsonArray("emails")) {
                JsonObject address = email.getAsJsonObject();
                if (address.has("email") && address.has("primary") && address.get("primary").getAsBoolean()
                        && name.equalsIgnoreCase(address.get("email").getAsString())) {
                    return account;
                }
            }
        }
        return null;
    }

    private static JsonObject key(String kid, byte[] secret) {
        JsonObject key = new JsonObject();
        key.addProperty("kty", "oct");
        key.addProperty("alg", "HS256");
        key.addProperty("use", "sig");
        key.addProperty("kid", kid);
        key.addProperty("k", Base64URL.encode(secret).toString());
        return key;
    }

    private static String sign(JWTClaimsSet claims, String kid, byte[] secret) {
        SignedJWT jwt = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.HS256).keyID(kid).build(), claims);
        try {
            jwt.sign(new MACSigner(secret));
        } catch (JOSEException e) {
            throw new IllegalStateException(e);
        }
        return jwt.serialize();
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
