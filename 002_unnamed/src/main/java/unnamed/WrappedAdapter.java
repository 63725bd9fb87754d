/*
 * Adapter around one target object whose type depends on which method is called. JSON conversion
 * expects a TreeTypeAdapter and content streams a ContentResolver. Swipe dismissal expects a
 * SwipeDismissBehavior, file channels a File, billing results a ProxyBillingActivityV2 and get an
 * Interpolator2. Each method casts target to its own type, so a call that does not match the
 * target throws ClassCastException. The no-argument constructor sets target to an initial
 * WaitTimeBannerState instead.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class WrappedAdapter
        implements
        ViewStateProvider,
        ViewCommand,
        SerializationContext,
        DeserializationContext,
        ChannelProvider,
        Dimensional,
        ThumbnailProvider,
        IndexedProvider,
        ActivityCallback {

    public Object target;

    public WrappedAdapter(Object obj)
    {
        this.target = obj;
    }

    public WrappedAdapter()
    {
        this.target = new WaitTimeBannerState(WaitTimeStatus.initial, 0, 0);
    }

    /**
     * The constraints are ignored; the loader is bound to this adapter.
     */
    @Override
    public ModelLoaderSpec build(Constraints constraints) {

        return new UriModelLoader(this);
    }

    /**
     * Returns a JSON object built with all-zero values and a noOutputDevice flag based on the
     * current UI mode.
     */
    public JSONObject buildNoOutputDeviceJson(View view)
    {
        boolean noOutputDeviceAttached = false;
        JSONObject json = ViewStateJson.create(0, 0, 0, 0);

        UiModeManager uiModeManager = UiModeHolder.uiModeManager;
        int currentModeType;
        // Mode type 4 is the television mode, which selects RequestFactory.defaultLimit; any other
        // mode, or a missing manager, selects 2.
        int tvUIMode = (uiModeManager != null
                        && (currentModeType = uiModeManager.getCurrentModeType()) != 1
                        && currentModeType == 4)
                ? RequestFactory.defaultLimit : 2;

        // The chosen value is mapped through indexMap, and only a mapped value of 1 marks no
        // output device.
        switch (ActionIndexMappings.indexMap[StringUtils.ordinal(tvUIMode)])
        {
            case 1:
                noOutputDeviceAttached = true;
                break;
        }

        // A failure here is logged and the object is returned without the noOutputDevice entry.
        try {
            json.put("noOutputDevice", noOutputDeviceAttached);
        } catch (JSONException jSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", jSONException);
        }

        return json;
    }

    /**
     * A null element returns null. Otherwise the element is read through a JsonElementReader by
     * the TreeTypeAdapter's Gson as the requested type.
     */
    public Object fromJson(JsonElement element, Type classOfT)
    {
        com.google.gson.Gson gson =
                ((TreeTypeAdapter)this.target).gson;

        // Throws NullPointerException when the adapter has no Gson.
        gson.getClass();
        TypeToken<?> typetoken = TypeToken.get(classOfT);
        if (element == null) {
            return null;
        }

        JsonElementReader reader = new JsonElementReader(element);

        return gson.fromJson(reader, typetoken);
    }

    /**
     * Each call opens a new fetcher for the given URI that reads through the target
     * ContentResolver.
     */
    @Override
    public DataFetcher openContentStream(Uri uri) {
        return new ContentUriFetcher((byte) 1, uri,
                (ContentResolver) this.target);
    }

    /**
     * Dismisses the view only if the behavior allows it. The view is moved off by its full width,
     * made transparent, and the listener is then told. Returns whether the view was dismissed.
     */
    @Override
    public boolean slideOutAndHide(View view)
    {
        SwipeDismissBehavior behavior =
                (SwipeDismissBehavior) this.target;

        if (behavior.canSwipeDismissView(view))
        {
            boolean isRtl = false;

            // Layout direction 1 is right-to-left.
            int layoutDirection = view.getLayoutDirection();
            if (layoutDirection == 1)
                isRtl = true;

            int offset;

            byte swipeDirection = behavior.e;
            // The view moves left when the swipe direction is 0 in right-to-left layout or 1 in
            // left-to-right layout, and right otherwise. For example, left-to-right with direction
            // 0 moves it right by its width.
            if ((swipeDirection != 0 || !isRtl)
                    && (swipeDirection != 1 || isRtl))
            {
                offset = view.getWidth();
            } else {
                offset = (-view.getWidth());
            }

            WeakHashMap viewMap = ViewCompat.a;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            FilterPredicate listener = behavior.b;
            if (listener != null)
                listener.onDismiss(view);
            return true;
        }
        return false;
    }

    /**
     * Serializes the value with the given class as its declared type into a tree writer and
     * returns the resulting tree.
     */
    public JsonElement toJsonElement(Class objClass,
                                     Object objValue)
    {
        final com.google.gson.Gson gson =
                ((TreeTypeAdapter)target).gson;

        gson.getClass();
        JsonTreeWriter tw = new JsonTreeWriter();

        gson.toJson(objValue, objClass, tw);

        return tw.get();
    }

    /**
     * The index is ignored, and the target itself is returned.
     */
    @Override
    public Interpolator2 get(int index) {
        return (Interpolator2) this.target;
    }

    /**
     * Each call opens a new stream on the target file and throws FileNotFoundException if the file
     * cannot be opened.
     */
    @Override
    public FileChannel getChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    /**
     * Reads the billing response code from the result intent. It forwards that code, with the
     * intent's extras or null, to the activity's ResultReceiver when one is set. In every case it
     * finishes the activity.
     */
    @Override
    public void onResult3(Object result)
    {
        ProxyBillingActivityV2 activity =
                (ProxyBillingActivityV2) this.target;

        ActivityResultData activityResult =
                (ActivityResultData) result;

        Intent data = activityResult.data;
        int responseCode =
                com.google.android.gms.internal.play_billing.zzc
                        .zzi(data, "ProxyBillingActivityV2").a;

        ResultReceiver resultReceiver = activity.t;
        if (resultReceiver != null) {
            int receiver_result_code = responseCode;
            Bundle receiver_result_data;

            if (data == null) {
                receiver_result_data = null;
            } else {
                receiver_result_data = data.getExtras();
            }

            resultReceiver.send(receiver_result_code, receiver_result_data);
        }

        int resultCode = activityResult.resultCode;
        // resultCode -1 is RESULT_OK, so the message is logged only when the activity result was
        // not OK or the billing code is nonzero.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing
                    .zzc.zzo("ProxyBillingActivityV2", "External offer dialog finished with " +
                            "resultCode: " + resultCode + " and billing's responseCode: "
                            + responseCode);
        }

        activity.finish();
    }
}
