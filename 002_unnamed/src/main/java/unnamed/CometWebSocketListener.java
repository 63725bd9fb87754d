/*
 * Drives a Bayeux-style session over an OkHttp WebSocket by reading and writing the shared state
 * of one CometClient: its connected flag, connection, clientId, handshake config and listener
 * queue. onOpen sends a handshake built from the client's HandshakeConfig. onMessage answers the
 * handshake reply with a connect, re-sends connect after each successful connect reply in polling
 * mode, and turns subscribe and unsubscribe replies into listener callbacks. Any other channel
 * that carries a data object is forwarded to listeners. onClosed and onFailure clear the connected
 * flag and the socket reference, then notify every listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CometWebSocketListener extends WebSocketListener {
    public final CometClient state;

    public CometWebSocketListener(CometClient client) {
        this.state = client;
    }

    @Override // okhttp3.WebSocketListener
    public final void onClosed(WebSocket webSocket, int i, String str) {
        // getClass() on each parameter serves as a null check and throws NullPointerException
        // before any state changes.
        webSocket.getClass();
        str.getClass();
        // The flag and socket are reset before listeners run, so a listener that inspects the
        // client during onDisconnected already sees it disconnected.
        CometClient client = this.state;
        ((AtomicBoolean) client.connected).set(false);
        ((WebSocketConnection) client.connection).socket = null;
        Iterator it = ((ConcurrentLinkedQueue) client.listeners).iterator();
        while (it.hasNext()) {
            ((CometListener) it.next()).onDisconnected();
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
        webSocket.getClass();
        th.getClass();
        CometClient client = this.state;
        ((AtomicBoolean) client.connected).set(false);
        ((WebSocketConnection) client.connection).socket = null;
        // Each listener receives onDisconnected and then onError before the next listener is
        // called, so the callbacks for different listeners are interleaved.
        for (CometListener listener : (ConcurrentLinkedQueue<CometListener>) client.listeners) {
            listener.onDisconnected();
            listener.onError(CometError.CLIENT_TRANSPORT_ERROR, th);
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onMessage(WebSocket webSocket, String str) {
        webSocket.getClass();
        str.getClass();
        int i = LogTag.platformLevel;
        CometClient client = this.state;
        AtomicBoolean atomicBoolean = (AtomicBoolean) client.connected;
        WebSocketConnection webSocketConnection = (WebSocketConnection) client.connection;
        ConcurrentLinkedQueue<CometListener> concurrentLinkedQueue = (ConcurrentLinkedQueue<CometListener>) client.listeners;
        JSONArray jSONArray;
        try {
            // A frame that does not parse as a JSON array is dropped without notifying any
            // listener.
            jSONArray = new JSONArray(str);
        } catch (JSONException unused) {
            int i6 = LogTag.platformLevel;
            return;
        }
        int length = jSONArray.length();
        for (int i2 = 0; i2 < length; i2++) {
            // Array entries that are not JSON objects are skipped.
            JSONObject optJSONObject = jSONArray.optJSONObject(i2);
            if (optJSONObject != null) {
                // org.json's optString yields an empty string for a missing channel, which falls
                // through to the default branch and is handled like a data channel; optBoolean
                // yields false for a missing successful field.
                String optString = optJSONObject.optString("channel");
                boolean optBoolean = optJSONObject.optBoolean("successful");
                if (optString != null) {
                    switch (optString) {
                        case "/meta/connect":
                            String str2 = (String) client.clientId;
                            HandshakeConfig handshakeConfig = (HandshakeConfig) client.handshake;
                            // A connect reply is accepted only if it succeeded and both a clientId
                            // and a handshake config exist; otherwise the socket is closed and
                            // listeners are told they are disconnected.
                            if (optBoolean && handshakeConfig != null && str2 != null) {
                                // In polling mode, each successful connect reply triggers the next
                                // connect request, which keeps the cycle going.
                                if (client.polling) {
                                    List list = BayeuxMessages.defaultConnectionTypes;
                                    webSocketConnection.sendText(BayeuxMessages.connect(str2, handshakeConfig.connectionType));
                                }
                                // continue skips the data forwarding at the end of the loop, so
                                // handled meta messages never reach onMessage.
                                continue;
                            }
                            webSocketConnection.close();
                            Iterator it = concurrentLinkedQueue.iterator();
                            while (it.hasNext()) {
                                ((CometListener) it.next()).onDisconnected();
                            }
                            continue;
                        case "/meta/disconnect":
                            // Only a successful disconnect reply clears the flag and closes the
                            // socket; a failed one leaves the session as it was.
                            if (optBoolean) {
                                atomicBoolean.set(false);
                                webSocketConnection.close();
                                Iterator it2 = concurrentLinkedQueue.iterator();
                                while (it2.hasNext()) {
                                    ((CometListener) it2.next()).onDisconnected();
                                }
                            } else {
                                int i3 = LogTag.platformLevel;
                            }
                            continue;
                        case "/meta/handshake":
                            String optString2 = optJSONObject.optString("clientId");
                            HandshakeConfig handshakeConfig2 = (HandshakeConfig) client.handshake;
                            // For example,
                            // [{"channel":"/meta/handshake","successful":true,"clientId":"abc"}]
                            // sets connected to true, stores "abc", sends a connect for "abc" and
                            // calls onConnected on each listener.
                            if (optBoolean && optString2 != null && handshakeConfig2 != null) {
                                atomicBoolean.set(true);
                                // The clientId is stored before the connect is sent, so the
                                // /meta/connect reply finds it when it checks the session.
                                client.clientId = optString2;
                                List list2 = BayeuxMessages.defaultConnectionTypes;
                                webSocketConnection.sendText(BayeuxMessages.connect(optString2, handshakeConfig2.connectionType));
                                Iterator it3 = concurrentLinkedQueue.iterator();
                                while (it3.hasNext()) {
                                    ((CometListener) it3.next()).onConnected();
                                }
                                continue;
                            }
                            // A failed handshake closes the socket here without calling any
                            // listener directly.
                            webSocketConnection.close();
                            continue;
                        case "/meta/subscribe":
                            if (optBoolean) {
                                Iterator it4 = concurrentLinkedQueue.iterator();
                                while (it4.hasNext()) {
                                    // The subscription name is read again for each listener and
                                    // becomes an empty string if the field is missing.
                                    String optString3 = optJSONObject.optString("subscription");
                                    optString3.getClass();
                                    ((CometListener) it4.next()).onSubscribed(optString3);
                                }
                                continue;
                            }
                            int i4 = LogTag.platformLevel;
                            continue;
                        case "/meta/unsubscribe":
                            if (optBoolean) {
                                Iterator it5 = concurrentLinkedQueue.iterator();
                                while (it5.hasNext()) {
                                    String optString4 = optJSONObject.optString("subscription");
                                    optString4.getClass();
                                    ((CometListener) it5.next()).onUnsubscribed(optString4);
                                }
                                continue;
                            }
                            int i5 = LogTag.platformLevel;
                            continue;
                        default:
                            break;
                    }
                }
                // Only non-meta channels reach this point, and only when data is an object; that
                // object is serialized back to a string and passed to each listener together with
                // the channel.
                optString.getClass();
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("data");
                if (optJSONObject2 != null) {
                    for (CometListener listener : concurrentLinkedQueue) {
                        String jSONObject = optJSONObject2.toString();
                        jSONObject.getClass();
                        listener.onMessage(optString, jSONObject);
                    }
                }
            }
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onOpen(WebSocket webSocket, Response response) {
        webSocket.getClass();
        response.getClass();
        CometClient client = this.state;
        WebSocketConnection webSocketConnection = (WebSocketConnection) client.connection;
        HandshakeConfig handshakeConfig = (HandshakeConfig) client.handshake;
        // Without a handshake config no handshake can be built, so the socket is closed instead.
        if (handshakeConfig != null) {
            List list = BayeuxMessages.defaultConnectionTypes;
            List list2 = handshakeConfig.connectionTypes;
            CodecInfo codecInfo = handshakeConfig.extension;
            list2.getClass();
            codecInfo.getClass();
            String jSONObject;
            try {
                JSONArray jSONArray = new JSONArray();
                // An empty configured list is treated as absent, so the default connection types
                // are used.
                if (list2.isEmpty()) {
                    list2 = null;
                }
                // Fall back to the default connection types when none are configured
                if (list2 == null) {
                    list2 = BayeuxMessages.defaultConnectionTypes;
                }
                ArrayList arrayList = new ArrayList<>(CollectionSizing.collectionSizeOrDefault(list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    // Each connection type is appended, in list order, to the single
                    // supportedConnectionTypes array.
                    arrayList.add(jSONArray.put(it.next()));
                }
                JSONObject handshake = new JSONObject().put("channel", "/meta/handshake").put("minimumVersion", "1.0beta")
                        .put("version", "1.0").put("supportedConnectionTypes", jSONArray);
                handshake.getClass();
                // The codec from the config's extension is placed under "ext" through
                // BayeuxMessages.putValue.
                BayeuxMessages.putValue(handshake, "ext", codecInfo.codec);
                // org.json removes a key when it is given null, so the sent handshake has no id
                // field.
                handshake.put("id", (Object) null);
                jSONObject = handshake.toString();
                jSONObject.getClass();
            } catch (JSONException unused) {
                int i2 = LogTag.platformLevel;
                // If building the JSON fails, an empty text frame is sent in place of the
                // handshake.
                jSONObject = "";
            }
            webSocketConnection.sendText(jSONObject);
            return;
        }
        int i = LogTag.platformLevel;
        webSocketConnection.close();
    }
}
