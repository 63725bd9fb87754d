/*
 * Stand-in for the Google Play services runtime behind the Wearable Data Layer: under Robolectric (the host) it carries
 * messages and data items between the watch app and one phone node in-process, and answers capability queries.
 * ShadowWearable hands the watch its clients (Wearable.getMessageClient ...); this class is the phone side: it keeps
 * what the watch sends, delivers the phone's messages and data items to the WearableListenerService that the watch's
 * manifest registers for them, and says whether the phone node (capability "mmf_app") is reachable.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;

public final class DataLayer {
    public static final String PHONE_NODE = "phone";
    public static final String PHONE_CAPABILITY = "mmf_app";

    private static final Node PHONE = new Node() {
        @Override public String getId() { return PHONE_NODE; }
        @Override public String getDisplayName() { return "Phone"; }
        @Override public boolean isNearby() { return true; }
        @Override public String toString() { return PHONE_NODE; }
    };

    private static Application app;
    private static boolean reachable = true;
    private static final List<String> sent = new ArrayList<>();
    private static final List<PhoneScript.Step> replies = new ArrayList<>();
    private static final Map<String, WearableListenerService> services = new HashMap<>();

    private DataLayer() {
    }

    /** Whether the phone node can be reached: capability queries find it and messages to it arrive. */
    public static void setReachable(boolean isReachable) {
        fresh();
        reachable = isReachable;
    }

    /** What the watch sent to the phone, in order, each as "path payload". */
    public static List<String> sent() {
        fresh();
        return Collections.unmodifiableList(sent);
    }

    /** The phone sends a message: the watch's listener service receives it. */
    public static void sendMessage(String path, String payload) {
        fresh();
        byte[] data = payload.getBytes();
        MessageEvent event = new MessageEvent() {
            @Override public int getRequestId() { return 0; }
            @Override public String getPath() { return path; }
            @Override public String getSourceNodeId() { return PHONE_NODE; }
            @Override public byte[] getData() { return data; }
        };
        WearableListenerService service = listenerService(MessageClient.ACTION_MESSAGE_RECEIVED, path);
        if (service != null) {
            service.onMessageReceived(event);
        }
    }

    /** The phone puts a data item: the watch's listener service receives it as a changed data event. */
    public static void putDataItem(String path, DataMap dataMap) {
        fresh();
        WearableListenerService service = listenerService(DataClient.ACTION_DATA_CHANGED, path);
        if (service == null) {
            return;
        }
        DataEventBuffer events = new PhoneDataEvents(uri(path), dataMap);
        try {
            service.onDataChanged(events);
        } finally {
            events.release();
        }
    }

    /** Sends the phone's reply, as a later step on the main looper, the next time the watch sends this message. */
    static void replyOn(String path, String payload, PhoneScript.Step reply) {
        fresh();
        reply.trigger = (path + " " + payload).trim();
        replies.add(reply);
    }

    /** The watch sends a message: the phone gets it if the node is the reachable phone. */
    static Task<Integer> received(String nodeId, String path, byte[] data) {
        fresh();
        if (!reachable || !PHONE_NODE.equals(nodeId)) {
            return Tasks.forException(new ApiException(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED)));
        }
        String message = (path + " " + new String(data)).trim();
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

    /** The nodes that have the capability: the phone, when the filter lets an unreachable node through or it is reachable. */
    static Set<Node> nodes(String capability, int filter) {
        fresh();
        boolean found = PHONE_CAPABILITY.equals(capability) && (reachable || filter == 0 /* FILTER_ALL */);
        return found ? Collections.singleton(PHONE) : Collections.emptySet();
    }

    static Uri uri(String path) {
        return new Uri.Builder().scheme("wear").authority(PHONE_NODE).path(path).build();
    }

    /** The service that the watch's manifest registers for this action and path, created once, as the system would. */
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

    /** Each run of the watch app (each test's Application) starts with a reachable phone that has been sent nothing. */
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
