/*
 * Declares the brand-specific icons, colours, backgrounds and app name strings that screens read
 * to style themselves.
 */
package unnamed;

public interface BrandConfig {

    int getBrandIconRes();

    int getLockupIconRes();

    int getBrandColorRes();

    String getAppName();

    String getAppNameUpperCase();

    int getScreenBackgroundRes();

    int getStyledMapBackgroundRes();
}
