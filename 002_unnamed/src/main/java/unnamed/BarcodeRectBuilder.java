/*
 * A message builder whose four setters write width, height, format and type into the
 * BarcodeRectProto held in zza. Each setter first calls zzm and then calls the matching static
 * setter on BarcodeRectProto.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeRectBuilder extends zzeb implements zzfn {
    public final void setWidth(float f) {
        zzm();
        BarcodeRectProto.setWidth((BarcodeRectProto) this.zza, f);
    }

    public final void setHeight(float f) {
        zzm();
        BarcodeRectProto.setHeight((BarcodeRectProto) this.zza, f);
    }

    public final void setFormat(int i) {
        zzm();
        BarcodeRectProto.setFormat((BarcodeRectProto) this.zza, i);
    }

    public final void setType(int i) {
        zzm();
        BarcodeRectProto.setType((BarcodeRectProto) this.zza, i);
    }

    public BarcodeRectBuilder(zzeh message) {
        super(message);
    }
}
