/*
 * A builder that copies a rectangle, built by a rect builder, into the message it wraps.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeMessageBuilder extends zzeb implements zzfn {
    public final void setMessage(BarcodeRectBuilder rectBuilder) {
        // zzm runs before the wrapped message in zza is cast to BarcodeMessage and given the
        // result of rectBuilder.zzj().
        zzm();
        BarcodeMessage.setRect((BarcodeMessage) this.zza, (BarcodeRect) rectBuilder.zzj());
    }

    public BarcodeMessageBuilder(zzeh message) {
        super(message);
    }
}
