/*
 * Contract for building a QueryParams from a track name.
 */
package unnamed;

public interface TrackFactory {
   QueryParams createTrack(String name);
}
