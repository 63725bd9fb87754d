/*
 * Gives the base entity store the URLs for firmware version requests. The constructor hands the
 * base its single-item parser, then a null, then the list parser, in that order. Only the list URL
 * is built, from the ServiceUrlBuilder; every other URL getter throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersion;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URL source for a device's firmware versions, which are only listed (the device's firmware path
 * with the current version); the other requests throw.
 */
public class DeviceFirmwareEndpoint extends EntityStoreBase<DeviceFirmwareVersion> {

    public DeviceFirmwareEndpoint(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter urlBuilder,
                                  EntityCallback<? extends EntityList<DeviceFirmwareVersion>> listParser,
                                  EntityCallback<DeviceFirmwareVersion> parser) {
        super(client, authProvider, urlBuilder, parser, null, listParser);
    }

    @Override
    public URL getListUrl(EntityListRef ref) {
        // The base's urlBuilder is cast here, so a builder that is not a ServiceUrlBuilder throws
        // ClassCastException on the first list request.
        return ((ServiceUrlBuilder) urlBuilder).buildDeviceFotaUrl(ref);
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        // Fetch, create, save, delete and patch requests on this endpoint all fail at this URL
        // step with the same exception type.
        throw new UnsupportedOperationException("Fetch Device Firmware is unsupported.");
    }

    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Device Firmware is unsupported.");
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Device Firmware is unsupported.");
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Device Firmware is unsupported.");
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Device Firmware is unsupported.");
    }
}
