/*
 * Wraps an integer font style and compares instances by that value alone. toString names 0 as
 * Normal, 1 as Italic and any other value as Invalid, so FontStyle(5) prints "Invalid".
 */
package unnamed;

public final class FontStyle {
    public final int style;

    public FontStyle(int i) {
        style = i;
    }

    public static String nameOf(int i) {
        return i == 0
                ? "Normal"
                : i == 1
                        ? "Italic"
                        : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyle) && style == ((FontStyle) obj).style;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(style);
    }

    @Override
    public final String toString() {
        return nameOf(style);
    }
}
