/*
 * Renders row limits as SQL OFFSET/FETCH clauses. appendLimit only writes when the limit is
 * positive, and passes no offset, so it produces FETCH FIRST ? ROW(S) ONLY. With an offset,
 * appendOffsetFetch writes OFFSET ? ROW(S) FETCH NEXT ? ROW(S) ONLY.
 */
package unnamed;

public class OffsetFetchRenderer extends FieldCodec {

    @Override
    public final void appendLimit(QueryCompiler queryCompiler, QueryCriteria criteria) {
        SqlWriter sqlBuilder = (SqlWriter) queryCompiler.builder;
        Integer limit = criteria.limit;

        if (limit != null && limit.intValue() > 0) {
            appendOffsetFetch(sqlBuilder, limit, null);
        }
    }

    @Override
    public final void appendCriteria(QueryCompiler queryRenderer, Object criteria) {
        this.appendLimit(queryRenderer, (QueryCriteria) criteria);
    }

    public void appendOffsetFetch(SqlWriter sql, Integer limit, Integer offset) {
        SqlKeyword only = SqlKeyword.ONLY;
        SqlKeyword fetch = SqlKeyword.FETCH;
        SqlKeyword row = SqlKeyword.ROW;
        SqlKeyword rows = SqlKeyword.ROWS;
        if (offset != null) {
            sql.keyword(SqlKeyword.OFFSET);
            sql.parameter(offset, true);
            // A count of 1 or less uses ROW and larger counts use ROWS. For example, offset 1
            // gives OFFSET ? ROW, and limit 10 gives FETCH NEXT ? ROWS.
            sql.keyword(offset.intValue() > 1 ? rows : row);
            sql.keyword(fetch, SqlKeyword.NEXT);
            sql.parameter(limit, true);
            sql.keyword(limit.intValue() > 1 ? rows : row);
            sql.keyword(only);
            return;
        }
        if (limit != null) {
            sql.keyword(fetch, SqlKeyword.FIRST);
            sql.parameter(limit, true);
            sql.keyword(limit.intValue() > 1 ? rows : row);
            sql.keyword(only);
        }
    }

    public OffsetFetchRenderer(byte type) {
        super(type);
    }
}
