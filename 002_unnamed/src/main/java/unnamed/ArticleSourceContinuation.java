/*
 * Holds the suspended state of a call to ArticleInMemoryDataSource.b. When resumed, it stores the
 * incoming result, marks label and re-enters b with itself as the continuation.
 */
package unnamed;

import zendesk.guidekit.android.internal.data.ArticleInMemoryDataSource;

public final class ArticleSourceContinuation extends ContinuationImpl {
    public ArticleInMemoryDataSource articleDataSource;
    public Mutex2 flow;
    public Job job;
    public int label;
    public final ArticleInMemoryDataSource dataSource;
    public Object result;

    public ArticleSourceContinuation(ArticleInMemoryDataSource articleSourceImpl, ContinuationImpl completion) {
        super(completion);
        this.dataSource = articleSourceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label before b is re-entered with this object.
        this.label |= 0x80000000;
        return this.dataSource.b(null, this);
    }
}
