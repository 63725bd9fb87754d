/*
 * Builds the JSON body for creating a user, made of a user part, a profile and a list of emails.
 * Both public constructors first call the private one, which fills the profile and a one-element
 * email list marked primary. Each then sets user in its own way: one for sign-up through a social
 * provider with its app ID, OAuth token and domain user ID, the other for a username and password.
 * The nested classes are private and have no getters, so the request is only built and serialized.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.fennora.identity.sdk.model.UacfSocialNetworkProvider;
import com.fennora.identity.sdk.model.UacfUserAccountDomain;

import java.util.Arrays;
import java.util.List;

public final class IdmCreateUserRequest
{
    /**
     * Only ever created with primary set to true, in the private constructor below.
     */
    private static final class Email
    {
        @Expose
        private boolean primary;

        @Expose
        private String email;


        public Email(final String email, final boolean primary)
        {
            this.primary = primary;
            this.email = email;
        }
    }


    private static final class Profile
    {
        @Expose
        private String fullName;

        @Expose
        private String displayName;

        @Expose
        private String lastName;

        @Expose
        private String firstName;


        public Profile(final String fullName, final String displayName, final String lastName, final String firstName)
        {
            this.fullName = fullName;
            this.displayName = displayName;
            this.lastName = lastName;
            this.firstName = firstName;
        }
    }


    /**
     * Fields a constructor does not set stay null: the social form leaves username, password and
     * legacyPassword unset, and the password form leaves the four social fields unset.
     */
    private static final class User
    {
        @Expose
        @SerializedName("uacf_social_provider")
        private UacfSocialNetworkProvider uacfSocialProvider;

        @Expose
        @SerializedName("domain_user_id")
        private String domainUserId;

        @Expose
        @SerializedName("uacf_social_appid")
        private String uacfSocialAppId;

        @Expose
        @SerializedName("uacf_social_oauthtoken")
        private String uacfSocialOauthToken;

        @Expose
        private final UacfUserAccountDomain domain;

        @Expose
        private final String region;

        @Expose
        private String username;

        @Expose
        private String password;

        @Expose
        private String legacyPassword;

        User(final UacfSocialNetworkProvider uacfSocialProvider, final String domainUserId,
             final String uacfSocialAppId, final String uacfSocialOauthToken,
             final UacfUserAccountDomain domain, final String region) 
        {
            this(domain, region);

            this.uacfSocialProvider = uacfSocialProvider;
            this.domainUserId = domainUserId;
            this.uacfSocialAppId = uacfSocialAppId;
            this.uacfSocialOauthToken = uacfSocialOauthToken;    
        }

        /**
         * Shared by both constructors so the final domain and region are assigned in one place.
         */
        private User(final UacfUserAccountDomain domain, final String region)
        {
            this.domain = domain;
            this.region = region;
        }

        User(final String username, final String password, final UacfUserAccountDomain domain,
                final String region)
        {
            this(domain, region);

            this.username = username;

            // Only the UACF domain puts the password in password; any other domain value sends it
            // as legacyPassword. For example, domain UACF with password p gives password p and
            // legacyPassword null, while another domain gives password null and legacyPassword p.
            if (domain == UacfUserAccountDomain.UACF)
            {
                this.password = password;
                this.legacyPassword = null;
            }
            else
            {
                this.password = null;
                this.legacyPassword = password;
            }
        }
    }


    @Expose
    private User user;

    @Expose
    private Profile profile;

    @Expose
    private List<Email> emails;

 

    public IdmCreateUserRequest(final UacfSocialNetworkProvider uacfSocialProvider, final String domainUserId,
                                final String uacfSocialAppId, final String uacfSocialOauthToken,
                                final UacfUserAccountDomain domain, final String region,
                                final String fullName, final String displayName, final String lastName,
                                final String firstName, final String email)
    {
        this(fullName, displayName, lastName, firstName, email);
        this.user = new User(uacfSocialProvider, domainUserId, uacfSocialAppId, uacfSocialOauthToken, domain, region);
    }

    public IdmCreateUserRequest(final String username, final String password,
            final UacfUserAccountDomain domain, final String region, final String fullName,
            final String displayName, final String lastName, final String firstName,
            final String email)
    {
        this(fullName, displayName, lastName, firstName, email);
        this.user = new User(username, password, domain, region);
    }

    private IdmCreateUserRequest(final String fullName, final String displayName, final String lastName,
            final String firstName, final String email)
    {
        this.profile = new Profile(fullName, displayName, lastName, firstName);
        // Arrays.asList gives a fixed-size list holding one primary email, created even when email
        // is null.
        this.emails = Arrays.asList(new Email(email, true));
    }
}
