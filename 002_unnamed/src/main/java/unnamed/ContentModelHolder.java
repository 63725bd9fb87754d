/*
 * Modifier node carrying one mutable, publicly assigned content model reference.
 */
package unnamed;

public final class ContentModelHolder extends ModifierNodeBase implements LocalConsumerNode {
    public ContentModel contentModel;
}
