/*
 * Builds up one query from a type, a selection, values to assign, selected paths, ordered
 * conditions, ordering expressions, a limit and entity types. Most collections are created only
 * when first used. Entity classes are turned into entity types through the parent catalog. get
 * passes the whole object to the QueryExecutor given at construction, and the object also serves
 * as an expression of kind 7 that names itself as its query. equals and hashCode cover the type,
 * the distinct flag, the collections and the limit, but not the entity-type sets, the catalog, the
 * executor or dirty.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QueryCriteria implements ObjectSupplier, LabelProvider, Orderable, Expression, QueryWrapper {
    public boolean distinct;
    public final int type;
    public final EntityCatalog parent;
    public Set selection = null;
    public LinkedHashMap valueMap = null;
    public LinkedHashSet selectFields = null;
    public final LinkedHashSet conditions;
    public LinkedHashSet orderFields = null;
    public Integer limit = null;
    public QueryExecutor valueSource;
    public LinkedHashSet requestedClasses;
    public LinkedHashSet resolvedClasses;
    /**
     * Set to 1 once putValue stores a value.
     */
    public int dirty = 0;

    public QueryCriteria(int type, EntityCatalog parent, QueryExecutor valueSource) {
        // A type of 0 is rejected: throw null raises a NullPointerException.
        if (type == 0) {
            throw null;
        }
        this.type = type;
        this.parent = parent;
        this.valueSource = valueSource;
        // conditions is the one collection created up front, since addCondition reads its size on
        // every call.
        this.conditions = new LinkedHashSet();
    }

    public final Orderable addOrders(Expression... expressions) {
        // Created on first use; it keeps insertion order and skips an expression equal to one
        // already added.
        LinkedHashSet linkedHashSet = this.orderFields;
        if (linkedHashSet == null) {
            linkedHashSet = new LinkedHashSet();
            this.orderFields = linkedHashSet;
        }
        linkedHashSet.addAll(Arrays.asList(expressions));
        return this;
    }

    public final void bindTypes(Class... entityTypes) {
        // Replaces any earlier requested set, while resolvedClasses keeps the types from earlier
        // calls and adds the new ones.
        requestedClasses = new LinkedHashSet();
        for (Class c : entityTypes) {
            EntityType entityType = ((EntityCatalogImpl) parent).typeOf(c);
            requestedClasses.add(entityType);
        }
        if (resolvedClasses == null) {
            resolvedClasses = new LinkedHashSet();
        }
        resolvedClasses.addAll(requestedClasses);
    }

    /**
     * Adds a condition, joined with AND when other conditions are already present.
     */
    public final QueryResultFetcher addCondition(Condition filter) {
        // The fetcher also gets the conditions set itself, along with the joiner chosen from the
        // count before adding.
        QueryResultFetcher fetcher = new QueryResultFetcher(this,
            conditions, filter, conditions.size() > 0 ? LogicalOperator.AND : null);
        conditions.add(fetcher);
        return fetcher;
    }

    public final void putValue(Expression key, Object obj) {
        key.getClass();
        LinkedHashMap linkedHashMap = this.valueMap;
        if (linkedHashMap == null) {
            linkedHashMap = new LinkedHashMap();
            this.valueMap = linkedHashMap;
        }
        // Putting a key again replaces its value but keeps the key's first position in the map.
        linkedHashMap.put(key, obj);
        dirty = 1;
    }

    public final NodeKey createPath(Class<?> cls) {
        // The path is named after the entity type's name from the catalog, not the Java class
        // name.
        String name = ((EntityTypeImpl) ((EntityCatalogImpl) this.parent).typeOf(cls)).name;
        NodeKey path = new NodeKey(this, name);
        LinkedHashSet linkedHashSet = this.selectFields;
        if (linkedHashSet == null) {
            linkedHashSet = new LinkedHashSet();
            this.selectFields = linkedHashSet;
        }
        linkedHashSet.add(path);
        return path;
    }

    /**
     * Collects the entity types referenced by the selected or assigned expressions.
     */
    public final Set getResolvedClasses() {
        // Computed only while resolvedClasses is null, so after bindTypes or a first call this
        // returns the stored set unchanged, even if the selection or the values change later.
        if (this.resolvedClasses == null) {
            this.requestedClasses = new LinkedHashSet();
            // Kind 0 scans the selection, kinds 1 to 3 scan the keys stored through putValue, and
            // any other kind adds nothing.
            int kind = StringUtils.ordinalOf(type);
            Set source;
            if (kind != 0) {
                source = kind != 1 && kind != 2 && kind != 3 ? Collections.EMPTY_SET : valueMap.keySet();
            } else {
                source = this.selection;
            }
            for (Object element : source) {
                Expression expression = (Expression) element;
                // An aliased expression is unwrapped one level, so its inner attribute or function
                // call is what gets checked.
                if (expression instanceof AliasedExpression) {
                    expression = ((AliasedExpression) expression).expression;
                }
                if (expression instanceof Attribute) {
                    EntityTypeImpl owner = ((AttributeImpl) (Attribute) expression).declaringType;
                    this.requestedClasses.add(owner);
                } else if (expression instanceof FunctionCall) {
                    // Function arguments add the declaring type of an attribute or a class
                    // resolved through the catalog; other arguments add nothing.
                    for (Object obj : ((FunctionCall) expression).arguments()) {
                        EntityType entityType;
                        if (obj instanceof Attribute) {
                            entityType = ((AttributeImpl) (Attribute) obj).declaringType;
                            this.requestedClasses.add(entityType);
                        } else if (obj instanceof Class) {
                            entityType = ((EntityCatalogImpl) this.parent).typeOf((Class) obj);
                        } else {
                            entityType = null;
                        }
                        if (entityType != null) {
                            this.requestedClasses.add(entityType);
                        }
                    }
                }
            }
            if (this.resolvedClasses == null) {
                this.resolvedClasses = new LinkedHashSet();
            }
            if (!this.requestedClasses.isEmpty()) {
                this.resolvedClasses.addAll(this.requestedClasses);
            }
        }
        return this.resolvedClasses;
    }

    @Override
	public final int getKind() {
		return 7;
	}

	@Override
	public final String getAlias() {
		return null;
	}

	@Override
	public final Expression getInnerExpression() {
		return null;
	}

	@Override
	public final Class getValueType() {
		return QueryCriteria.class;
	}

	/**
	 * Nothing is cached here: each call passes this object to the executor again.
	 */
	@Override
	public final Object get() {
		return this.valueSource.execute(this);
	}

	@Override
	public final String getName() {
		return "";
	}

	@Override
	public final QueryCriteria getQuery() {
		return this;
	}

	@Override
    public final int hashCode() {
        // Hashes the same fields equals compares, so equal criteria hash alike; the fixed null
        // slots add the same amount to every hash.
        return Arrays.hashCode(new Object[]{StringUtils.nameOf(type), Boolean.valueOf(distinct), selection, valueMap, selectFields, conditions, orderFields,
            null, null, limit, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryCriteria)) {
            return false;
        }
        QueryCriteria criteria = (QueryCriteria) obj;
        // Compares the type, the distinct flag, each collection and the limit pairwise; the checks
        // between two literal nulls involve no field.
        return type == criteria.type && distinct == criteria.distinct && ComposerSetters.equalsNullable(selection, criteria.selection) && 
        ComposerSetters.equalsNullable(valueMap, criteria.valueMap) && ComposerSetters.equalsNullable(selectFields, criteria.selectFields) &&
        ComposerSetters.equalsNullable(conditions, criteria.conditions) && ComposerSetters.equalsNullable(orderFields, criteria.orderFields)
        && ComposerSetters.equalsNullable(null, null) && ComposerSetters.equalsNullable(null, null) && ComposerSetters.equalsNullable(null, null)
        && ComposerSetters.equalsNullable(null, null) && ComposerSetters.equalsNullable(limit, criteria.limit) && ComposerSetters.equalsNullable(null, null);
    }
}
