/*
 * Stand-in for the Google Play services runtime behind the Wearable Data Layer: Wearable's client getters hand the
 * app clients that talk to DataLayer's peer node in-process instead of binding to Google Play services.
 * Only what the apps call does work (sendMessage, getCapability, getConnectedNodes, putDataItem); the rest says so
 * when called. Named in each app's robolectric.properties (shadows=), so every Robolectric run of the apps uses it.
 */
package datalayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Wearable.class)
public class ShadowWearable {

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new Messages(context);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Context context) {
        return new Capabilities(context);
    }

    @Implementation
    protected static DataClient getDataClient(Context context) {
        return new Data(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return new Nodes(context);
    }

    /**
     * Every client method that builds on this throws at once, where the Play services clients
     * would return a Task that talks to Google Play services.
     */
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("the apps do not call this");
    }

    static final class Messages extends MessageClient {
        Messages(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
            return DataLayer.received(nodeId, path, data);
        }

        @Override public Task<Void> addListener(OnMessageReceivedListener listener) { throw unused(); }
        @Override public Task<Void> addListener(OnMessageReceivedListener listener, Uri uri, int filter) { throw unused(); }
        @Override public Task<Void> addRpcService(RpcService service, String path) { throw unused(); }
        @Override public Task<Void> addRpcService(RpcService service, String path, String nodeId) { throw unused(); }
        @Override public Task<Boolean> removeListener(OnMessageReceivedListener listener) { throw unused(); }
        @Override public Task<Boolean> removeRpcService(RpcService service) { throw unused(); }
        @Override public Task<byte[]> sendRequest(String nodeId, String path, byte[] data) { throw unused(); }
    }

    static final class Capabilities extends CapabilityClient {
        Capabilities(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<CapabilityInfo> getCapability(String capability, int filter) {
            Set<Node> nodes = DataLayer.nodes(capability, filter);
            // The task is already complete when it is returned, unlike the Play services client,
            // whose task completes only once Play services answers.
            return Tasks.forResult(new CapabilityInfo() {
                @Override public String getName() { return capability; }
                @Override public Set<Node> getNodes() { return nodes; }
            });
        }

        @Override public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) { throw unused(); }
        @Override public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filter) { throw unused(); }
        @Override public Task<Void> addLocalCapability(String capability) { throw unused(); }
        @Override public Task<Map<String, CapabilityInfo>> getAllCapabilities(int filter) { throw unused(); }
        @Override public Task<Boolean> removeListener(OnCapabilityChangedListener listener) { throw unused(); }
        @Override public Task<Boolean> removeListener(OnCapabilityChangedListener listener, String capability) { throw unused(); }
        @Override public Task<Void> removeLocalCapability(String capability) { throw unused(); }
    }

    static final class Nodes extends NodeClient {
        Nodes(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<List<Node>> getConnectedNodes() {
            // The task is complete at once here, with no call to Play services, unlike the
            // platform's node client.
            return Tasks.forResult(DataLayer.connected());
        }

        @Override
        public Task<Node> getLocalNode() {
            return Tasks.forResult(DataLayer.local());
        }

        @Override public Task<String> getCompanionPackageForNode(String nodeId) { throw unused(); }
        @Override public Task<String> getNodeId(String address) { throw unused(); }
    }

    static final class Data extends DataClient {
        Data(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override public Task<Void> addListener(OnDataChangedListener listener) { throw unused(); }
        @Override public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filter) { throw unused(); }
        @Override public Task<Integer> deleteDataItems(Uri uri) { throw unused(); }
        @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { throw unused(); }
        @Override public Task<DataItem> getDataItem(Uri uri) { throw unused(); }
        @Override public Task<DataItemBuffer> getDataItems() { throw unused(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri) { throw unused(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) { throw unused(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) { throw unused(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { throw unused(); }
        /**
         * Nothing reaches Play services: the item returned is rebuilt from the request's uri and
         * bytes, so its getAssets is empty even where the request carries assets, unlike the item
         * Play services gives back.
         */
        @Override
        public Task<DataItem> putDataItem(PutDataRequest request) {
            DataMap dataMap = DataMap.fromByteArray(request.getData());
            DataLayer.put(request.getUri(), dataMap);
            return Tasks.forResult(new PeerDataEvents.Item(request.getUri(), request.getData()));
        }

        @Override public Task<Boolean> removeListener(OnDataChangedListener listener) { throw unused(); }
    }
}
