/*
 * Function0 whose kind selects the supplied value: 0 returns the zipline's d_2 field, and any
 * other kind returns the result of zipline.a.c().
 */
package unnamed;

import app.cash.zipline.Zipline;

import kotlin.jvm.functions.Function0;

public final class ZiplineSupplier implements Function0<Object> {
    public final byte kind;
    public final Zipline zipline;

    public ZiplineSupplier(Zipline zipline, byte kind) {
        this.kind = kind;
        this.zipline = zipline;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        Zipline zipline = this.zipline;
        switch (kind) {
            case 0:
                return zipline.d_2;
            default:
                return zipline.a.c();
        }
    }
}
