/*
 * Writes one bound parameter per visited key: it appends a "?" placeholder to the StatementBuilder
 * and binds the map's value for that key through the QueryState's binder.
 */
package unnamed;

import java.util.Map;

public final class MapEntryWriter implements EntryVisitor {
    public final byte $r8$classId;
    public final QueryState this$0;
    public final Map val$map;

    public MapEntryWriter(QueryState queryState, Map map, byte b) {
        this.$r8$classId = b;
        this.this$0 = queryState;
        this.val$map = map;
    }

    @Override
    public final void visit(StatementBuilder builder, Object obj) {
        byte i = this.$r8$classId;
        Map map = this.val$map;
        QueryState queryState = this.this$0;
        switch (i) {
            case 0:
                ArgumentKey key = (ArgumentKey) obj;
                // The placeholder is appended before binding, so each key adds exactly one "?" and
                // one binding; the cast throws ClassCastException if the binder is not an
                // ArgumentBinder.
                builder.append("?", false);
                ((ArgumentBinder) queryState.binder).bind(key, map.get(key));
                return;
            default:
                ArgumentKey key2 = (ArgumentKey) obj;
                builder.append("?", false);
                ((ArgumentBinder) queryState.binder).bind(key2, map.get(key2));
                return;
        }
    }
}
