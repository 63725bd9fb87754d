/*
 * A count configuration that passes its three values unchanged to the parent.
 */
package unnamed;

public final class BoundedCountConfig extends ParcelableMarker implements CountConfig {

    public BoundedCountConfig(int countLowerBound, boolean countUpBound, int loopInterval) {
        super(countLowerBound, countUpBound, loopInterval);
    }
}
