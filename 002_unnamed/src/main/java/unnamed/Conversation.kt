/*
 * Holds one conversation snapshot for kotlinx.serialization: identity and display fields, role,
 * default flag, participants, messages, status, metadata, routing status and timestamps. The
 * companion's childSerializers array lines up slot by slot with the 17 constructor parameters. It
 * supplies a serializer where a field needs one and null elsewhere.
 */
package unnamed

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * As a data class, equals and hashCode cover all 17 properties, including the full messages and
 * participants lists. routingStatus falls back to RoutingStatus.UNKNOWN when the caller omits it.
 */
@SerializableMarker
data class Conversation(val id: String, val displayName: String?, val description: String?, val iconUrl: String?,
                        /**
                         * Role of the conversation
                         */
                        val type: ConversationRole2,
                        /**
                         * Is default conversation
                         */
                        val isDefault: Boolean,
                        val business: List<String>,
                        val businessLastRead: LocalDateTime?, val lastUpdatedAt: Double?,
                        /**
                         * Current user
                         */
                        val myself: Member?,
                        /**
                         * List of participants
                         */
                        val participants: List<Member>,
                        /**
                         * List of messages
                         */
                        val messages: List<Message>,
                        /**
                         * Is has previous messages
                         */
                        val hasPrevious: Boolean,
                        /**
                         * Status of the conversation
                         */
                        val status: ConversationStatus,
                        /**
                         * Metadata
                         */
                        val metadata: Map<String, Any?>?,
                        /**
                         * Routing status
                         */
                        val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
                        val createdAt: LocalDateTime?) {
    companion object {
        /**
         * Each index equals a parameter position: slot 4 is type, 6 business, 7 businessLastRead,
         * 10 participants, 11 messages, 13 status, 14 metadata and 16 createdAt. Both
         * LocalDateTime slots, and the map's Any values, use an EnumCacheHolder with no
         * type-argument serializers. Adding or reordering a constructor parameter means shifting
         * this array to match.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, null, null, null, ConversationRole2.serializer(), null, ListSerializer(String.serializer()), EnumCacheHolder(LocalDateTime::class, arrayOf<KSerializer<*>>()), null, null, ListSerializer(Member.serializer()), ListSerializer(Message.serializer()), null, ConversationStatus
                .serializer(), MapSerializer(String.serializer(), EnumCacheHolder(Any::class, arrayOf<KSerializer<*>>())), null, EnumCacheHolder(LocalDateTime::class, arrayOf<KSerializer<*>>()))
    }
}
