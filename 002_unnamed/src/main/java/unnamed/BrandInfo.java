/*
 * Supplies an app's upper-case name and the resource id of its brand icon.
 */
package unnamed;

public interface BrandInfo {
    String getAppNameUpperCase();
    int getBrandIconRes();
}
