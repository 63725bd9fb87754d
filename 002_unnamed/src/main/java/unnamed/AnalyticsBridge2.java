/*
 * Lets one AnalyticsDeferredProxy act as a breadcrumb source, an analytics event logger and a
 * deferred handler at once. Each of the three interface methods passes its arguments, with the
 * stored proxy put first, to a matching static method on AnalyticsDeferredProxy. The class keeps
 * no state besides that proxy.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public final class AnalyticsBridge2 implements BreadcrumbSource, AnalyticsEventLogger, DeferredHandler {
    public final AnalyticsDeferredProxy proxy;

    public AnalyticsBridge2(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.proxy = analyticsDeferredProxy;
    }

    @Override
    public void handle(ValueSupplier supplier) {
        AnalyticsDeferredProxy.a(proxy, supplier);
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b(proxy, str, bundle);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(proxy, breadcrumbHandler);
    }
}
