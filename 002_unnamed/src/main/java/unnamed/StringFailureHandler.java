/*
 * Wraps one string for four callback interfaces. apply passes the string with the Optional
 * argument to AbstractOfflineCatalog.h, and supply throws ValidationException3 with it as the
 * message. getIsoCode returns the string, and onFailure passes it with the exception to
 * WearManager.j.
 */
package unnamed;

import com.brightcove.player.data.Optional;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.google.android.gms.tasks.OnFailureListener;
import com.velvadex.android.remote.wear.WearManager;

public final class StringFailureHandler implements Mapper, ThrowingSupplier, ConsentRegion, OnFailureListener {
    public final byte kind;
    public final String value;

    public StringFailureHandler(String str, byte b) {
        this.kind = b;
        this.value = str;
    }

    @Override // unnamed.Mapper
    public final Object apply(Object obj) {
        return AbstractOfflineCatalog.h(this.value, (Optional) obj);
    }

    @Override // unnamed.ThrowingSupplier
    public final Object supply() {
        // kind is read only here, and every branch throws ValidationException3 with value, so
        // supply never returns normally.
        switch (this.kind) {
            case 1:
                throw new ValidationException3(this.value);
            case 2:
                throw new ValidationException3(this.value);
            case 3:
                throw new ValidationException3(this.value);
            default:
                throw new ValidationException3(this.value);
        }
    }

    @Override // unnamed.ConsentRegion
    public final String getIsoCode() {
        return this.value;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        WearManager.j(this.value, exc);
    }
}
