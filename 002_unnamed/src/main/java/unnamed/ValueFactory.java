/*
 * Action listener that also builds a TimeSpanProvider from a ValueSpec.
 */
package unnamed;

public interface ValueFactory extends ActionListener {
    TimeSpanProvider create(ValueSpec valueSpec);
}
