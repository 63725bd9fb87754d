/*
 * Describes one of three bridge service types by its type byte: 0 for the cancel callback, 1 for
 * the guest service, and any other value for the host service. For the chosen type it supplies the
 * short and fully qualified names and builds the outbound object around a CloseHandler. It also
 * lists each callable member as a KeyedInvocation holding an id string, its Kotlin signature,
 * argument serializers, a result serializer and a byte tag.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ZiplineServiceSpec extends ServiceBridgeAdapter {
    public final byte type;
    /**
     * Passed in by the caller and returned unchanged by serializers(); this class never reads it
     * or copies it.
     */
    public final List serializers;

    public ZiplineServiceSpec(List list, byte b) {
        this.type = b;
        this.serializers = list;
    }

    @Override // unnamed.ServiceBridgeAdapter
    public final List serializers() {
        switch (this.type) {
            case 0:
                return this.serializers;
            case 1:
                return this.serializers;
            default:
                return this.serializers;
        }
    }

    @Override // unnamed.ServiceBridgeAdapter
    public final String simpleName() {
        switch (this.type) {
            case 0:
                return "CancelCallback";
            case 1:
                return "GuestService";
            default:
                return "HostService";
        }
    }

    /**
     * Wraps the given CloseHandler in a new per-type object on each call: CancellableCloseable,
     * DelegatingStore or HostServiceProxy.
     */
    @Override // unnamed.ServiceBridgeAdapter
    public final ErrorSink outboundService(CloseHandler closeHandler) {
        switch (this.type) {
            case 0:
                return new CancellableCloseable(closeHandler);
            case 1:
                return new DelegatingStore(closeHandler);
            default:
                return new HostServiceProxy(closeHandler);
        }
    }

    @Override // unnamed.ServiceBridgeAdapter
    public final String serialName() {
        switch (this.type) {
            case 0:
                return "app.cash.zipline.internal.bridge.CancelCallback";
            case 1:
                return "app.cash.zipline.internal.GuestService";
            default:
                return "app.cash.zipline.internal.HostService";
        }
    }

    /**
     * Builds a new list on every call. networkMonitor is used only by the host-service branch, to
     * look up the serializer for Throwable.
     */
    @Override // unnamed.ServiceBridgeAdapter
    public final List ziplineFunctions(NetworkMonitor networkMonitor) {
        switch (this.type) {
            case 0: {
                UnitValueSerializer unitSerializer = UnitValueSerializer.INSTANCE;
                // Cancel callback: two members that take no arguments and return Unit, with byte
                // tags 0 and 1.
                return CollectionsKt.listOf(new Identified[]{new KeyedInvocation("EhTc1FUm", "fun cancel(): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[0]), unitSerializer, (byte) 0), new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[0]), unitSerializer, (byte) 1)});
            }
            case 1: {
                UnitValueSerializer unitSerializer = UnitValueSerializer.INSTANCE;
                TypeSerializer typeSerializer = TypeSerializer.INSTANCE;
                // The result of serviceType is nullable in its signature, so its serializer is
                // wrapped by FlowFactory.nullable. serviceNames is a property read with no
                // arguments.
                ValueSerializer serviceTypeSerializer = FlowFactory.nullable(ServiceTypeRecord.Companion.serializer());
                CollectionValueSerializer serviceNamesSerializer = new CollectionValueSerializer(typeSerializer, (byte) 1);
                // Guest service: four members tagged 4 to 7. runJob takes one Int and serviceType
                // one String; close and serviceNames take none.
                return CollectionsKt.listOf(new Identified[]{new KeyedInvocation("UdeailsI", "fun runJob(kotlin.Int): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[]{IntValueSerializer.INSTANCE}), unitSerializer, (byte) 4), new KeyedInvocation("lT3a9OTc", "fun serviceType(kotlin.String): app.cash.zipline.internal.bridge.SerializableZiplineServiceType?", CollectionsKt.listOf(new ValueSerializer[]{typeSerializer}), serviceTypeSerializer, (byte) 5), new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[0]), unitSerializer, (byte) 6), new KeyedInvocation("YUpf59K9", "val serviceNames: kotlin.collections.Set<kotlin.String>", CollectionsKt.listOf(new ValueSerializer[0]), serviceNamesSerializer, (byte) 7)});
            }
            default: {
                IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
                UnitValueSerializer unitSerializer = UnitValueSerializer.INSTANCE;
                TypeSerializer typeSerializer = TypeSerializer.INSTANCE;
                // The third argument of log is a nullable Throwable, so its serializer is looked
                // up for Throwable's Kotlin class and then passed through FlowFactory.nullable.
                ValueSerializer throwableSerializer = FlowFactory.nullable(LayoutSolver.serializerFor(networkMonitor, ReflectionAccess.factory.getOrCreateKotlinClass(Throwable.class)));
                ValueSerializer serviceTypeSerializer = FlowFactory.nullable(ServiceTypeRecord.Companion.serializer());
                CollectionValueSerializer serviceNamesSerializer = new CollectionValueSerializer(typeSerializer, (byte) 1);
                // Host service: seven members tagged 8 to 14, with setTimeout listing
                // intSerializer twice, once per Int parameter. The ids for close, serviceType and
                // serviceNames match those in the guest list, while the byte tags differ.
                return CollectionsKt.listOf(new Identified[]{new KeyedInvocation("aj52KUj/", "fun setTimeout(kotlin.Int, kotlin.Int): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[]{intSerializer, intSerializer}), unitSerializer, (byte) 8), new KeyedInvocation("oO0TiwLK", "fun clearTimeout(kotlin.Int): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[]{intSerializer}), unitSerializer, (byte) 9), new KeyedInvocation("Lu6/DTqp", "fun log(kotlin.String, kotlin.String, kotlin.Throwable?): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[]{typeSerializer, typeSerializer, throwableSerializer}), unitSerializer, (byte) 10), new KeyedInvocation("Mx/W/Edd", "fun serviceLeaked(kotlin.String): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[]{typeSerializer}), unitSerializer, (byte) 11), new KeyedInvocation("lT3a9OTc", "fun serviceType(kotlin.String): app.cash.zipline.internal.bridge.SerializableZiplineServiceType?", CollectionsKt.listOf(new ValueSerializer[]{typeSerializer}), serviceTypeSerializer, (byte) 12), new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit", CollectionsKt.listOf(new ValueSerializer[0]), unitSerializer, (byte) 13), new KeyedInvocation("YUpf59K9", "val serviceNames: kotlin.collections.Set<kotlin.String>", CollectionsKt.listOf(new ValueSerializer[0]), serviceNamesSerializer, (byte) 14)});
            }
        }
    }
}
