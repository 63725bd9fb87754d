/*
 * Describes four bridged service shapes, chosen by kind: 0 is a flow collector, 1 a flow service,
 * 2 a state-flow service, and any other value a suspend callback. For its kind, each instance
 * supplies the outbound handler, the function descriptors, the service name and the type-argument
 * serializers. The function lists build nested specs of the same class. A collector spec uses kind
 * 0, and the suspend-callback specs use the two-argument constructor, which fixes kind at 3.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ZiplineBridgeSpec extends ServiceAdapterSpec {
    public final byte kind;
    public final String bridgeName;
    /**
     * Serializers for the service's type arguments; createFunctions reads index 0 in every case,
     * so the list must hold at least one entry.
     */
    public final List parameters;

    public ZiplineBridgeSpec(List list, String str, byte kind) {
        this.kind = kind;
        this.bridgeName = str;
        this.parameters = list;
    }

    @Override
    public final ErrorSink createOutbound(CloseHandler bus) {
        switch (this.kind) {
            case 0:
                return new ScopedResource((byte) 2, bus);
            case 1:
                return new CoroutineStep((byte) 1, bus);
            case 2:
                return new WrappedFlow((byte) 1, bus);
            default:
                return new CallbackHandler(bus);
        }
    }

    @Override
    public final List createFunctions(NetworkMonitor context) {
        byte kind = this.kind;
        List parameters = this.parameters;
        switch (kind) {
            case 0: {
                // Kind 0: emit is a suspend function, so its descriptor carries a callback spec
                // whose result serializer is Unit; close takes no arguments.
                SerialAdapter serializer = (SerialAdapter) parameters.get(0);
                UnitSerialAdapter unitSerializer = UnitSerialAdapter.INSTANCE;
                List listOf = CollectionsKt.listOf(new SerialAdapter[]{unitSerializer});
                // The callback's bridge name is built from its base name plus the given
                // serializers, so it changes with the Unit argument list.
                ZiplineBridgeSpec callbackSpec = new ZiplineBridgeSpec(listOf,
                        SerialNames.withArguments("app.cash.zipline.internal.bridge.SuspendCallback", listOf));
                return CollectionsKt.listOf(new NumberSerializer[]{new FunctionCallStep("onkYO9kU", "suspend fun emit(T): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[]{serializer}),
                        unitSerializer, callbackSpec, (byte) 0),
                        new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[0]), unitSerializer, (byte) 2)});
            }
            case 1: {
                // Kind 1: collect takes a collector, described by a kind-0 spec built over the
                // same element serializer, so values sent to it use the service's type argument.
                List listOf2 = CollectionsKt.listOf(new SerialAdapter[]{(SerialAdapter) parameters.get(0)});
                ZiplineBridgeSpec collectorSpec = new ZiplineBridgeSpec(listOf2,
                        SerialNames.withArguments("app.cash.zipline.internal.bridge.FlowZiplineCollector", listOf2), (byte) 0);
                UnitSerialAdapter unitSerializer2 = UnitSerialAdapter.INSTANCE;
                List listOf3 = CollectionsKt.listOf(new SerialAdapter[]{unitSerializer2});
                ZiplineBridgeSpec callbackSpec2 = new ZiplineBridgeSpec(listOf3,
                        SerialNames.withArguments("app.cash.zipline.internal.bridge.SuspendCallback", listOf3));
                return CollectionsKt.listOf(new NumberSerializer[]{new FunctionCallStep("cdZduhGd",
                        "suspend fun collect(app.cash.zipline.internal.bridge.FlowZiplineCollector<T>): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[]{collectorSpec}),
                        unitSerializer2, callbackSpec2, (byte) 1),
                        new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[0]), unitSerializer2, (byte) 3)});
            }
            // Kind 2 extends kind 1 with a value property whose result serializer is the element
            // serializer.
            case 2: {
                List listOf4 = CollectionsKt.listOf(new SerialAdapter[]{(SerialAdapter) parameters.get(0)});
                ZiplineBridgeSpec collectorSpec3 = new ZiplineBridgeSpec(listOf4,
                        SerialNames.withArguments("app.cash.zipline.internal.bridge.FlowZiplineCollector", listOf4), (byte) 0);
                UnitSerialAdapter unitSerializer3 = UnitSerialAdapter.INSTANCE;
                List listOf5 = CollectionsKt.listOf(new SerialAdapter[]{unitSerializer3});
                ZiplineBridgeSpec callbackSpec3 = new ZiplineBridgeSpec(listOf5,
                        SerialNames.withArguments("app.cash.zipline.internal.bridge.SuspendCallback", listOf5));
                SerialAdapter valueSerializer = (SerialAdapter) parameters.get(0);
                return CollectionsKt.listOf(new NumberSerializer[]{new FunctionCallStep("cdZduhGd",
                        "suspend fun collect(app.cash.zipline.internal.bridge.FlowZiplineCollector<T>): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[]{collectorSpec3}),
                        unitSerializer3, callbackSpec3, (byte) 2),
                        new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[0]), unitSerializer3, (byte) 15),
                        new KeyedInvocation("+2qMKzhx", "val value: T",
                        CollectionsKt.listOf(new SerialAdapter[0]), valueSerializer, (byte) 16)});
            }
            // Default kind: the suspend-callback side, with success carrying the value, failure
            // carrying a Throwable and close.
            default: {
                SerialAdapter serializer4 = (SerialAdapter) parameters.get(0);
                UnitSerialAdapter unitSerializer4 = UnitSerialAdapter.INSTANCE;
                // The Throwable serializer is looked up from the given context at call time, not
                // held in parameters.
                SerialAdapter throwableSerializer = LayoutSolver.serializerFor(context,
                        ClassReflection.factory.getOrCreateKotlinClass(Throwable.class));
                return CollectionsKt.listOf(new NumberSerializer[]{new KeyedInvocation("uCBo/XOg", "fun success(T): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[]{serializer4}),
                        unitSerializer4, (byte) 17),
                        new KeyedInvocation("tNUxxzEe", "fun failure(kotlin.Throwable): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[]{throwableSerializer}), unitSerializer4, (byte) 18),
                        new KeyedInvocation("moYx+T3e", "fun close(): kotlin.Unit",
                        CollectionsKt.listOf(new SerialAdapter[0]), unitSerializer4, (byte) 19)});
            }
        }
    }

    @Override
    public final String getBridgeName() {
        byte kind = this.kind;
        return this.bridgeName;
    }

    @Override
    public final List getParameters() {
        byte kind = this.kind;
        return this.parameters;
    }

    @Override
    public final String getServiceName() {
        // Service names line up with the kind mapping used by createOutbound and createFunctions.
        switch (this.kind) {
            case 0:
                return "FlowZiplineCollector";
            case 1:
                return "FlowZiplineService";
            case 2:
                return "StateFlowZiplineService";
            default:
                return "SuspendCallback";
        }
    }

    /**
     * Fixes kind at 3, so every method takes its default branch, the suspend-callback shape.
     */
    public ZiplineBridgeSpec(List list, String str) {
        this.kind = (byte) 3;
        this.bridgeName = str;
        this.parameters = list;
    }
}
