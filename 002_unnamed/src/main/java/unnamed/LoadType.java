/*
 * Distinguishes a first load, a refresh and a next-page load.
 */
package unnamed;

public enum LoadType {
    InitialLoad,
    Refresh,
    NextPage;
}
