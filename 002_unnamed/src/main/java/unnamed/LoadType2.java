/*
 * The three load kinds: refresh, prepend and append.
 */
package unnamed;

public enum LoadType2 {
   REFRESH,
   PREPEND,
   APPEND
}
