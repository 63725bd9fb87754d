/*
 * Modifier node that writes its text string under the TEXT semantics key each time applySemantics
 * is called.
 */
package unnamed;

public final class TextAttribute extends ModifierNode implements SemanticsSource {
    public String text;

    @Override
    public final void applySemantics(PropertyReceiver writer) {
        String text = this.text;
        PropertyRef[] properties = SemanticsDelegates.properties;
        PropertyKey key = SemanticKeys.TEXT;
        PropertyRef property = SemanticsDelegates.properties[15];
        // The current text is written as is, including when it is null.
        writer.set(key, text);
    }
}
