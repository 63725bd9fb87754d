/*
 * Sends analytics events to the Tag Manager data layer and sets up the container that configures
 * them. initializeContainer loads the container in the background, and its callback registers the
 * custom macros, stores the holder in ContainerHolderAP, then reads the container's refresh and
 * replacement switches. push, exception, screen and transaction each build a map and queue a
 * MapPush on one shared single-thread executor. Maps therefore reach the data layer off the
 * caller's thread and in the order they were queued. refreshContainer, enableReplacement and
 * screen with replacement on read the container through the stored holder, so it must be set
 * first.
 */
package com.velvadex.android.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class APMobileWrapper {

    /**
     * Set by initializeContainer when a non-empty ID is given, and used as the ID of the container
     * to load.
     */
    private static String CONTAINER_ID = "";
    private static String UA_NUMBER = "";
    /**
     * Gates every Log call in this class and Tag Manager verbose logging; each call to
     * initializeContainer overwrites it.
     */
    private static boolean DEBUG = false;
    private static boolean VERBOSE_LOGGING = true;
    /**
     * Inclusive bounds for the seven-digit random suffix of generated transaction IDs.
     */
    private static int minRandomNumber = 1000000;
    private static int maxRandomNumber = 9999999;
    /**
     * The single worker runs queued pushes one at a time in submission order, which keeps each
     * transaction ahead of the clearing push queued after it.
     */
    private static Executor PUSH_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * When true, screen swaps screen names for container values; only enableReplacement changes
     * it.
     */
    private static boolean replace = false;

    private APMobileWrapper(){}

    /**
     * The map is queued as given; the actual push happens later on the executor thread.
     */
    public static void push(Context context, Map<String, Object> map) {

        if (DEBUG){
            Log.d("GTM", "DataLayer push: " + map.toString());
        }

        PUSH_EXECUTOR.execute(new MapPush(context, map));
    }

    /**
     * Null or empty messages are dropped, and the fatal flag is sent as the string True or False
     * rather than as a boolean.
     */
    public static void exception(Context context, String exceptionMessage, boolean fatal, String activity){

        if (exceptionMessage != null && !exceptionMessage.isEmpty()) {

            String fatalString;
            if (fatal){
                fatalString = "True";
            } else {
                fatalString = "False";
            }

            PUSH_EXECUTOR.execute(new MapPush(context,
                                              DataLayer.mapOf("event", "exception",
                                                              "message", exceptionMessage,
                                                              "fatal", fatalString)));
        }
    }

    /**
     * Nothing is pushed for a null or empty screen name.
     */
    public static void screen(Context context, String screen, String activity){

        if (screen != null && !screen.isEmpty()) {
            // With replacement on, a non-empty container string keyed by the screen name replaces
            // the name, while a missing or empty value keeps it. enableReplacement can set the
            // flag only after reading a stored holder, so a holder exists here.
            if(replace){
                ContainerHolder containerHolder = ContainerHolderAP.getContainerHolder();
                String value = containerHolder.getContainer().getString(screen);
                if(value != null && !value.isEmpty()){
                    screen = value;
                }
            }

            if (DEBUG){
                Log.d("GTM", "DataLayer push: "
                        + "{event=screen screen-name=" + screen + " activity=" + activity + "}");
            }

            Map<String, Object> map = DataLayer.mapOf("event", "screen",
                                                      "screen-name", screen,
                                                      "activity", activity);
            PUSH_EXECUTOR.execute(new MapPush(context, map));
        }
    }

    /**
     * Nothing is sent when amount is null or negative, while zero is accepted; otherwise one
     * single-item transaction is pushed and its keys are then cleared.
     */
    public static void transaction(Context context,
                                   String transactionName,
                                   String sku,
                                   Integer quantity,
                                   Integer amount,
                                   String paymentMethod,
                                   String currency,
                                   String activity){

        if (amount != null && amount >= 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            Date today = new Date();
            String currentDate = formatter.format(today);
            // Math.random() lies in [0,1), so after the int cast the product spans 0 to 8999999;
            // adding the minimum gives 1000000 to 9999999, always seven digits.
            Integer randomNumber = minRandomNumber + (int)(Math.random() * ((maxRandomNumber - minRandomNumber) + 1));
            // The ID is the 14-digit local timestamp followed by the 7-digit number, 21 characters
            // in all, so two transactions in the same second differ only in the random part.
            String transactionId = currentDate.concat(randomNumber.toString());
            ArrayList<Map<String,String>> purchasedItems = new ArrayList<Map<String, String>>();
            HashMap<String,String> currentItem = new HashMap<String, String>();

            //Inserts items from transaction into currentItem hash map
            currentItem.put( "name", transactionName );
            currentItem.put( "sku", sku);
            // The payment method is stored as the item's category.
            currentItem.put( "category", paymentMethod );
            currentItem.put( "price", amount.toString() );
            currentItem.put( "currency", currency );
            // A null quantity stays a null value instead of becoming the string null.
            currentItem.put( "quantity", quantity != null ? quantity.toString() : null );

            //Adds hashmap for current item to purchasedItems arraylist
            purchasedItems.add(currentItem);

            // The product list holds exactly the one item built above; tax is fixed at 0,
            // affiliation at In-app, and the total is the Integer amount rather than its string
            // form.
            Map<String, Object> transactionComplete =
                    DataLayer.mapOf("event", "transaction",
                                    "transactionType", transactionName,
                                    "transactionId", transactionId,
                                    "transactionTotal", amount,
                                    "transactionAffiliation", "In-app",
                                    "transactionTax", 0,
                                    "transactionCurrency", currency,
                                    "transactionProducts", purchasedItems);

            // The executor is single-threaded, so this map reaches the data layer before the push
            // below sets the same keys to null, and those values don't carry over into the next
            // transaction.
            PUSH_EXECUTOR.execute(new MapPush(context, transactionComplete));

            //Deletes transaction data from data layer
            PUSH_EXECUTOR.execute(new MapPush(context,
                    DataLayer.mapOf("transactionId", null,
                                    "transactionType", null,
                                    "transactionTotal",null,
                                    "transactionAffiliation", null,
                                    "transactionTax", null,
                                    "transactionShipping", null,
                                    "transactionCurrency", null,
                                    "transactionProducts", null)));

        }
    }

    /**
     * The refresh runs only when the container's refresh value is exactly the string true; a
     * missing or different value does nothing.
     */
    public static void refreshContainer(){
        ContainerHolder containerHolder = ContainerHolderAP.getContainerHolder();
        String refresh = containerHolder.getContainer().getString("refresh");

        if(refresh != null && !refresh.isEmpty() && refresh.equals("true")){
            ContainerHolderAP.getContainerHolder().refresh();

            if (DEBUG){
                Log.d("GTM", "DataLayer Container Refresh Activated");
            }
        }
    }

    /**
     * The flag becomes true only for the exact string true and false for anything else, so a later
     * call can also switch replacement off.
     */
    public static void enableReplacement(){
        ContainerHolder containerHolder = ContainerHolderAP.getContainerHolder();
        String replaceValue = containerHolder.getContainer().getString("replacement");

        if(replaceValue != null && !replaceValue.isEmpty() && replaceValue.equals("true")){
            if (DEBUG){
                Log.d("GTM", "DataLayer String Replace Activated");
            }
            replace = true;
        } else {
            replace = false;
        }
    }

    /**
     * Returns false without loading anything when the container ID or UA number is null or empty.
     * Otherwise it returns true at once while the container loads in the background. DEBUG is set
     * before that check so a failure can still be logged.
     */
    public static boolean initializeContainer(Context context,
                                              String gtmContainerID,
                                              String uaNumber,
                                              boolean debug){
        DEBUG = debug;
        // Checks that Container ID and UA number are provided
        if (gtmContainerID != null && !gtmContainerID.isEmpty()
                && uaNumber != null && !uaNumber.isEmpty()) {
            CONTAINER_ID = gtmContainerID;
            UA_NUMBER = uaNumber;

            // Checks that Google Play Services is available on device or not
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)
                    == ConnectionResult.SUCCESS) {
                if (DEBUG){
                    Log.d("GTM", Integer.toString(GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE));
                }
            } else {
                if (DEBUG){
                    Log.e("GTM", "GooglePlayServicesUtil is not available");
                }
            }

            // Loading goes ahead whether or not Play Services was found; the check above only
            // affects logging.
            TagManager tagManager = TagManager.getInstance(context);

            if (DEBUG){
                tagManager.setVerboseLoggingEnabled(VERBOSE_LOGGING);
            }

            // A saved or downloaded container is preferred, and the default one bundled as a raw
            // resource serves as the fallback.
            PendingResult<ContainerHolder> pending =
                    tagManager.loadContainerPreferNonDefault(CONTAINER_ID,
                            com.milenex.android2.R.raw.gtm);

            // Sets callback on Container
            pending.setResultCallback(new ResultCallback<ContainerHolder>() {
                // Receives the load result, or a failed status if loading takes longer than 2
                // seconds; on failure nothing is stored.
                @Override
                public void onResult(ContainerHolder containerHolder) {
                    if (!containerHolder.getStatus().isSuccess()) {
                        if (DEBUG){
                            Log.e("GTM", "failure loading container");
                        }
                    } else {
                        // Both macro names share one handler class, which branches on the function
                        // name it receives.
                        Container container = containerHolder.getContainer();
                        container.registerFunctionCallMacroCallback("verb", new
                                CustomMacroHandler());
                        container.registerFunctionCallMacroCallback("noun", new
                                CustomMacroHandler());

                        // Stored before the two calls below because both read the container
                        // through ContainerHolderAP; refresh is checked before replacement.
                        ContainerHolderAP.setContainerHolder(containerHolder);

                        APMobileWrapper.refreshContainer();
                        APMobileWrapper.enableReplacement();
                    }
                }
            }, 2, TimeUnit.SECONDS);
        } else {
            if (DEBUG){
                Log.e("GTM", "Google Tag Manager ID not provided");
            }
            return false;
        }

        return true;
    }

    /**
     * Keeps the application context instead of the caller's, so a queued push does not hold on to
     * an activity; run fetches the data layer on the executor thread.
     */
    private static class MapPush implements Runnable{

        private Map <String, Object> mMap;
        private Context mAppContext;

        public MapPush (Context context, Map<String, Object> map) {
            this.mMap = map;
            this.mAppContext = context.getApplicationContext();
        }

        @Override
        public void run() {
            DataLayer dataLayer = TagManager.getInstance(mAppContext).getDataLayer();
            dataLayer.push(mMap);
        }
    }
}
