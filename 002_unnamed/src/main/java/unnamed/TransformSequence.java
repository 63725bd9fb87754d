package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** A sequence whose values come from a source and a function, chosen by its kind: mapped source elements,
 * values produced from a block, or the results of applying the given [transformer] function to the values
 * in the underlying sequence. */
public final class TransformSequence implements Sequence {

    /**
     * kind records which constructor ran and picks the iterator: 0 maps a SequenceSource, 1
     * generates from a block, 2 transforms another Sequence.
     */
    public final byte kind;
    public final Object source; // SequenceSource, Function0 or Sequence
    public final Function1 transform;

    /**
     * Creates a Sequence which maps the elements of the given source with [transform].
     */
    public TransformSequence(SequenceSource source, ElementMapper transform) {
        this.kind = 0;

        this.source = source;
        this.transform = transform;
    }

    /**
     * Creates a Sequence which returns the results of applying the given
     * function to the values in the underlying sequence.
     */
    public TransformSequence(Sequence sequence, Function1 transformer) {
        this.kind = 2;

        // getClass() throws NullPointerException on a null argument, so a null fails at
        // construction rather than on first iteration.
        sequence.getClass();
        transformer.getClass();

        this.source = sequence;
        this.transform = transformer;
    }

    /**
     * Creates a Sequence backed by the given block and function.
     */
    public TransformSequence(Function0 block, Function1 transformer) {
        this.kind = 1;

        block.getClass();
        transformer.getClass();

        this.source = block;
        this.transform = transformer;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new MappingIterator(new SourceIterator((SequenceSource) source), (ElementMapper) transform);

            case 1:
                return new GeneratorIterator(this);

            // Only kind 2 reaches here, since the constructors set only 0, 1 or 2.
            default:
                return new TransformingIterator(this);
        }
    }
}
