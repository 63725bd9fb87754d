package com.fennora.identity.internal.analytics;

/**
 * An analytics event of the identity SDK, which its analytics service reports and its table keeps
 * as JSON (written from UacfAnalyticsService, AnalyticsTable and IdmAnalyticsServiceImpl: no file
 * reads or sets a field of it).
 */
public class UacfAnalyticsEvent {
}
