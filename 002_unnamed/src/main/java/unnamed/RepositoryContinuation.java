/*
 * Suspension state for PageEntrySync.updateEntries: it holds the owner, email, name, token, item
 * list and a counter across suspension points.
 */
package unnamed;

import java.util.List;

public final class RepositoryContinuation extends ContinuationImpl {
    public PageEntrySync owner;
    public String email;
    public String name;
    public String token;
    public List items;
    public int counter;
    public Object result;
    public int label;
    public final PageEntrySync repository;

    public RepositoryContinuation(PageEntrySync pageEntrySync, ContinuationImpl completion) {
        super(completion);
        this.repository = pageEntrySync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateEntries with null arguments; the marked label tells it to resume from
        // this object's saved fields.
        return PageEntrySync.updateEntries(this.repository, null, null, null, null, this);
    }
}
