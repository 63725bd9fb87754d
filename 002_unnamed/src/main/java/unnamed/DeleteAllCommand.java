/*
 * An edit command that empties an editing buffer by replacing its whole text with an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
    @Override
    public final void apply(EditingBuffer buffer) {
        buffer.replace(0, ((TextSource) buffer.source).length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    /**
     * All instances are equal, so the hash comes from the class itself, which keeps equals and
     * hashCode consistent.
     */
    @Override
    public final int hashCode() {
        return Reflection.factory.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
