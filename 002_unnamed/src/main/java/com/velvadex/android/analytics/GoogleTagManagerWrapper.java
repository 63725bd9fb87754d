/*
 * Sends analytics events to the Google Tag Manager data layer and reads values from a loaded Tag
 * Manager container. initializeContainer stores the ids and starts an asynchronous container load.
 * When the load succeeds, MyContainerAvailableListener registers tag callbacks and macro handlers,
 * publishes the holder into containerHolder, and then reads the refresh and replacement flags from
 * that container. Every tracking method builds a nested DataLayer map and hands it to a
 * single-thread executor as a MapPush or MapPushEvent runnable. Pushes therefore leave the
 * caller's thread but still reach the data layer in the order they were submitted.
 * Container-backed reads such as getString and screen-name replacement only take effect after the
 * first container has arrived.
 */
package com.velvadex.android.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.premium.PremiumProductItem;
import com.ua.obvivia.org.codehaus.jackson.map.util.Iso8601DateFormat;
import com.fennora.core.util.Strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GoogleTagManagerWrapper {
    /**
     * Prefix for every log line written by this class and its nested classes.
     */
    private static final String TAG = "GoogleTagManagerWrapper";

    /**
     * Static, so it is shared by all instances; initializeContainer overwrites it with its
     * testMode argument, and it gates almost all debug and error logging.
     */
    private static boolean DEBUG = false;
    /**
     * Applied to TagManager only when DEBUG is true at initialization.
     */
    private static boolean VERBOSE_LOGGING = true;

    // eCommerce
    private static final String ECOMM_KEY = "ecommerce";

    /**
     * Event names passed to MapPushEvent; CHECKOUT_KEY is also used as the inner "checkout" action
     * key in ecommCheckout.
     */
    private static final String CHECKOUT_KEY = "checkout";
    private static final String PRODUCT_CLICK_KEY = "product-click";
    private static final String PROMO_CLICK_KEY = "promo-click";
    private static final String ADD_TO_CART_KEY = "add-to-cart";
    private static final String PURCHASE_KEY = "purchase";

    // Refresh
    private static final String ENABLE_REFRESH = "refresh";
    /**
     * Container keys whose string value must equal "true" exactly to turn on container refresh and
     * screen-name replacement.
     */
    private static final String ENABLE_REPLACE = "replacement";

    /**
     * Play Services status code that initializeContainer treats as available; any other status
     * only changes what gets logged.
     */
    private static final int AVAILABLE = 0;

    /**
     * Bounds of the random suffix appended to generated transaction ids.
     */
    private static int minRandomNumber = 1000000;
    /**
     * The upper bound is inclusive, so the suffix has 9000000 possible values and is always seven
     * digits long.
     */
    private static int maxRandomNumber = 9999999;

    /**
     * A single worker thread runs every push in submission order, so transaction's clearing push
     * always follows its data push.
     */
    private Executor executorService = Executors.newSingleThreadExecutor();

    /**
     * Stays null until MyContainerAvailableListener receives the first container; refreshContainer
     * and enableReplacement dereference it, so they may only run after that point.
     */
    private ContainerHolder containerHolder;

    /**
     * Set by enableReplacement; while it is true, screen looks up the screen name as a container
     * key.
     */
    private boolean replace = false;

    /**
     * Both are empty until initializeContainer receives non-empty values; getClientId builds its
     * tracker from uaNumber.
     */
    private String containerId = "";

    private String uaNumber = "";

    /**
     * The constructor does no work, so the instance does nothing container-related until
     * initializeContainer is called.
     */
    @Inject
    public GoogleTagManagerWrapper() {
    }

    /**
     * Pushes the map unchanged on the executor; map must be non-null because toString is called on
     * it when DEBUG is on.
     */
    public void push(Context context, Map<String, Object> map) {
        if (DEBUG) {
            MmfLogger.debug(TAG + " DataLayer push: " + map.toString());
        }

        executorService.execute(new MapPush(context, map));
    }

    /**
     * Creates a new Analytics tracker for the stored UA number on every call and reads the "&cid"
     * client id from it; returns null if no tracker is returned.
     */
    public String getClientId(Context context) {
        String clientId = null;

        String account = uaNumber;
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        Tracker tracker = analytics.newTracker(account);
        if (tracker != null) {
            clientId = tracker.get("&cid");
        }

        return clientId;
    }

    /**
     * A null or empty message pushes nothing. The fatal flag is sent as the string "True" or
     * "False" rather than as a boolean, and activity is not included in the pushed map.
     */
    public void exception(Context context, String message, boolean fatal, String activity) {
        if (message != null && !message.isEmpty()) {
            String fatalString = (fatal) ? "True" : "False";

            MapPush mapPush = new MapPush(context, DataLayer.mapOf("event", "exception", "message", message, "fatal", fatalString));
            executorService.execute(mapPush);
        }
    }

    /**
     * Returns null for a null or empty key and before any container has loaded; otherwise returns
     * whatever the current container holds for that key.
     */
    public String getString(String key) {
        String value = null;

        if (key != null && (!key.isEmpty()) && containerHolder != null) {
            value = containerHolder.getContainer().getString(key);
        }

        return value;
    }

    /**
     * A null or empty screenName pushes nothing.
     */
    public void screen(Context context, String screenName, String activity) {
        if (screenName != null && !screenName.isEmpty()) {
            String value = screenName;
            // Replacement uses the screen name as a container key and falls back to the original
            // name when the key is unset or empty. For example, "home" resolves to the container's
            // value for "home" if one exists. replace only becomes true after a container has
            // loaded, so containerHolder is set at this point.
            if (replace) {
                value = containerHolder.getContainer().getString(value);
                if (value == null || value.isEmpty()) {
                    value = screenName;
                }
            }

            MapPush mapPush = null;

            if (DEBUG) {
                MmfLogger.debug(TAG + " DataLayer push: {event=screen screen-name=" + value + " activity=" + activity + "}");
            }

            Map<String, Object> map = DataLayer.mapOf("event", "screen", "screen-name", value, "activity", activity);

            mapPush = new MapPush(context, map);

            executorService.execute(mapPush);
        }
    }

    /**
     * Builds an id from a 14-digit timestamp in the US locale followed by a seven-digit random
     * number. If Math.random() returns 0.5, the suffix is 1000000 + (int)(0.5 * 9000000) =
     * 5500000, giving a 21-character id.
     */
    public void transaction(Context context, String transactionType, String sku, Integer quantity, Double price,
                            String category, String currency, String activity) {
        // A null or negative price pushes nothing.
        if (price != null && price >= 0) {
            DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            Date date = new Date();
            String formattedDate = df.format(date);
            Integer randomNumber = minRandomNumber + (int) (Math.random() * ((maxRandomNumber - minRandomNumber) + 1));
            String trasactionId = formattedDate.concat(randomNumber.toString());

            // Sends a single product entry whose name is the transaction type. Every product value
            // is stored as a String, and a null quantity is stored as null.
            ArrayList<Map<String, String>> products = new ArrayList<>();
            HashMap<String, String> product = new HashMap<>();
            product.put("name", transactionType);
            product.put("sku", sku);
            product.put("category", category);
            product.put("price", price.toString());
            product.put("currency", currency);
            product.put("quantity", quantity != null ? quantity.toString() : null);
            products.add(product);


            // transactionTotal carries the raw Double price, while the product entry carries the
            // price as a String; the tax is always 0.
            Map<String, Object> transactionMap = DataLayer.mapOf("event", "transaction",
                    "transactionType", transactionType,
                    "transactionId", trasactionId,
                    "transactionTotal", price,
                    "transactionAffiliation", "In-app",
                    "transactionTax", 0,
                    "transactionCurrency", currency,
                    "transactionProducts", products);

            MapPush mapPush = new MapPush(context, transactionMap);
            executorService.execute(mapPush);

            // Nulls out the transaction keys in a second push so this transaction's values do not
            // stay in the data layer model and leak into later events. It includes
            // transactionShipping even though the first push never sets it.
            Map<String, Object> transactionMapClear = DataLayer.mapOf("transactionId", null,
                    "transactionType", null,
                    "transactionTotal", null,
                    "transactionAffiliation", null,
                    "transactionTax", null,
                    "transactionShipping", null,
                    "transactionCurrency", null,
                    "transactionProducts", null);

            MapPush mapPush1 = new MapPush(context, transactionMapClear);
            executorService.execute(mapPush1);
        }
    }

    //------------------------
    // eCommerce
    //------------------------
    public void ecommImpressions(Context context, String currencyCode, PremiumProductItem... products) {
        // Stores currency and positioned product impressions under the "ecommerce" key, using
        // push(key, value) rather than an event push.
        MapPush mapPush = new MapPush(context, ECOMM_KEY, DataLayer.mapOf("currencyCode", currencyCode,
                "impressions", getImpressionsSchema(products)));
        executorService.execute(mapPush);
    }

    public void ecommPromotionsImpressions(Context context, String promoId, String promoName) {
        // Wraps one promotion as a single-element list under promoView.promotions.
        MapPush mapPush = new MapPush(context, ECOMM_KEY,
                DataLayer.mapOf("promoView", DataLayer.mapOf("promotions", DataLayer.listOf(
                        DataLayer.mapOf("id",
                                promoId, "name", promoName)))));
        executorService.execute(mapPush);
    }

    public void ecommClick(Context context, String list, PremiumProductItem product) {
        // Sent as a "product-click" event; the list name goes into actionField and the single
        // product goes through the shared product schema.
        MapPushEvent mapPushEvent = new MapPushEvent(context, PRODUCT_CLICK_KEY,
                DataLayer.mapOf(ECOMM_KEY,
                        DataLayer.mapOf("click", DataLayer.mapOf("actionField",
                                DataLayer.mapOf("list", list), "products",
                                getPremiumProductItemsSchema(product)))));
        executorService.execute(mapPushEvent);
    }

    public void ecommPromotionsClick(Context context, String promoId, String promoName) {
        // Same promotion shape as ecommPromotionsImpressions, but under promoClick and sent as a
        // "promo-click" event.
        MapPushEvent mapPushEvent = new MapPushEvent(context, PROMO_CLICK_KEY,
                DataLayer.mapOf(ECOMM_KEY,
                        DataLayer.mapOf("promoClick", DataLayer.mapOf("promotions",
                                DataLayer.listOf(DataLayer.mapOf("id", promoId, "name", promoName))))));
        executorService.execute(mapPushEvent);
    }

    public void ecommView(Context context, String list, PremiumProductItem... products) {
        // Product detail views are stored under the "ecommerce" key without an event name; any
        // number of products is accepted, including none.
        MapPush mapPush = new MapPush(context, ECOMM_KEY,
                DataLayer.mapOf("detail", DataLayer.mapOf("actionField",
                        DataLayer.mapOf("list", list), "products", getPremiumProductItemsSchema(products))));
        executorService.execute(mapPush);
    }

    public void ecommAddToCart(Context context, String currencyCode, PremiumProductItem product) {
        // Sent as an "add-to-cart" event, with currency at the ecommerce level and the product
        // under add.products.
        MapPushEvent mapPushEvent = new MapPushEvent(context, ADD_TO_CART_KEY,
                DataLayer.mapOf(ECOMM_KEY,
                        DataLayer.mapOf("currencyCode", currencyCode,
                                "add", DataLayer.mapOf("products", getPremiumProductItemsSchema(product)))));
        executorService.execute(mapPushEvent);
    }


    public void ecommCheckout(Context context, String option, PremiumProductItem product) {
        // The checkout step is always reported as 1, with the caller's option beside it.
        MapPushEvent mapPushEvent = new MapPushEvent(context, CHECKOUT_KEY,
                DataLayer.mapOf(ECOMM_KEY,
                        DataLayer.mapOf(CHECKOUT_KEY, DataLayer.mapOf("actionField",
                                DataLayer.mapOf("step", 1, "option", option), "products",
                                getPremiumProductItemsSchema(product)))));
        executorService.execute(mapPushEvent);
    }

    public void ecommPurchase(Context context, String transactionId, Double revenue, PremiumProductItem product) {
        // The revenue is sent as a String in actionField, alongside the caller's transaction id
        // and a fixed affiliation. The product list goes through the same schema as the other
        // ecommerce calls.
        MapPush mapPush = new MapPush(context, ECOMM_KEY,
                DataLayer.mapOf(PURCHASE_KEY, DataLayer.mapOf("actionField",
                        DataLayer.mapOf("id", transactionId, "affiliation", "milenex", "revenue",
                                revenue.toString()),
                        "products", getPremiumProductItemsSchema(product))));

        executorService.execute(mapPush);
    }

    /**
     * Converts each product's price from a micros string to units by dividing by 1000000; for
     * example, "4990000" becomes 4.99 and is sent as "4.99". A price string that is not numeric
     * makes Double.parseDouble throw on the caller's thread, before anything is queued.
     */
    private List<Object> getPremiumProductItemsSchema(PremiumProductItem... products) {
        List<Object> productsList = new ArrayList<>();
        for (PremiumProductItem product : products) {
            productsList.add(DataLayer.mapOf(
                    "id", product.getSku(),
                    "name", product.getDisplayName(),
                    "category", "subscription",
                    "price", String.valueOf((double) Double.parseDouble
                            (product.getPriceInMicros()) / 1000000),
                    "variant", "milenex",
                    "quantity", 1
            ));
        }

        return productsList;
    }


    /**
     * Same fields as getPremiumProductItemsSchema, except quantity is replaced by a 1-based
     * position. The pre-increment gives the first product position 1, the second position 2, and
     * so on.
     */
    private List<Object> getImpressionsSchema(PremiumProductItem... products) {
        int position = 0;
        List<Object> productsList = new ArrayList<>();
        for (PremiumProductItem product : products) {
            productsList.add(DataLayer.mapOf(
                    "id", product.getSku(),
                    "name", product.getDisplayName(),
                    "category", "subscription",
                    "price", String.valueOf((double) Double.parseDouble
                            (product.getPriceInMicros()) / 1000000),
                    "variant", "milenex",
                    "position", ++position
            ));
        }

        return productsList;
    }

    /**
     * Asks the holder to refresh only when the container's "refresh" value is exactly "true"; any
     * other value leaves the container unchanged.
     */
    public void refreshContainer() {
        String value = containerHolder.getContainer().getString(ENABLE_REFRESH);
        if (value != null && (!value.isEmpty()) && value.equals("true")) {
            containerHolder.refresh();
            if (DEBUG) {
                MmfLogger.debug(TAG + " DataLayer Container Refresh Activated");
            }
        }
    }

    /**
     * Re-evaluated on each container arrival, so a later container version can switch replacement
     * off again.
     */
    public void enableReplacement() {
        String value = containerHolder.getContainer().getString(ENABLE_REPLACE);
        if (value != null && (!value.isEmpty()) && value.equals("true")) {
            if (DEBUG) {
                MmfLogger.debug(TAG + " DataLayer String Replace Activated");
            }
            replace = true;
        } else {
            replace = false;
        }
    }

    /**
     * Returns false only when either id is null or empty; true means loading has started, not that
     * it succeeded. The Play Services check only affects logging and does not stop the load.
     */
    public boolean initializeContainer(Context context, String gtmContainerId, String uaNumber,
                                       Map<String, Container.FunctionCallTagCallback> callbackMap, boolean testMode) {
        DEBUG = testMode;

        boolean rtnVal = true;

        if (gtmContainerId != null && (!gtmContainerId.isEmpty()) && uaNumber != null && (!uaNumber.isEmpty())) {
            containerId = gtmContainerId;
            this.uaNumber = uaNumber;

            int googlePlayServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (googlePlayServicesStatus == AVAILABLE) {
                if (DEBUG) {
                    MmfLogger.debug(TAG + " GMS version " + GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                }
            } else {
                if (DEBUG) {
                    MmfLogger.error(TAG + " GooglePlayServicesUtil is not available");
                }
            }

            TagManager tagManager = TagManager.getInstance(context);

            if (DEBUG) {
                tagManager.setVerboseLoggingEnabled(VERBOSE_LOGGING);
            }

            // Prefers a saved or network container over the bundled R.raw.gtm default. The
            // callback is given a two-second wait for a result.
            PendingResult<ContainerHolder> pendingResult =
                    tagManager.loadContainerPreferNonDefault(containerId,
                            R.raw.gtm);
            pendingResult.setResultCallback(new ResultCallback<ContainerHolder>() {

                @Override
                public void onResult(ContainerHolder result) {
                    // On a failed load, containerHolder stays unset, so getString keeps returning
                    // null and replacement stays off.
                    if (!result.getStatus().isSuccess()) {
                        if (DEBUG) {
                            MmfLogger.error(TAG + " failure loading container");
                        }
                        return;
                    }

                    // The listener handles container versions that arrive later; calling it
                    // directly here applies the same setup to the container that is already
                    // loaded.
                    MyContainerAvailableListener myContainerAvailableListner = new MyContainerAvailableListener
                            (callbackMap);
                    result.setContainerAvailableListener(myContainerAvailableListner);

                    // The loaded container is handled now; the listener handles later versions.
                    myContainerAvailableListner.onContainerAvailable(result, null);
                }
            }, 2, TimeUnit.SECONDS);
        } else {
            rtnVal = false;
            if (DEBUG) {
                MmfLogger.error(TAG + " Google Tag Manager ID not provided");
            }
        }

        return rtnVal;
    }

    /**
     * Holds the caller's tag callback map and re-applies the full setup each time a container
     * becomes available.
     */
    private class MyContainerAvailableListener implements ContainerHolder.ContainerAvailableListener {

        private Map<String, Container.FunctionCallTagCallback> customFunctionCallTagCallbacks;

        public MyContainerAvailableListener(Map<String, Container.FunctionCallTagCallback> callbackMap) {
            customFunctionCallTagCallbacks = callbackMap;
        }

        @Override
        public void onContainerAvailable(ContainerHolder holder, String containerVersion) {
            Container container = holder.getContainer();
            MmfLogger.debug(TAG + " onContainerAvailable containerId=" + container.getContainerId() +
                    " version=" + containerVersion);

            // A null callback map skips tag callback registration; the macro handlers are still
            // registered.
            if (customFunctionCallTagCallbacks != null) {
                for (Map.Entry<String, Container.FunctionCallTagCallback> entry : customFunctionCallTagCallbacks.entrySet()) {
                    container.registerFunctionCallTagCallback(entry.getKey(), entry.getValue());
                }
            }

            // One stateless handler serves all three macro names; getValue decides what to return
            // from the name it receives.
            CustomMacroHandler handler = new CustomMacroHandler();
            container.registerFunctionCallMacroCallback("verb", handler);
            container.registerFunctionCallMacroCallback("noun", handler);
            container.registerFunctionCallMacroCallback("timestamp", handler);
            // The holder is published before refreshContainer and enableReplacement run, because
            // both methods read the container through this field.
            containerHolder = holder;

            refreshContainer();

            enableReplacement();
        }
    }

    /**
     * Resolves Tag Manager macros by name, reading the parameter whose key matches the macro name.
     * Unknown names, missing values and empty results all resolve to the empty string.
     */
    private static class CustomMacroHandler implements Container.FunctionCallMacroCallback {
        private static final String NOTFOUND = "";
        private static final int NOUN = 0;
        private static final int VERB = 1;

        @Override
        public Object getValue(String name, Map<String, Object> parameters) {
            String rtnVal = NOTFOUND;

            if (name.equals("noun")) {
                String gtmKey = (String) parameters.get("noun");

                if (gtmKey != null && (!gtmKey.isEmpty())) {
                    String value = getNoun(gtmKey);
                    if (value != null && (!value.isEmpty())) {
                        rtnVal = value;
                    }
                }
            } else if (name.equals("verb")) {
                String gtmKey = (String) parameters.get("verb");

                if (gtmKey != null && (!gtmKey.isEmpty())) {
                    String value = getVerbPhrase(gtmKey);
                    if (value != null && (!value.isEmpty())) {
                        rtnVal = value;
                    }
                }
            } else if (name.equals("timestamp")) {
                rtnVal = getTimeStamp();
            } else {
                MmfLogger.warn(TAG + " unknown macro. " + name);
            }

            return rtnVal;
        }

        /**
         * Returns the text before the first hyphen. For example, "profile-view-open" gives
         * "profile" and "login" gives "login". A key like "-" splits into no parts at all, so the
         * length check makes it return the empty string.
         */
        private String getNoun(String gtmKey) {
            String[] splitValue = gtmKey.split("-");

            String rtnVal = NOTFOUND;

            if (splitValue.length >= NOUN + 1) {
                if (splitValue[NOUN] != null && !splitValue[NOUN].isEmpty()) {
                    rtnVal = splitValue[NOUN];
                }
            }
            return rtnVal;
        }


        /**
         * Joins every hyphen-separated part after the first with spaces. For example,
         * "profile-view-open" gives "view open". A key without a hyphen leaves the loop unentered
         * and returns the empty string.
         */
        private String getVerbPhrase(String gtmKey) {
            String[] splitValue = gtmKey.split("-");

            String rtnVal = NOTFOUND;

            for (int index = VERB; index < splitValue.length; index++) {
                if (index == VERB) {
                    rtnVal = splitValue[VERB];
                } else {
                    rtnVal = rtnVal + " " + splitValue[index];
                }
            }

            return rtnVal;
        }


        /**
         * Formats the current moment with the Jackson ISO-8601 formatter each time the macro is
         * evaluated.
         */
        private String getTimeStamp() {
            return Iso8601DateFormat.format(new Date());
        }
    }

    /**
     * Keeps the application context so the queued runnable does not hold on to the caller's
     * context. A null or empty event pushes the map as-is; otherwise the map is stored under that
     * key.
     */
    private static class MapPush implements Runnable {
        private Map<String, Object> map;

        private String event;

        private Context appContext;

        public MapPush(Context context, Map<String, Object> map) {
            this.map = map;
            appContext = context.getApplicationContext();
        }

        public MapPush(Context context, String event, Map<String, Object> map) {
            this.map = map;
            this.event = event;
            appContext = context.getApplicationContext();
        }

        @Override
        public void run() {
            DataLayer dataLayer = TagManager.getInstance(appContext).getDataLayer();
            try {
                if(Strings.isEmpty(event)){
                    dataLayer.push(map);
                } else {
                    dataLayer.push(event, map);
                }
            } catch (Exception e) {
                // Exceptions thrown by the push are caught and reported here, so one failed push
                // does not stop the executor from running later pushes.
                MmfLogger.reportError("Caught exception with GTM push.", e);
            }
        }
    }

    /**
     * Keeps the caller's context as given and resolves the application context only when run. The
     * map is pushed together with the event name through pushEvent.
     */
    private static class MapPushEvent implements Runnable {
        final Context context;
        final String event;
        final Map<String, Object> map;

        private MapPushEvent(Context context, String event, Map<String, Object> map) {
            this.context = context;
            this.event = event;
            this.map = map;
        }

        @Override
        public void run() {
            final DataLayer dataLayer = TagManager.getInstance(context.getApplicationContext()).getDataLayer();
            try {
                dataLayer.pushEvent(event, map);
            } catch (Exception ex) {
                MmfLogger.reportError("Caught exception with GTM pushEvent.", ex);
            }

        }
    }
}
