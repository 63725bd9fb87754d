package com.ua.jalriro.api.loyalty

/**
 * The loyalty programme's web API, as the what's-new sheet holds it: the sheet calls none of it.
 */
interface LoyaltyManager
