/*
 * Turns DRM key and provisioning requests, each with a UUID, into response bytes.
 */
package unnamed;

import java.util.UUID;

public interface DrmRequestExecutor {
    byte[] executeKeyRequest(UUID uuid, KeyRequest keyRequest);

    byte[] executeProvisionRequest(UUID uuid, ProvisionRequest provisionRequest);
}
