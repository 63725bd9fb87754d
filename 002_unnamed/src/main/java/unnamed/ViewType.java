/*
 * Lists two view kinds, Photos and Stats; the empty constructor adds nothing.
 */
package unnamed;

public enum ViewType {
    Photos,
    Stats;

    ViewType() {

    }
}
