/*
 * Callback interface that receives each AdEvent delivered to this EventListener2.
 */
package unnamed;

public interface AdEventListener extends EventListener2 {
    void onAdEvent(AdEvent adEvent);
}
