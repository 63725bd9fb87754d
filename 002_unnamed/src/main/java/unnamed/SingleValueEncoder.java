/*
 * Marks a subtype of Encoder and declares no members of its own.
 */
package unnamed;

public interface SingleValueEncoder extends Encoder
{
}
