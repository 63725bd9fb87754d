/*
 * Stand-in for the Zendesk Support SDK's providers (zendesk.support.ProviderStore), which no registry here serves: the
 * ticket and upload providers of the help centre that Support.init set up.
 */
package zendesk.support;

public class ProviderStore {
    private final UploadProvider uploadProvider = new UploadProvider();
    private final RequestProvider requestProvider = new RequestProvider(uploadProvider);

    public RequestProvider requestProvider() {
        return requestProvider;
    }

    public UploadProvider uploadProvider() {
        return uploadProvider;
    }
}
