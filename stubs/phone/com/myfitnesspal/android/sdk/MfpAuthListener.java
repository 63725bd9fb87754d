/* Stand-in for the MyFitnessPal SDK's authorization listener (see MyFitnessPal.java). */
package com.myfitnesspal.android.sdk;

import android.os.Bundle;

public interface MfpAuthListener {
    void onComplete(Bundle values);

    void onMfpError(MfpAuthError error);

    void onError(MfpWebError error);

    void onCancel(Bundle values);
}
