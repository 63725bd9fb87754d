/*
 * Stand-in for the Google Play services runtime behind the Wearable Data Layer: Wearable's client getters hand the
 * watch app clients that talk to DataLayer's phone node in-process instead of binding to Google Play services.
 * Only what the watch app calls does work (sendMessage, getCapability); the rest says so when called.
 * Named in robolectric.properties (shadows=), so every Robolectric run of the watch app uses it.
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
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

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

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("the watch app does not call this");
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
        @Override public Task<DataItem> putDataItem(PutDataRequest request) { throw unused(); }
        @Override public Task<Boolean> removeListener(OnDataChangedListener listener) { throw unused(); }
    }
}
