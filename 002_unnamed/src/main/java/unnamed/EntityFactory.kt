/*
 * Each invocation builds a new Raze pairing MessageEntityText with MessageEntityTextSerializer.
 */
package unnamed

object EntityFactory: () -> Raze<MessageEntityText> {
    override fun invoke(): Raze<MessageEntityText> =
        Raze(MessageEntityText::class, MessageEntityTextSerializer)
}
