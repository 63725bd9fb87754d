/*
 * Process-wide cache mapping message classes to Schema objects built on first request. schemaFor
 * rejects a null class, returns a cached schema when present, and otherwise builds one from the
 * MessageInfo the factory reports for the class. The build chooses a message-set schema or a
 * regular MessageSchema, and full or lite helpers depending on whether the class extends
 * GeneratedMessage.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final SchemaFactory messageInfoFactory = new SchemaFactory((byte) 0);

    public final Schema schemaFor(Class messageType) {
        Charset charset = ProtoInternal.CHARSET;
        if (messageType == null) {
            BindingFailures.throwNullArgument("messageType");
            return null;
        }
        Schema schema = (Schema) schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }

        return createSchema(messageType);
    }

    private Schema createSchema(Class messageType) {
        Class<?> protoClass = SchemaDescriptors.LITE_CLASS;
        // A class extending neither GeneratedMessage nor the lite base class fails here; when
        // LITE_CLASS is null only the GeneratedMessage check applies.
        if (!GeneratedMessage.class.isAssignableFrom(messageType)
                && protoClass != null && !protoClass.isAssignableFrom(messageType)) {
            Checks.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            return null;
        }
        MessageInfo messageInfo = ((MessageInfoFactory) messageInfoFactory.factory).messageInfoFor(messageType);
        Schema newSchema;
        // Bit 2 of the flags selects the message-set schema.
        if ((messageInfo.flags & 2) == 2) {
            if (GeneratedMessage.class.isAssignableFrom(messageType)) {
                newSchema =
                        new MessageSetSchema(
                                SchemaDescriptors.FULL_HOLDER,
                                ExtensionRegistryLite2.FULL_REGISTRY,
                                messageInfo.defaultInstance);
            } else {
                ExtensionSchema extensionSchema = ExtensionRegistryLite2.LITE_REGISTRY;
                // A null lite registry fails through failState rather than building a message-set
                // schema without extension support.
                if (extensionSchema == null) {
                    Checks.failState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                newSchema =
                        new MessageSetSchema(
                                SchemaDescriptors.LITE_HOLDER,
                                extensionSchema,
                                messageInfo.defaultInstance);
            }
        } else if (GeneratedMessage.class.isAssignableFrom(messageType)) {
            newSchema =
                    MessageSchema.newSchema(
                            messageInfo,
                            InstanceFactories.FULL,
                            MapFieldFactories.FULL,
                            SchemaDescriptors.FULL_HOLDER,
                            (StringUtils.syntaxOf(messageInfo.getSyntax()) != 1
                                    ? ExtensionRegistryLite2.FULL_REGISTRY
                                    : null),
                            ProtoSyntaxChecker.FULL);
        } else {
            ExtensionSchema extensionSchema;
            // As in the full branch, an extension schema is supplied only when syntaxOf does not
            // return 1; for 1 the schema gets null instead.
            if (StringUtils.syntaxOf(messageInfo.getSyntax()) != 1) {
                extensionSchema = ExtensionRegistryLite2.LITE_REGISTRY;
                if (extensionSchema == null) {
                    Checks.failState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
            } else {
                extensionSchema = null;
            }
            newSchema =
                    MessageSchema.newSchema(
                            messageInfo,
                            InstanceFactories.LITE,
                            MapFieldFactories.LITE,
                            SchemaDescriptors.LITE_HOLDER,
                            extensionSchema,
                            ProtoSyntaxChecker.LITE);
        }

        // Concurrent callers may each build a schema, but putIfAbsent keeps the first stored, so a
        // caller that lost the race discards its own and returns the stored one.
        Schema previous = (Schema) schemaCache.putIfAbsent(messageType, newSchema);
        return previous != null ? previous : newSchema;
    }
}
