/*
 * Abstract request type with no members of its own beyond ApiRequest.
 */
package unnamed;

public abstract class LogoutRequestDetails extends ApiRequest {
}
