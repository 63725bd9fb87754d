/*
 * Empty abstract subclass of BaseRequest that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDeviceRequest extends BaseRequest {
}
