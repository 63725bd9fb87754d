/*
 * Six text display styles: full, short and narrow, each with a standalone form.
 */
package unnamed;

public enum DisplayTextStyle
{
    FULL,
    FULL_STANDALONE,
    SHORT,
    SHORT_STANDALONE,
    NARROW,
    NARROW_STANDALONE
}
