/*
 * Eleven media type names, declared in alphabetical order.
 */
package unnamed;

public enum MediaType2 {
    all,
    aural,
    braille,
    embossed,
    handheld,
    print,
    projection,
    screen,
    speech,
    tty,
    tv;
}
