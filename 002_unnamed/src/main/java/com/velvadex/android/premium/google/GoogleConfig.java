package com.velvadex.android.premium.google;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.PremiumProductItem;
import com.velvadex.android.premium.PremiumPurchaseEvent;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Helper class to provide simple interface methods to google play services
 */
public class GoogleConfig
{
    /**
     * Tag for logger
     */
    private static final String TAG = "GoogleConfig - ";
    /**
     * Available product IDs
     */
    @Inject protected PremiumProductHelper productHelper;
    /**
     * Event bus
     */
    @Inject protected EventBus eventBus;
    /**
     * Manager for premium stuff
     */
    @Inject protected PremiumManager premiumManager;
    /**
     * Manager for users
     */
    @Inject protected UserManager userManager;
    /**
     * Helper class for google iab stuff
     */
    protected GoogleIabHelper iabHelper;
    /**
     * Factory for GoogleIabHelper
     */
    @Inject protected Provider<GoogleIabHelper> iabHelperProvider;
    /**
     * Factory for premium product items
     */
    @Inject protected Provider<PremiumProductItem> premiumProductItemProvider;
    /**
     * Async tasks for connecting to google play services
     */
    protected GoogleConnectionTask primaryTask;
    /**
     * Runs only after the connection task's setup callback; it queries the inventory and posts the
     * connection result to the listener.
     */
    protected GoogleInventoryParserTask secondaryTask;
    /**
     * Result of the last completed helper setup, reused when the helper is already connected
     */
    private GoogleIabResult setupResult;
    /**
     * Inventory for google play products and purchases
     */
    protected GoogleInventory inventory;
    /**
     * Current state of the helper
     */
    private State state = State.IDLE;
    /**
     * Auto kill the instance when finish
     */
    protected boolean autoKill;
    /**
     * Type of connection for this connection
     */
    private ConnectionType type;
    /**
     * Listener for connection callbacks
     */
    protected ConnectionListener connectionListener;
    /**
     * Main thread handler
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Current state of the object
     */
    protected boolean isDisposed;
    /**
     * True from a connect call until the inventory task's onFinally; a second no-argument connect
     * call is ignored while it is set.
     */
    private boolean isRunning;

    /**
     * Ctor
     */
    @Inject
    public GoogleConfig()
    {
        // no-op
    }

    /**
     * Method to return if the helper already has a connection done
     *
     * @return if the helper already has a connection done
     */
    protected boolean hasConnection()
    {
        // A helper that finished setup and is still live is reused, so the connection task then
        // skips setup entirely.
        return iabHelper != null && iabHelper.isSetupDone && !iabHelper.isDisposed;
    }

    public ConnectionType getType()
    {
        return type;
    }

    public boolean hasRunSetup()
    {
        return isRunning;
    }

    public GoogleIabHelper getIabHelper()
    {
        return iabHelper;
    }

    /**
     * Get the purchase of the first available product that has one in the inventory.
     *
     * @return the purchase, or null if none is found
     */
    public GooglePurchase getPurchase()
    {
        GooglePurchase purchase;

        if (inventory != null)
        {
            // Scans in the helper's product order and returns the first one owned, so that order
            // decides which purchase wins when several exist.
            List<PremiumProductItem> productIdList = productHelper.getAvailableProducts();

            for (PremiumProductItem item : productIdList)
            {
                if (item != null && inventory.hasPurchase(item.getSku()))
                {
                    purchase = inventory.getPurchase(item.getSku());
                    // The inventory hands back its own stored purchase, so this attaches the
                    // product item to the shared object.
                    purchase.setProductItem(item);
                    MmfLogger.info("GoogleConfig - purchase found. purchase: " + purchase.toString());

                    return purchase;
                }
            }
        }

        MmfLogger.info("GoogleConfig - no purchase found.");

        return null;
    }

    public List<GooglePurchase> getAllPurchases()
    {
        // Returns a fresh empty list rather than null when there is no inventory, so callers can
        // iterate without checking.
        return inventory != null ? inventory.getPurchases() : new ArrayList<GooglePurchase>();
    }

    /**
     * Method to execute the startup connection tasks
     */
    public void connectToPlayServices()
    {
        // Skipped once a connection has finished, while one is running, or when billing or login
        // is missing; this variant always auto-disposes.
        if (state != State.FINISHED && !isRunning && premiumManager.isBillingSupported() && userManager.isAuthenticated())
        {
            MmfLogger.debug(TAG + String.format(Locale.US, "connecting to PlayServices (%s)...", "ConnectionType.CONFIG"));
            MmfLogger.debug(TAG + "will auto-dispose when finished...");

            type = ConnectionType.CONFIG;
            autoKill = true;
            isRunning = true;

            startTasks();
        }
    }

    /**
     * Method to execute the startup connection tasks
     *
     * @param conListener listener for callbacks
     * @param connectionType type of this connection
     */
    public void connectToPlayServices(ConnectionListener conListener, ConnectionType connectionType)
    {
        // Unlike the no-argument variant, this runs even if a connection is already running or
        // finished, and it never sets autoKill.
        if (userManager.isAuthenticated())
        {
            MmfLogger.debug(TAG + String.format(Locale.US, "connecting to PlayServices (%s)...", "ConnectionType." + (connectionType == ConnectionType.CONFIG ? "CONFIG" : "BILLING")));
            MmfLogger.debug(TAG + "will not auto-dispose when finish...");

            type = connectionType;
            connectionListener = conListener;
            isDisposed = false;
            isRunning = true;

            startTasks();
        }
    }

    /**
     * Method to launch a purchase subscription flow on google play
     *
     * @param activity main app activity
     * @param productItem subscription product to purchase
     * @return true if an intent was successfully launched
     */
    public boolean purchaseSubscription(Activity activity, PremiumProductItem productItem)
    {
        boolean didStartPurchaseFlow = false;

        // Purchases are only allowed after the inventory task has finished; in any other state
        // this returns false without logging.
        if (state == State.FINISHED)
        {
            if (iabHelper == null)
            {
                MmfLogger.reportError(TAG + " You must call connectToPlayServices() before calling purchaseSubscription()", new RuntimeException());
            }
            else
            {
                // PURCHASING blocks another purchase until the purchase listener sets FINISHED
                // again.
                state = State.PURCHASING;
                iabHelper.launchPurchaseFlow(activity, productItem, new BuySubscriptionListener());

                didStartPurchaseFlow = true;
            }
        }

        return didStartPurchaseFlow;
    }

    /**
     * dispose of helper
     */
    public void dispose()
    {
        dispose(true);
    }

    /**
     * dispose of helper
     */
    private void dispose(boolean fullDispose)
    {
        MmfLogger.debug(TAG + "disposing config...");

        if(fullDispose)
        {
            // A partial dispose keeps the listener so the pending ConnectionEvent can still report
            // the error.
            connectionListener = null;
        }

        cancelTask(primaryTask);
        cancelTask(secondaryTask);

        primaryTask = null;
        secondaryTask = null;

        // The helper is released only when FINISHED; a dispose during a connection or purchase
        // leaves it, and the setup callback checks isDisposed later.
        if (iabHelper != null && state == State.FINISHED)
        {
            iabHelper.dispose();
            iabHelper = null;
        }

        inventory = null;
        isDisposed = true;
    }

    /**
     * Method to start up our async tasks
     */
    private void startTasks()
    {
        primaryTask = new GoogleConnectionTask();
        primaryTask.execute();
    }

    /**
     * Method to cancel a task
     *
     * @param task to cancel
     */
    private void cancelTask(ExecutorTask task)
    {
        if (task != null && task.isRunning())
        {
            task.cancel();
        }
    }

    /**
     * Listener for in-app billing purchases
     */
    protected class BuySubscriptionListener implements GoogleIabHelper.OnIabPurchaseFinishedListener
    {
        /**
         * Callback for when a purchase is finished
         *
         * @param result purchase result
         * @param googlePurchase the completed purchase if successful
         */
        @Override
        public void onIabPurchaseFinished(GoogleIabResult result, GooglePurchase googlePurchase)
        {
            PremiumPurchaseEvent event = new PremiumPurchaseEvent();

            // A success result with a null purchase is reported as an error, not as a success.
            if (result.isSuccess() && googlePurchase != null)
            {
                // update premium
                premiumManager.updatePremiumStatus(googlePurchase);
                event.setProductItem(googlePurchase.getProductItem());
            }
            else if (result.getResponse() == -1005) // user cancelled
            {
                event.setCancelled(true);
            }
            else
            {
                event.setErrored(true);
            }

            // Set before the event is posted, so subscribers can start another purchase at once.
            state = State.FINISHED;
            eventBus.postAsync(event);
        }
    }

    /**
     * Task to execute during initial connection to Google Play Services
     */
    protected class GoogleConnectionTask extends ExecutorTask<Void, Void, Void>
    {
        /**
         * Handler before running the task
         */
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            MmfLogger.debug(TAG + "starting initial connection task...");
            state = State.IN_FLIGHT;
        }

        /**
         * Handler to execute the task
         *
         * @param voids optional parameters
         * @return null
         */
        @Override
        protected Void onExecute(Void... voids)
        {
            // With a live helper the setup is skipped and the inventory task is started directly
            // with the last setup result.
            if (!hasConnection())
            {
                MmfLogger.debug(TAG + "starting connection with GooglePlay...");

                iabHelper = iabHelperProvider.get();
                iabHelper.startSetup(new GoogleIabHelper.OnIabSetupFinishedListener()
                {
                    @Override
                    public void onIabSetupFinished(GoogleIabResult result)
                    {
                        setupResult = result;
                        // A dispose made before setup completed could not release the helper
                        // because state was not FINISHED, so it is forced here.
                        if (isDisposed)
                        {
                            state = State.FINISHED;
                            dispose();
                        }
                        else
                        {
                            // A task that exists but is not running is reused; a running one is
                            // cancelled and replaced.
                            if (secondaryTask == null || secondaryTask.isRunning())
                            {
                                if (secondaryTask != null)
                                {
                                    secondaryTask.cancel();
                                    secondaryTask = null;
                                }

                                secondaryTask = new GoogleInventoryParserTask();
                            }

                            // start the inventory parser
                            secondaryTask.setResult(result);
                            secondaryTask.execute();
                        }
                    }
                });
            }
            else
            {
                secondaryTask = new GoogleInventoryParserTask();
                secondaryTask.setResult(setupResult);
                secondaryTask.execute();
            }

            return null;
        }

        /**
         * Handler if task is cancelled before it finishes
         */
        @Override
        protected void onCancelled()
        {
            super.onCancelled();

            MmfLogger.debug(TAG + "primary connection task cancelled...");

            cancelTask(secondaryTask);
            secondaryTask = null;
        }

        /**
         * Handler for when the task finishes
         */
        @Override
        protected void onFinally()
        {
            super.onFinally();

            primaryTask = null;
        }
    }

    /**
     * Task to query and parse the inventory once the connection is set up
     */
    protected class GoogleInventoryParserTask extends ExecutorTask<Void, Void, Void>
    {
        private GoogleConfig.ConnectionEvent connectionEvent = new GoogleConfig.ConnectionEvent();
        private GoogleIabResult iabResult;

        public void setResult(GoogleIabResult result)
        {
            iabResult = result;
        }

        /**
         * Handler to execute the task
         *
         * @param voids optional parameters
         * @return null
         */
        @Override
        protected Void onExecute(Void... voids)
        {
            // Response 3 is treated as billing unavailable, so the inventory query is skipped and
            // an error is reported.
            if (iabResult.getResponse() == 3) // billing unavailable
            {
                MmfLogger.warn(TAG + "user's account is not set up on the device");
                premiumManager.setIabFailed(true);
                setError();
            }
            else
            {
                if (iabHelper != null)
                {
                    MmfLogger.debug(TAG + "querying our inventory...");

                    try
                    {
                        inventory = iabHelper.queryInventory(productHelper.getAllProductSkus());
                    }
                    catch (GoogleIabException e)
                    {
                        MmfLogger.warn(TAG + "error while parsing inventory...");
                        MmfLogger.warn(TAG + e.getMessage());

                        setError();
                        return null;
                    }
                    catch (IllegalStateException e)
                    {
                        MmfLogger.warn(TAG + "error while parsing inventory...");
                        MmfLogger.reportError("IabResult response: " + iabResult.getResponse() + " message: " + iabResult.getMessage(), e);

                        setError();
                        return null;
                    }

                    if (inventory == null)
                    {
                        MmfLogger.warn(TAG + "error while parsing inventory...");
                        setError();
                    }
                    else
                    {
                        MmfLogger.debug(TAG + "setting available products...");

                        List<PremiumProductItem> availableProducts = new ArrayList<>();
                        for (GoogleProductDetails productDetails : inventory.getProducts())
                        {
                            PremiumProductItem item = premiumProductItemProvider.get();
                            item.setProductDetails(productDetails);
                            availableProducts.add(item);
                        }

                        productHelper.setAvailableProducts(availableProducts);

                        // Only a CONFIG connection refreshes premium status from the inventory; a
                        // BILLING connection leaves it to the purchase listener.
                        if (type == ConnectionType.CONFIG)
                        {
                            premiumManager.updatePremiumStatus(getPurchase());
                        }

                        premiumManager.setIabFailed(false);
                    }
                }
            }

            return null;
        }

        /**
         * Handler for when the task finishes
         */
        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            MmfLogger.debug(TAG + "secondary connection task finished...");

            // Posts only if a listener is set, so an auto-killed CONFIG connection with no
            // listener reports nothing.
            connectionEvent.post();
        }

        /**
         * Handler if task is cancelled before it finishes
         */
        @Override
        protected void onCancelled()
        {
            super.onCancelled();

            inventory = null;
            // Clears the product list so a cancelled query leaves no partial products.
            productHelper.setAvailableProducts(null);
        }

        /**
         * Handler for when the task finishes
         */
        @Override
        protected void onFinally()
        {
            super.onFinally();

            secondaryTask = null;
            state = State.FINISHED;
            isRunning = false;

            // On error without autoKill, only a partial dispose runs so the listener survives to
            // hear the error.
            if (isDisposed || autoKill || connectionEvent.errored)
            {
                dispose(isDisposed || autoKill);
            }
        }

        /**
         * Helper method to post errors
         */
        private void setError()
        {
            connectionEvent.errored = true;
            premiumManager.setIabFailed(true);
        }
    }

    /**
     * Listener for connection events with google play services
     */
    public interface ConnectionListener
    {
        void onConnected();
        void onConnectionError();
    }

    /**
     * Runs on the main looper so listener callbacks always arrive on the UI thread.
     */
    private class ConnectionEvent implements Runnable
    {
        public boolean errored;

        @Override
        public void run()
        {
            if (connectionListener != null)
            {
                if (errored)
                {
                    connectionListener.onConnectionError();
                }
                else
                {
                    connectionListener.onConnected();
                }
            }
        }

        public void post()
        {
            if (connectionListener != null)
            {
                uiHandler.post(this);
            }
        }
    }

    /**
     * Defined connection types
     */
    public enum ConnectionType
    {
        CONFIG,     // just checking config
        BILLING     // active purchase underway
    }

    /**
     * Defined states
     */
    private enum State
    {
        IDLE,
        IN_FLIGHT,
        FINISHED,
        PURCHASING
    }
}
