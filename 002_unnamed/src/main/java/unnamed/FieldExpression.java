/*
 * A base for field references that build filter conditions as `TripleKey` triples of field,
 * operator and value. Equality and hashing use name, type and alias. Subclasses supply `getName`
 * and `getType`, while alias and literal value default to null here.
 */
package unnamed;

import java.util.Arrays;

public abstract class FieldExpression implements FieldSource {
    @Override
    public TripleKey equalToExpression(LazyValue lazyValue) {
        // A `LazyValue` is passed on as the `LiteralValue` that `equalToValue` takes, so it yields
        // an EQUAL condition.
        return equalToValue(lazyValue);
    }

    @Override
    public TripleKey equalToLong(Long l) {
        // A null `Long` becomes an IS_NULL condition instead of comparing equal to null.
        return equalToOrNull(l);
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public LiteralValue getLiteralValue() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FieldExpression) {
            FieldExpression fieldExpression = (FieldExpression) obj;
            // Equal only when both objects are `FieldExpression` instances whose name, type and
            // alias all match.
            if (ComposerSetters.equalsNullable(getName(), fieldExpression.getName()) && ComposerSetters.equalsNullable(getType(), fieldExpression.getType()) && ComposerSetters.equalsNullable(getAlias(), fieldExpression.getAlias())) {
                return true;
            }
        }
        return false;
    }

    public FieldExpression withAlias(String str) {
        // The result wraps this expression with the same name and the new alias. Since alias takes
        // part in `equals`, it compares unequal to this one unless the aliases match.
        return new AliasedFieldExpression(this, getName(), str);
    }

    public final TripleKey equalToValue(LiteralValue literalValue) {
        return new TripleKey(this, FilterOperator.EQUAL, literalValue);
    }

    @Override
    public int hashCode() {
        // Uses the same three values as `equals`, so equal expressions share a hash code.
        return Arrays.hashCode(new Object[]{getName(), getType(), getAlias()});
    }

    public final TripleKey equalToOrNull(Object obj) {
        if (obj == null) {
            return new TripleKey(this, FilterOperator.IS_NULL, null);
        }
        return new TripleKey(this, FilterOperator.EQUAL, obj);
    }

    public final TripleKey notEqualTo(Number number) {
        // A null number throws NullPointerException here instead of producing a condition.
        number.getClass();
        return new TripleKey(this, FilterOperator.NOT_EQUAL, number);
    }
}
