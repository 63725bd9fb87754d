/*
 * Holds integer identifiers for two fade animation resources. The private constructor stops anyone
 * from creating an instance.
 */
package unnamed;

public final class AnimatorResources {
        private AnimatorResources () {}

        public static int onesignal_fade_in = 2130772036;
        public static int onesignal_fade_out = 2130772037;
    }
