/*
 * Wraps two static RecordSaveFragment callbacks as a Function1: kind 0 calls the RecordSaveModel
 * handler and any other kind calls the Boolean one. The stored fragment is always passed first and
 * the argument is cast to match, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import com.velvadex.android.record.finish.RecordSaveModel;
import com.velvadex.android.record.finish.fragment.RecordSaveFragment;

import kotlin.jvm.functions.Function1;

public final class RecordSaveDispatcher implements Function1 {
    public final byte kind;
    public final RecordSaveFragment fragment;

    public RecordSaveDispatcher(RecordSaveFragment recordSaveFragment, byte b) {
        this.kind = b;
        this.fragment = recordSaveFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RecordSaveFragment.onClick$lambda$3$lambda$0(this.fragment, (RecordSaveModel) obj);
            default:
                return RecordSaveFragment.chooseMap$lambda$13(this.fragment, (Boolean) obj);
        }
    }
}
