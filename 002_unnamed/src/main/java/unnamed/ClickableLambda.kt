/*
 * Zero-argument callback whose result depends on kind: kind 0 refreshes the receiver's indication
 * factory from the local indication value and returns Unit, while any other kind runs the
 * receiver's onClick and returns true.
 */
package unnamed

class ClickableLambda(
    val receiver: ViewHolderOwner,
    val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val indicationNodeFactory =
                    SpacingModifiers.readLocal(receiver, IndicationLocals.localIndication) as IndicationFactory?
                if (indicationNodeFactory == null) {
                    Preconditions2.throwIllegalArgument(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, " +
                        "but Indication was provided instead. Either migrate the Indication implementation to implement " +
                        "IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, " +
                        "and explicitly pass LocalIndication.current there. The Indication instance provided here was: $indicationNodeFactory",
                    )
                }
                // The new factory is stored even on the first call, when previous is null and no
                // rebuild follows.
                val previous = receiver.indicationFactory
                receiver.indicationFactory = indicationNodeFactory
                // A changed factory drops the current indication node and builds a new one.
                if (previous != null && indicationNodeFactory != previous) {
                    val node = receiver.indicationNode
                    // With no node yet and deferIndication set, nothing is rebuilt and only the
                    // stored factory changes.
                    if (node != null || !receiver.deferIndication) {
                        if (node != null) {
                            receiver.removeDelegate(node)
                        }
                        receiver.indicationNode = null
                        receiver.recreateIndication()
                    }
                }
                Unit
            }
            else -> {
                receiver.onClick.invoke()
                true
            }
        }
    }
}
