/*
 * Holds the state of ArticleInMemoryDataSource.a between suspension points. The dataSource, mutex
 * and offset fields carry values across resumptions, and result and label record how it resumes.
 */
package unnamed;

import zendesk.guidekit.android.internal.data.ArticleInMemoryDataSource;

public final class ArticleInMemoryDataSourceContinuation extends ContinuationImpl {
    public final ArticleInMemoryDataSource articleSource;
    public ArticleInMemoryDataSource dataSource;
    public Mutex2 mutex;
    public long offset;
    public Object result;
    public int label;

    public ArticleInMemoryDataSourceContinuation(ArticleInMemoryDataSource articleInMemoryDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.articleSource = articleInMemoryDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, setting the sign bit of label tells the resumed call
        // to reuse this continuation rather than start fresh. The call re-enters with 0L as its
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.articleSource.a(0L, this);
    }
}
