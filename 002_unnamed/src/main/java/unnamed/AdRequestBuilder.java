/*
 * Builds a pv0 request holding one l56 impression, plus the empty sizes, loss, click and base-URL
 * state kept alongside it. The constructor fills only the shared parts: an extension carrying the
 * given string and yr3.a, a source with two fixed entries, and a session_id entry copied from
 * xc8.a. create then fills that same impression in place with a 320 by 480 wp0, an nnd object and
 * a matching single iv1 size, so readers of sizes see the dimensions the request carries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.TuplesKt;

public final class AdRequestBuilder {
    public static final byte[] FORMAT_CODES = {3, 5, 6, 7};
    public static final byte[] SIZE_CODES = {2, 5, 3, 6, 7, 8};
    public String label;
    public final pv0 request;
    public iv1[] sizes;
    public final LinkedHashSet loss;
    public String baseUrl;
    public final LinkedHashSet click;

    public AdRequestBuilder(String str) {
        String sessionId = xc8.a;
        l56[] impressions = new l56[1];
        k56.Companion.getClass();
        yr3 store = yr3.a;
        k56 extension = new k56();
        extension.a = str;
        extension.b = store;
        extension.c = null;
        extension.d = null;
        l56 impression = new l56();
        impression.a = null;
        impression.b = null;
        impression.c = null;
        impression.d = 0;
        impression.e = 1;
        impression.f = extension;
        impressions[0] = impression;
        um8 config = k6a.a;
        lmb source = new lmb();
        ArrayList shared = atd.a;
        source.a.put("omidpn", "Adsbynimbus");
        source.a.put("omidpv", "2.33.2");
        pv0 bidRequest = new pv0(impressions, source);
        bidRequest.l.put("session_id", xc8.a);
        // Throws NullPointerException for a null str, but only after every request part above has
        // already been built.
        str.getClass();
        this.request = bidRequest;
        this.sizes = new iv1[0];
        this.loss = new LinkedHashSet();
        this.baseUrl = "";
        this.click = new LinkedHashSet();
    }

    public static final AdRequestBuilder create(String str) {
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(str);
        // create relies on the constructor having put exactly one impression at index 0.
        l56 impression = adRequestBuilder.request.a[0];
        impression.d = 1;
        wp0.Companion.getClass();
        impression.a = new wp0(320, 480, (byte) 7, FORMAT_CODES, null, 156);
        Map extensions = nf7.mutableMapOf(TuplesKt.to("is_rewarded", (byte) 0));
        nnd.Companion.getClass();
        nnd video = new nnd();
        video.a = 0.0f;
        video.b = null;
        video.c = 0;
        video.d = 60;
        video.e = SIZE_CODES;
        video.f = 0;
        video.g = 0;
        video.h = 0;
        video.i = 0;
        video.j = 0;
        video.k = 0;
        video.l = null;
        video.m = 0;
        video.n = 0;
        video.o = 0;
        video.p = 0;
        video.q = 7;
        video.r = null;
        video.s = new byte[]{7};
        video.t = null;
        video.u = null;
        video.v = extensions;
        impression.b = video;
        // Replaces the empty array set in the constructor; keep these numbers in step with the 320
        // by 480 passed to wp0 above.
        adRequestBuilder.sizes = new iv1[]{new iv1(320, 480)};
        return adRequestBuilder;
    }
}
