/*
 * Profile details for an account merge identity, read-only once made and filled either by Gson
 * from JSON or by the nested Builder. The Builder collects plain values, including birthdate as a
 * java.util.Date. build copies them into a new instance and wraps the date in GsonMappableYmdDate.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;
import com.fennora.core.mapping.GsonMappableYmdDate;

import com.fennora.identity.sdk.model.UacfSocialNetworkProvider;

import java.util.Date;

public class IdmAccountMergeProfile
{
    /**
     * Stored in the wrapper type rather than Date, so the Builder has to convert it on build.
     */
    @Expose
    private GsonMappableYmdDate birthdate;

    @Expose
    private String displayName;

    @Expose
    private String emailAddress;

    @Expose
    private String fullName;

    @Expose
    private String gender;

    @Expose
    private String profilePictureUri;

    @Expose
    private UacfSocialNetworkProvider socialNetworkProvider;

    public GsonMappableYmdDate getBirthdate()
    {
        return birthdate;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getGender()
    {
        return gender;
    }

    public String getProfilePictureUri()
    {
        return profilePictureUri;
    }

    public UacfSocialNetworkProvider getSocialNetworkProvider()
    {
        return socialNetworkProvider;
    }

    /**
     * Each with method sets one field and returns the same Builder; fields never set stay null.
     * One Builder can call build more than once, and each call yields a fresh profile holding the
     * Builder's current values.
     */
    public static class Builder
    {
        private Date birthdate;

        private String displayName;

        private String emailAddress;

        private String fullName;

        private String gender;

        private String profilePictureUri;

        private UacfSocialNetworkProvider socialNetworkProvider;

        /**
         * Assigns the private fields directly, which works because Builder is nested in the class;
         * the profile itself has no setters.
         */
        public IdmAccountMergeProfile build()
        {
            final IdmAccountMergeProfile value = new IdmAccountMergeProfile();

            value.fullName = fullName;
            value.displayName = displayName;
            value.emailAddress = emailAddress;
            value.gender = gender;
            // Conversion from Date happens here, at each build, through
            // GsonMappableYmdDate.newInstance; what it gives for a null birthdate depends on that
            // method.
            value.birthdate = GsonMappableYmdDate.newInstance(birthdate);
            value.socialNetworkProvider = socialNetworkProvider;
            value.profilePictureUri = profilePictureUri;

            return value;
        }

        public Builder withBirthdate(final Date birthdate)
        {
            this.birthdate = birthdate;

            return this;
        }

        public Builder withDisplayName(final String displayName)
        {
            this.displayName = displayName;

            return this;
        }

        public Builder withEmailAddress(final String emailAddress)
        {
            this.emailAddress = emailAddress;

            return this;
        }

        public Builder withFullName(final String fullName)
        {
            this.fullName = fullName;

            return this;
        }

        public Builder withGender(final String gender)
        {
            this.gender = gender;

            return this;
        }

        public Builder withProfilePictureUri(final String profilePictureUri)
        {
            this.profilePictureUri = profilePictureUri;

            return this;
        }

        public Builder withSocialNetworkProvider(final UacfSocialNetworkProvider socialNetworkProvider)
        {
            this.socialNetworkProvider = socialNetworkProvider;

            return this;
        }
    }
}
