/*
 * Exposes a form response's data as a Payload, cast once at construction.
 */
package unnamed;

public final class PayloadHolder
{
    public final Payload payload;

    public PayloadHolder(FormResponseModel formResponse)
    {
        payload = (Payload) formResponse.data;
    }
}
