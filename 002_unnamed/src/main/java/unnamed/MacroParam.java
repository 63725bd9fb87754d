/*
 * Enumerates placeholder tokens, each being the constant's name in upper case inside square
 * brackets, paired with a boolean stored as required. The token is a separate literal, so renaming
 * a constant leaves its token unchanged; adPlayhead keeps [ADPLAYHEAD].
 */
package unnamed;

public enum MacroParam {
    /**
     * The sixteen constants from errorCode through assetURI pass true.
     */
    errorCode("[ERRORCODE]", true),
    cacheBusting("[CACHEBUSTING]", true),
    timestamp("[TIMESTAMP]", true),
    appBundle("[APPBUNDLE]", true),
    omidPartner("[OMIDPARTNER]", true),
    reason("[REASON]", true),
    limitAdTracking("[LIMITADTRACKING]", true),
    vastVersions("[VASTVERSIONS]", true),
    adCount("[ADCOUNT]", true),
    adType("[ADTYPE]", true),
    placementType("[PLACEMENTTYPE]", true),
    transactionId("[TRANSACTIONID]", true),
    serverSide("[SERVERSIDE]", true),
    clickType("[CLICKTYPE]", true),
    adPlayhead("[ADPLAYHEAD]", true),
    assetURI("[ASSETURI]", true),
    /**
     * Every constant from contentCat through ifaType, forty in all, passes false.
     */
    contentCat("[CONTENTCAT]", false),
    gppSectionId("[GPPSECTIONID]", false),
    gppString("[GPPSTRING]", false),
    playbackMethods("[PLAYBACKMETHODS]", false),
    storeId("[STOREID]", false),
    storeURL("[STOREURL]", false),
    adCategories("[ADCATEGORIES]", false),
    blockedAdCategories("[BLOCKEDADCATEGORIES]", false),
    breakMaxAdLength("[BREAKMAXADLENGTH]", false),
    breakMaxAds("[BREAKMAXADS]", false),
    breakMaxDuration("[BREAKMAXDURATION]", false),
    breakMinAdLength("[BREAKMINADLENGTH]", false),
    breakPosition("[BREAKPOSITION]", false),
    contentPlayhead("[CONTENTPLAYHEAD]", false),
    mediaPlayhead("[MEDIAPLAYHEAD]", false),
    universalAdId("[UNIVERSALADID]", false),
    clientUA("[CLIENTUA]", false),
    deviceIP("[DEVICEIP]", false),
    deviceUA("[DEVICEUA]", false),
    latLong("[LATLONG]", false),
    serverUA("[SERVERUA]", false),
    domain("[DOMAIN]", false),
    pageURL("[PAGEURL]", false),
    apiFrameworks("[APIFRAMEWORKS]", false),
    extensions("[EXTENSIONS]", false),
    mediaMIME("[MEDIAMIME]", false),
    playerCapabilities("[PLAYERCAPABILITIES]", false),
    verificationVendors("[VERIFICATIONVENDORS]", false),
    adServingId("[ADSERVINGID]", false),
    contentId("[CONTENTID]", false),
    contentURI("[CONTENTURI]", false),
    inventoryState("[INVENTORYSTATE]", false),
    playerSize("[PLAYERSIZE]", false),
    playerState("[PLAYERSTATE]", false),
    podSequence("[PODSEQUENCE]", false),
    clickPos("[CLICKPOS]", false),
    gdprConsent("[GDPRCONSENT]", false),
    regulations("[REGULATIONS]", false),
    ifa("[IFA]", false),
    ifaType("[IFATYPE]", false);
    
    /**
     * Bracketed literal, for example [CACHEBUSTING] for cacheBusting; set once in the constructor.
     */
    public final String token;
    /**
     * Second constructor argument, fixed per constant; declaration order puts all true values
     * before all false ones.
     */
    public final boolean required;

    MacroParam(String token, boolean required) {
        this.token = token;
        this.required = required;
    }
}
