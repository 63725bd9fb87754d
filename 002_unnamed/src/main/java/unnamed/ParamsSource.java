/*
 * Lookup that takes two strings and a Continuation2 of ParamsResult, and can throw FetchException.
 */
package unnamed;

public interface ParamsSource {
    Object fetchParams(String str, String str2, Continuation2<? super ParamsResult> continuation) throws FetchException;
}
