/*
 * Holds the identities and conflicts returned by an account-merge lookup and derives a
 * UacfEmpowermentScenario from them. getEmpowermentScenario sorts the shared identity list in
 * place, turns each identity into a domain and primary-email pair, drops missing and repeated
 * emails, and picks a scenario type from the counts. Because the sort changes the stored list,
 * getIdentities returns the reordered list once a scenario has been built.
 */
package com.fennora.identity.sdk.model;

import com.fennora.core.util.CollectionUtils;
import com.fennora.core.util.Enumerable;
import com.fennora.core.util.ReturningFunction1;
import com.fennora.core.util.Strings;
import com.fennora.identity.internal.sdk.Utils;
import com.fennora.identity.sdk.model.UacfEmpowermentScenario.AccountInfo;
import com.fennora.identity.sdk.model.UacfEmpowermentScenario.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UacfAccountMergeFindResponse
{
    private final List<UacfAccountMergeIdentity> identities;
    private final UacfAccountMergeConflicts conflicts;

    public UacfAccountMergeFindResponse(List<UacfAccountMergeIdentity> identities, UacfAccountMergeConflicts conflicts)
    {
        this.identities = identities;
        this.conflicts = conflicts;
    }

    public UacfAccountMergeConflicts getConflicts()
    {
        return conflicts;
    }

    public UacfEmpowermentScenario getEmpowermentScenario()
    {
        // The comparator ranks null identities and identities without a user lowest, and otherwise
        // compares Utils.getDomainValue. Reversing it puts the highest domain value first and
        // those nulls last, so values 1, 3, 2 become 3, 2, 1. Collections.sort is stable, so
        // entries with equal values keep their order.
        Collections.sort(identities, Collections.reverseOrder(new Comparator<UacfAccountMergeIdentity>()
        {
            @Override
            public int compare(UacfAccountMergeIdentity lhs, UacfAccountMergeIdentity rhs)
            {
                if (lhs == rhs)
                {
                    return 0;
                }

                if (lhs == null)
                {
                    return -1;
                }

                if (rhs == null)
                {
                    return 1;
                }

                UacfUser lhsUser = lhs.getUser();
                UacfUser rhsUser = rhs.getUser();

                if (lhsUser == rhsUser)
                {
                    return 0;
                }

                if (lhsUser == null)
                {
                    return -1;
                }

                if (rhsUser == null)
                {
                    return 1;
                }

                int lhsDomainValue = Utils.getDomainValue(lhsUser.getDomain());
                int rhsDomainValue = Utils.getDomainValue(rhsUser.getDomain());

                int result = 0;
                if (lhsDomainValue < rhsDomainValue)
                {
                    result = -1;
                }
                else if (lhsDomainValue != rhsDomainValue)
                {
                    result = 1;
                }

                return result;
            }
        }));

        List<AccountInfo> accountInfos = Enumerable.select(identities, false, new ReturningFunction1<AccountInfo, UacfAccountMergeIdentity>()
        {
            @Override
            public AccountInfo execute(UacfAccountMergeIdentity value)
            {
                AccountInfo info;
                // Takes the first email flagged primary; an identity with no primary email, no
                // user or no domain maps to null.
                final UacfEmail emailInfo = Enumerable.firstOrDefault(value.getEmails(), new ReturningFunction1<Boolean, UacfEmail>()
                {
                    @Override
                    public Boolean execute(UacfEmail value)
                    {
                        return value.isPrimary();
                    }
                });

                UacfUser user = value.getUser();
                if (emailInfo == null || user == null || user.getDomain() == null)
                {
                    info = null;
                }
                else
                {
                    info = new AccountInfo(user.getDomain(), emailInfo.getEmail());
                }

                return info;
            }
        });

        Type type;
        List<AccountInfo> filteredInfos;
        // Only the first AccountInfo for each email is kept, and because of the sort that is the
        // one with the higher domain value; empty emails are dropped as well.
        Set<String> seenEmails = new HashSet<String>();
        filteredInfos = new ArrayList<AccountInfo>();

        for (AccountInfo info : accountInfos)
        {
            // Null entries in accountInfos are skipped.
            if (info == null)
            {
                continue;
            }
            String email = info.getEmailAddress();
            if (!Strings.isEmpty(email) && !seenEmails.contains(email))
            {
                filteredInfos.add(info);
                seenEmails.add(email);
            }
        }

        // The single-account test counts accountInfos before filtering, while the next test counts
        // what survived. Two identities sharing one primary email give 2 and 1, so
        // MultipleAccountsWithSingleEmail. Several identities with no usable email leave 0
        // filtered and fall through to MultipleAccountsWithMultipleEmails.
        if (CollectionUtils.size(accountInfos) == 1)
        {
            type = Type.SingleAccount;
        }
        else if (CollectionUtils.size(filteredInfos) == 1)
        {
            type = Type.MultipleAccountsWithSingleEmail;
        }
        else
        {
            type = Type.MultipleAccountsWithMultipleEmails;
        }

        // The scenario's account list is filteredInfos, so its order follows the domain sort.
        UacfEmpowermentScenario scenario = new UacfEmpowermentScenario(type, filteredInfos);
        return scenario;
    }

    public List<UacfAccountMergeIdentity> getIdentities()
    {
        return identities;
    }
}
