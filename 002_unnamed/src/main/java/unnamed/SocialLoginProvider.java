/*
 * Lists two social login providers, each carrying the lowercase string getName returns.
 */
package unnamed;

public enum SocialLoginProvider {
    FACEBOOK("facebook"),
    MMF("mmf");

    private final String name;

    SocialLoginProvider(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
