/*
 * ORMLite entity for the premiumStatus table, with one row per user, looked up by userId. It holds
 * the days left, an OAuth key and a sponsor ID. isValidCache judges freshness from the inherited
 * update date against a 24-hour window. update copies a freshly fetched status into this already
 * stored row.
 */
package com.velvadex.android.dal.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.android.dal.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "premiumStatus")
public class PremiumStatus extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    protected static final String COLUMN_USER_ID = "userId";
    protected static final String COLUMN_PREMIUM_DAYS_LEFT = "daysLeft";
    protected static final String COLUMN_OAUTH_KEY = "oauthKey";
    protected static final String PREMIUM_SPONSOR_ID = "premiumSponsorId";

    @DatabaseField(columnName = COLUMN_USER_ID)
    private String userId;

    @DatabaseField(columnName = COLUMN_PREMIUM_DAYS_LEFT)
    private Long daysLeft;

    @DatabaseField(columnName = COLUMN_OAUTH_KEY)
    private String oauthKey;

    @DatabaseField(columnName = PREMIUM_SPONSOR_ID)
    private String premiumSponsorId;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    private static final long CACHE_DURATION_MS = 24L * 60 * 60 * 1000;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(Long daysLeft) {
        this.daysLeft = daysLeft;
    }

    public String getPremiumSponsorId() {
        return premiumSponsorId;
    }

    public void setPremiumSponsorId(String premiumSponsorId) {
        this.premiumSponsorId = premiumSponsorId;
    }

    public String getOauthKey() {
        return oauthKey;
    }

    public void setOauthKey(String oauthKey) {
        this.oauthKey = oauthKey;
    }

    public boolean isPremium() {
        // A null or zero day count means not premium; any other value, including a negative one,
        // counts as premium.
        return this.daysLeft != null && this.daysLeft != 0L;
    }

    public boolean isPremiumSponsored() {
        // A null or empty sponsor ID both count as unsponsored.
        return premiumSponsorId != null && !premiumSponsorId.isEmpty();
    }

    public boolean isValidCache() {
        boolean validPremium = false;
        // For example, at 100,000,000 ms the cutoff is 13,600,000 ms; the update date must be
        // strictly after it to be valid.
        Date earliestValidPremium = new Date(System.currentTimeMillis() - CACHE_DURATION_MS);
        Date pricesUpdateDate = getUpdateDate();
        if (pricesUpdateDate.after(earliestValidPremium)) {
            validPremium = true;
        }

        return validPremium;
    }

    public void update(PremiumStatus newPremiumStatus) {
        if (newPremiumStatus != null) {
            // Copies all four mapped fields but leaves the inherited AbstractEntity fields
            // untouched, so the stored row keeps its identity.
            this.userId = newPremiumStatus.userId;
            this.daysLeft = newPremiumStatus.daysLeft;
            this.oauthKey = newPremiumStatus.oauthKey;
            this.premiumSponsorId = newPremiumStatus.premiumSponsorId;
        }
    }

}
