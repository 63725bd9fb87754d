/*
 * Single-method interface that supplies an OsInfo through getOs.
 */
package unnamed;

public interface OsProvider {
    OsInfo getOs();
}
