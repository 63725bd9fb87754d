/*
 * Source with a length and a readiness flag, whose SourcePage is fetched by position.
 */
package unnamed;

public interface SeekableSource {
    long getLength();

    boolean isReady();

    SourcePage pageAt(long position);
}
