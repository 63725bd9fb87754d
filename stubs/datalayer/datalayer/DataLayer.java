/*
 * Stand-in for the Google Play services runtime behind the Wearable Data Layer: under Robolectric (the host) it carries
 * messages and data items in-process between the app under test and one paired node, and answers node and capability
 * queries. The watch app's peer is the phone (capability "mmf_app"); the phone app, which advertises "mmf_app" itself
 * (its android_wear_capabilities), has the watch as its peer. ShadowWearable hands the app its clients
 * (Wearable.getMessageClient ...); this class is the peer's side: it keeps what the app sends (messages, data items),
 * delivers the peer's messages and data items to the WearableListenerService that the app's manifest registers for
 * them, and says whether the peer is reachable. Compiled with both apps' tests.
 */
package datalayer;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.Robolectric;

public final class DataLayer {
    public static final String PHONE_NODE = "phone";
    public static final String WATCH_NODE = "watch";
    public static final String PHONE_CAPABILITY = "mmf_app";

    private static final Node PHONE = node(PHONE_NODE, "Phone");
    private static final Node WATCH = node(WATCH_NODE, "Watch");

    private static Application app;
    private static boolean reachable = true;
    private static final List<String> sent = new ArrayList<>();
    private static final List<PhoneScript.Step> replies = new ArrayList<>();
    private static final Map<String, WearableListenerService> services = new HashMap<>();

    private DataLayer() {
    }

    /** Whether the peer can be reached: node and capability queries find it and messages to it arrive. */
    public static void setReachable(boolean isReachable) {
        fresh();
        reachable = isReachable;
    }

    /**
     * What the app sent to its peer, in order: a message as "path payload", a data item as "path key=value ..." (its
     * keys sorted).
     */
    public static List<String> sent() {
        fresh();
        return Collections.unmodifiableList(sent);
    }

    /** The peer sends a message: the app's listener service receives it. */
    public static void sendMessage(String path, String payload) {
        fresh();
        byte[] data = payload.getBytes();
        MessageEvent event = new MessageEvent() {
            @Override public int getRequestId() { return 0; }
            @Override public String getPath() { return path; }
            @Override public String getSourceNodeId() { return peer().getId(); }
            @Override public byte[] getData() { return data; }
        };
        WearableListenerService service = listenerService(MessageClient.ACTION_MESSAGE_RECEIVED, path);
        if (service != null) {
            service.onMessageReceived(event);
        }
    }

    /** The peer puts a data item: the app's listener service receives it as a changed data event. */
    public static void putDataItem(String path, DataMap dataMap) {
        fresh();
        WearableListenerService service = listenerService(DataClient.ACTION_DATA_CHANGED, path);
        if (service == null) {
            return;
        }
        DataEventBuffer events = new PeerDataEvents(uri(path), dataMap);
        try {
            service.onDataChanged(events);
        } finally {
            events.release();
        }
    }

    /** Sends the peer's reply, as a later step on the main looper, the next time the app sends this message. */
    static void replyOn(String path, String payload, PhoneScript.Step reply) {
        fresh();
        reply.trigger = (path + " " + payload).trim();
        replies.add(reply);
    }

    /** The app sends a message: the peer gets it if the node is the reachable peer. */
    static Task<Integer> received(String nodeId, String path, byte[] data) {
        fresh();
        if (!reachable || !peer().getId().equals(nodeId)) {
            return Tasks.forException(new ApiException(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED)));
        }
        return keep((path + " " + new String(data)).trim());
    }

    /** The app puts a data item: the peer gets it (a data item syncs whenever the peer is in reach). */
    static void put(Uri uri, DataMap dataMap) {
        fresh();
        StringBuilder item = new StringBuilder(uri.getPath());
        for (String key : new TreeSet<>(dataMap.keySet())) {
            Object value = dataMap.get(key);
            item.append(' ').append(key).append('=').append(value instanceof String ? "\"" + value + "\"" : value);
        }
        keep(item.toString());
    }

    private static Task<Integer> keep(String message) {
        sent.add(message);
        for (Iterator<PhoneScript.Step> it = replies.iterator(); it.hasNext(); ) {
            PhoneScript.Step reply = it.next();
            if (reply.trigger.equals(message)) {
                it.remove();
                new Handler(Looper.getMainLooper()).post(reply::run);
            }
        }
        return Tasks.forResult(sent.size());
    }

    /**
     * The nodes that have the capability: the peer, if it advertises it (the phone advertises "mmf_app"), when the
     * filter lets an unreachable node through or it is reachable.
     */
    static Set<Node> nodes(String capability, int filter) {
        fresh();
        boolean found = peer() == PHONE && PHONE_CAPABILITY.equals(capability) && (reachable || filter == 0 /* FILTER_ALL */);
        return found ? Collections.singleton(PHONE) : Collections.emptySet();
    }

    /** The connected nodes: the peer while it is reachable. */
    static List<Node> connected() {
        fresh();
        return reachable ? Collections.singletonList(peer()) : Collections.emptyList();
    }

    /** The app's own node. */
    static Node local() {
        return peer() == PHONE ? WATCH : PHONE;
    }

    static Uri uri(String path) {
        return new Uri.Builder().scheme("wear").authority(peer().getId()).path(path).build();
    }

    /** The watch for the app that advertises "mmf_app" (the phone app), else the phone. */
    private static Node peer() {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier("android_wear_capabilities", "array", app.getPackageName());
        boolean phone = id != 0 && Arrays.asList(app.getResources().getStringArray(id)).contains(PHONE_CAPABILITY);
        return phone ? WATCH : PHONE;
    }

    private static Node node(String id, String name) {
        return new Node() {
            @Override public String getId() { return id; }
            @Override public String getDisplayName() { return name; }
            @Override public boolean isNearby() { return true; }
            @Override public String toString() { return id; }
        };
    }

    /** The service that the app's manifest registers for this action and path, created once, as the system would. */
    private static WearableListenerService listenerService(String action, String path) {
        Intent intent = new Intent(action, uri(path))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(intent, 0);
        if (found.isEmpty()) {
            return null;
        }
        String name = found.get(0).serviceInfo.name;
        WearableListenerService service = services.get(name);
        if (service == null) {
            try {
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                service = (WearableListenerService) Robolectric.buildService(type).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("manifest names a missing service " + name, e);
            }
            services.put(name, service);
        }
        return service;
    }

    /** Each run of the app (each test's Application) starts with a reachable peer that has been sent nothing. */
    private static void fresh() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            reset();
        }
    }

    private static void reset() {
        reachable = true;
        sent.clear();
        replies.clear();
        services.clear();
    }
}
