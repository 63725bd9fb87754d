package unnamed;

import com.velvadex.android.common.MmfLogger;

/**
 * The app's short-form log calls (the renamed logging facade); each goes to MmfLogger at its level.
 */
public final class Logger3 {

    private Logger3() {
    }

    // recm: RecordDataManager
    public static void i(String message) {
        MmfLogger.info(message);
    }
}
