// Stand-in for the ad calls that com.PinkiePie stands in place of (PublisherAdController, InterstitialAdContent):
// ad networks are not rebuilt, so the call loads and shows no ad and the code goes on as after a request sent.
package com;

public final class PinkiePie {
    private PinkiePie() {
    }

    public static void DianePie() {
    }
}
