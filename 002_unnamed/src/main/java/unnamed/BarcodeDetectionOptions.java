/*
 * Barcode detection options held as a protobuf-lite message whose single default instance is
 * created and passed to zzV when the class loads. newBuilder and zzg hand that instance out. Two
 * byte-string fields are set through static helpers that record presence bits before storing, and
 * the other fields get fixed defaults in the constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

/**
 * Protobuf-lite message; its instance fields are resolved reflectively through {@code zzS}, so
 * they keep their field names.
 */
public final class BarcodeDetectionOptions extends zzeh<BarcodeDetectionOptions, DetectionOptionsBuilder> implements zzfn {

    private static final BarcodeDetectionOptions DEFAULT_INSTANCE;
    /**
     * Presence bitmask: setPrimaryData ORs in 2 and setSecondaryData ORs in 8, and no other code
     * here changes it.
     */
    private int zzd;
    private String zze = "";
    private zzdf zzf;
    private String zzg;
    private zzdf zzh;
    private float zzi;
    private float zzj;
    private float zzk;
    private float zzl;
    private int zzm;

    static {
        BarcodeDetectionOptions barcodeDetectionOptions = new BarcodeDetectionOptions();
        DEFAULT_INSTANCE = barcodeDetectionOptions;
        zzeh.zzV(BarcodeDetectionOptions.class, barcodeDetectionOptions);
    }

    public BarcodeDetectionOptions() {
        zzf = zzdf.zzb;
        zzg = "";
        zzh = zzdf.zzb;
        zzi = 0.25f;
        zzj = 0.25f;
        zzk = 0.5f;
        zzl = 0.85f;
        zzm = 1;
    }

    @Override
    public final Object zzg(int operation, Object arg0, Object arg1) {
        // Subtracting one maps the operations as follows: 1 returns the byte 1, 3 the zzS result,
        // 4 a new message, 5 a builder over the default instance and 6 the default instance. 2 and
        // all other values give null.
        int i = operation - 1;
        switch (i) {
            case 0:
                return (byte) 1;
            case 2:
                return zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new BarcodeDetectionOptions();
            case 4:
                return new DetectionOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Creates a new builder for configuring and building {@link BarcodeDetectionOptions} instances.
     */
    public static DetectionOptionsBuilder newBuilder() {
        return (DetectionOptionsBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setPrimaryData(BarcodeDetectionOptions barcodeDetectionOptions, zzdf data) {
        // Throws NullPointerException on null data before any field changes, so a failed call
        // leaves the message untouched.
        data.getClass();
        barcodeDetectionOptions.zzd |= 2;
        barcodeDetectionOptions.zzf = data;
    }

    public static void setSecondaryData(BarcodeDetectionOptions barcodeDetectionOptions, zzdf data) {
        data.getClass();
        barcodeDetectionOptions.zzd |= 8;
        barcodeDetectionOptions.zzh = data;
    }
}
