/*
 * Carries profile details for an account merge and has no setters, so values are filled in through
 * the nested Builder. Each with-method records one value on the builder and returns it for
 * chaining. build then copies all values into a new profile, passing the birthdate through
 * GsonMappableYmdDate.newInstance rather than storing it as given.
 */
package com.fennora.identity.sdk.model;

import com.fennora.core.mapping.GsonMappableYmdDate;

import com.fennora.identity.sdk.model.UacfSocialNetworkProvider;

import java.util.Date;

/**
 * With no declared constructor the class gets a public default one, so a profile made with new
 * directly has every field null.
 */
public class UacfAccountMergeProfile
{

    private Date birthdate;
    private String displayName;
    private String emailAddress;
    private String fullName;
    private String gender;
    private String profilePictureUri;
    private UacfSocialNetworkProvider socialNetworkProvider;

    public Date getBirthdate()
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
     * A builder can be reused: build reads its current values each time, so two calls give
     * separate profiles with the same contents, and a with-method called twice keeps only the last
     * value.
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

        public UacfAccountMergeProfile build()
        {
            UacfAccountMergeProfile profile = new UacfAccountMergeProfile();

            profile.fullName = fullName;
            profile.displayName = displayName;
            profile.emailAddress = emailAddress;
            profile.gender = gender;
            // The stored birthdate is whatever GsonMappableYmdDate.newInstance returns for the
            // builder's date, not the caller's Date object.
            profile.birthdate = GsonMappableYmdDate.newInstance(birthdate);
            profile.socialNetworkProvider = socialNetworkProvider;
            profile.profilePictureUri = profilePictureUri;

            return profile;
        }

        /**
         * Keeps a reference to the caller's Date, so changing that Date before build changes what
         * build converts.
         */
        public Builder withBirthdate(Date birthdate)
        {
            this.birthdate = birthdate;
            return this;
        }

        public Builder withDisplayName(String displayName)
        {
            this.displayName = displayName;
            return this;
        }

        public Builder withEmailAddress(String emailAddress)
        {
            this.emailAddress = emailAddress;
            return this;
        }

        public Builder withFullName(String fullName)
        {
            this.fullName = fullName;
            return this;
        }

        public Builder withGender(String gender)
        {
            this.gender = gender;
            return this;
        }

        public Builder withProfilePictureUri(String profilePictureUri)
        {
            this.profilePictureUri = profilePictureUri;
            return this;
        }

        public Builder withSocialNetworkProvider(UacfSocialNetworkProvider socialNetworkProvider)
        {
            this.socialNetworkProvider = socialNetworkProvider;
            return this;
        }

    }


}
