package unnamed;

/**
 * How the system bars are shown: left unchanged, translucent or opaque.
 */
public enum SystemBarMode {

    UNCHANGED,
    TRANSLUCENT,
    OPAQUE,
}
