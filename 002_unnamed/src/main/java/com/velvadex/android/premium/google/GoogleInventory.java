package com.velvadex.android.premium.google;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Inventory of google products and purchases
 */
public class GoogleInventory
{
    /**
     * Container for product details
     */
    private Map<String, GoogleProductDetails> productMap;

    /**
     * Container for purchase details
     */
    private Map<String, GooglePurchase> purchaseMap;

    /**
     * Ctor
     */
    @Inject
    public GoogleInventory()
    {
        productMap = new HashMap<>();
        purchaseMap = new HashMap<>();
    }

    /**
     * Get product details from inventory
     *
     * @param sku unique id of item
     * @return product details
     */
    public GoogleProductDetails getProductDetails(String sku)
    {
        return productMap.get(sku);
    }

    /**
     * Get purchase details from inventory
     *
     * @param sku unique id of item
     * @return purchase details
     */
    public GooglePurchase getPurchase(String sku)
    {
        return purchaseMap.get(sku);
    }

    /**
     * Determines if the inventory has a purchase registered to the given id
     *
     * @param sku is the id of the product
     * @return true if the inventory has a purchase for the id
     */
    public boolean hasPurchase(String sku)
    {
        // Checks for the key, so a purchase stored under a null sku makes hasPurchase(null) return
        // true.
        return purchaseMap.containsKey(sku);
    }

    /**
     * Get a list of the purchases in our inventory
     *
     * @return a list of purchases
     */
    protected List<GooglePurchase> getPurchases()
    {
        // Returns a new list each call, so changing it does not change the inventory.
        List<GooglePurchase> purchases = new ArrayList<>();
        for (GooglePurchase purchase: purchaseMap.values())
        {
            purchases.add(purchase);
        }
        return purchases;
    }

    /**
     * Get a list of the purchase ids in our inventory
     *
     * @return a list of purchase ids
     */
    protected List<String> getPurchaseIds()
    {
        List<String> purchaseIds = new ArrayList<>();

        for (GooglePurchase purchase : purchaseMap.values())
        {
            purchaseIds.add(purchase.getSku());
        }

        return purchaseIds;
    }

    /**
     * Method to add the GoogleProductDetails from 1 Inventory to this Inventory
     *
     * @param inv inventory whose product details are added
     */
    public void addProducts(GoogleInventory inv)
    {
        // Only products are merged; purchases of the other inventory are ignored, and equal skus
        // take the other inventory's details.
        productMap.putAll(inv.productMap);
    }

    /**
     * Returns a list of the product details in this inventory
     */
    public List<GoogleProductDetails> getProducts()
    {
        List<GoogleProductDetails> skuList = new ArrayList<>();
        for (GoogleProductDetails skuDetail : productMap.values())
        {
            skuList.add(skuDetail);
        }

        return skuList;
    }

    /**
     * Add sku details to inventory. All product details objects are required to have unique ids
     *
     * @param d product details
     */
    public void addSkuDetails(GoogleProductDetails d)
    {
        // A second entry with the same sku replaces the first, so only the latest is kept.
        productMap.put(d.getSku(), d);
    }

    /**
     * Add a purchase to inventory. All purchases are required to have unique ids
     *
     * @param p purchase details
     */
    public void addPurchase(GooglePurchase p)
    {
        purchaseMap.put(p.getSku(), p);
    }
}
