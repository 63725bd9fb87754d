/*
 * Result of UacfAccountMergeFindResponse.getEmpowermentScenario: a scenario type plus the account
 * entries, each pairing a domain with an email address.
 */
package com.fennora.identity.sdk.model;

import com.fennora.identity.sdk.model.UacfUserAccountDomain;

import java.util.List;

public final class UacfEmpowermentScenario
{
    private final Type type;
    private final List<AccountInfo> accounts;

    public UacfEmpowermentScenario(Type type, List<AccountInfo> accounts)
    {
        this.type = type;
        this.accounts = accounts;
    }

    public List<AccountInfo> getAccounts()
    {
        return accounts;
    }

    public Type getType()
    {
        return type;
    }

    /**
     * Chosen in getEmpowermentScenario: SingleAccount when exactly one identity was mapped,
     * MultipleAccountsWithSingleEmail when one distinct email remains, and otherwise the third
     * value.
     */
    public static enum Type
    {
        SingleAccount,
        MultipleAccountsWithSingleEmail,
        MultipleAccountsWithMultipleEmails;
    }

    /**
     * Holds the domain and primary email of one identity, after repeated emails are removed.
     */
    public static final class AccountInfo
    {
        private final UacfUserAccountDomain domain;
        private final String emailAddress;

        public AccountInfo(UacfUserAccountDomain domain, String emailAddress)
        {
            this.domain = domain;
            this.emailAddress = emailAddress;
        }

        public UacfUserAccountDomain getDomain()
        {
            return domain;
        }

        public String getEmailAddress()
        {
            return emailAddress;
        }
    }
}
