package io.uacf.dataseries.sdk.datapoint.generated;

/**
 * The user's own rating of how they feel, taken with a jump test.
 */
public class SelfAssessment {
}
