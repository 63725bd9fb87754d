/*
 * Abstract base that implements SeekIndex and adds no members of its own.
 */
package unnamed;

public abstract class AbstractSeekMap implements SeekIndex {}
