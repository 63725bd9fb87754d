/*
 * String helpers that return the first or last character, or the first or last n characters with n
 * clamped to the length. Empty input to the character helpers and negative counts are passed to
 * the failure helpers. The 0 or null returned after those calls is reached only if the failure
 * helpers return normally.
 */
package unnamed;

public class StringSlicesKt extends kotlin.text.f {
    public StringSlicesKt() {
        super(0);
    }

    public static char firstChar(CharSequence charSequence) {
        charSequence.getClass();
        if (charSequence.length() != 0) {
            return charSequence.charAt(0);
        }
        BindingFailures.fail("Char sequence is empty.");
        return 0;
    }

    public static char lastChar(CharSequence charSequence) {
        charSequence.getClass();
        if (charSequence.length() != 0) {
            return charSequence.charAt(charSequence.length() - 1);
        }
        BindingFailures.fail("Char sequence is empty.");
        return 0;
    }

    public static String takeChars(int i, String str) {
        str.getClass();
        if (i >= 0) {
            int length = str.length();
            // Clamps the count to the length, so takeChars(10, "abc") gives "abc".
            return str.substring(0, i > length ? length : i);
        }
        Checks.fail(LongHashBuilder.join(i, "Requested character count ", " is less than zero."));
        return null;
    }

    public static String takeLastChars(int i, String str) {
        str.getClass();
        if (i >= 0) {
            int length = str.length();
            // Starts at the length minus the clamped count. takeLastChars(2, "hello") starts at
            // index 3 and gives "lo".
            return str.substring(length - (i > length ? length : i));
        }
        Checks.fail(LongHashBuilder.join(i, "Requested character count ", " is less than zero."));
        return null;
    }
}
