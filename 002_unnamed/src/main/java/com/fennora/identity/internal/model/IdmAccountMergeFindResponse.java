/*
 * Gson-mapped response carrying the merge conflicts and the list of candidate identities; it has
 * only getters, so its values come from JSON parsing.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class IdmAccountMergeFindResponse
{
    @Expose
    private IdmAccountMergeConflicts conflicts;

    @Expose
    private List<IdmAccountMergeIdentity> identities;

    public IdmAccountMergeConflicts getConflicts()
    {
        return conflicts;
    }

    public List<IdmAccountMergeIdentity> getIdentities()
    {
        return identities;
    }
}
