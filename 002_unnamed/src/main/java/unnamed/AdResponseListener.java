/*
 * Callback interface that receives one ad inventory response through onAdResponse.
 */
package unnamed;

public interface AdResponseListener {

    public abstract void onAdResponse(FormatInput inventoryResponse);
}
