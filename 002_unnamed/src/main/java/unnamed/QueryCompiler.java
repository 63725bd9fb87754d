/*
 * Serves two separate jobs depending on the constructor, reusing the same untyped fields with
 * different meanings. Built from a DatabaseSession, it turns QueryCriteria into SQL. buildSql
 * picks an alias registry, decides whether names need aliases and hands itself to the cached
 * QueryRenderer. The append methods write into one shared SqlWriter and can record bound values in
 * a ValueCollector. Built from a Looper, it is an event queue: postEvent snapshots the listeners
 * into a pending deque, flushPending runs the queued events, and release delivers outstanding
 * payloads. Each role casts fields to its own types, so calling the other role's methods throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class QueryCompiler {
    public final Object owner;
    public Object context;
    public final Object delegate;
    public final Object builder;
    public final Object interceptor;
    public final Object settings;
    public final Object source;
    public boolean released;
    public boolean multiple;

    /**
     * Builds the SQL role, with the writer and optional alias registry that a parent compiler can
     * share.
     */
    public QueryCompiler(DatabaseSession databaseSession, QueryCriteria sqlQueryCriteria, SqlWriter sqlWriter, AliasRegistry aliasRegistry, boolean multiple) {
        this.owner = databaseSession;
        this.source = sqlQueryCriteria;
        this.builder = sqlWriter;
        this.delegate = aliasRegistry;
        // In this role, released keeps the constructor flag. appendSubquery passes it on so nested
        // compilers get the same collector setting.
        this.released = multiple;
        ConnectionConfig config = databaseSession.context;
        QueryRenderer existing = config.renderer;
        // The renderer is created once per ConnectionConfig and stored in config.renderer, so
        // every later compiler on that config reuses it. This includes its dispatchers, codecs and
        // cache, plus the clock, executor and logger taken from the session's ServiceLocator.
        if (existing == null) {
            ServiceLocator services = databaseSession.getStateHolder();
            existing = new QueryRenderer(0);
            MultiFormatDispatcher dispatcher2 = new MultiFormatDispatcher((byte) 0x18);
            existing.primary = dispatcher2;
            dispatcher2 = new MultiFormatDispatcher((byte) 0xC);
            existing.secondary = dispatcher2;
            CompositeHandler composite = new CompositeHandler((byte) 0x1D);
            existing.composite = composite;
            existing.clock = services.clock();
            StatementCache statementCache = new StatementCache();
            existing.cache = statementCache;
            FieldCodec fieldCodec = new FieldCodec((byte) 9);
            existing.fieldCodec = fieldCodec;
            existing.executor = services.executor();
            existing.logger = services.logger();
            ByteCodec byteCodec = new ByteCodec((byte) 0x18);
            existing.byteCodec = byteCodec;
            config.renderer = existing;
        }
        this.settings = existing;
        // Bound values are recorded only when the flag is true. Otherwise interceptor stays null
        // and appendValue writes placeholders without recording anything.
        ValueCollector collector = multiple ? new ValueCollector() : null;
        this.interceptor = collector;
    }

    public QueryCompiler(DatabaseSession session, QueryCriteria criteria) {
        // Convenience form with a fresh SqlWriter, no shared alias registry, and value collection
        // turned on.
        this(session, criteria, new SqlWriter(prepareFieldCodec(session)), null, true);
    }

    private static FieldCodec prepareFieldCodec(DatabaseSession session) {
        ConnectionConfig config = session.context;
        // prepare is called before fieldCodec is read, so the writer gets the codec the config
        // holds after that call.
        config.prepare();
        return config.fieldCodec;
    }

    public QueryCompiler(Looper looper, HandlerFactory factory, EventInvoker invoker) {
        this(new CopyOnWriteArraySet(), looper, factory, invoker, true);
    }

    /**
     * Builds the event role. context is the listener set, delegate the EventInvoker, interceptor
     * the active deque and settings the pending deque. source is the handler wrapper from the
     * factory, and multiple decides whether thread checks apply.
     */
    public QueryCompiler(CopyOnWriteArraySet listenerSet, Looper looper, HandlerFactory factory, EventInvoker invoker, boolean isRoot) {
        this.owner = factory;
        this.context = listenerSet;
        this.delegate = invoker;
        // In this role, builder is only a monitor guarding released for addListener and release.
        this.builder = new Object();
        this.interceptor = new ArrayDeque();
        this.settings = new ArrayDeque();
        EventHandlerCallback handlerCallback = new EventHandlerCallback((byte) 0, this);
        HandlerWrapper wrapper = factory.createHandler(looper, handlerCallback);
        this.source = wrapper;
        this.multiple = isRoot;
    }

    public void addListener(Object listener) {
        // getClass throws NullPointerException for a null listener before the lock is taken.
        listener.getClass();
        // released is read under the same lock release writes it under. A concurrent add is
        // therefore either registered before the flag flips or dropped.
        synchronized (this.builder) {
            if (!this.released) {
                CopyOnWriteArraySet<ListenerRegistration> listeners = (CopyOnWriteArraySet<ListenerRegistration>) this.context;
                ListenerRegistration registration = new ListenerRegistration(listener);
                listeners.add(registration);
            }
        }
    }

    /**
     * Writes an operand where a condition or function uses it; context must already hold the
     * AliasRegistry set by buildSql. Functions render as calls. In aliased mode, an unlabelled
     * kind-4 operand is written by the registry. A non-empty label replaces the operand. Any other
     * kind writes its name, and kind 3 from StringUtils.kindOf is written as a value holder.
     */
    public void appendOperand(Operand operand) {
        SqlWriter writer = (SqlWriter) this.builder;
        String text = operand instanceof LabelProvider ? ((LabelProvider)operand).getLabel() : null;
        if(operand instanceof FunctionExpression) {
            this.appendFunction((FunctionExpression) operand);
        } else if(this.multiple && text == null && operand.getKind() == 4) {
            ((AliasRegistry)this.context).writeOperand(writer, operand);
        } else if(text != null && text.length() != 0) {
          writer.appendText(text, false);
          writer.endStatement();
        } else if(StringUtils.kindOf(operand.getKind()) != 3) {
          writer.appendText(operand.getName(), false);
          writer.endStatement();
        } else {
            writer.appendValueHolder((ValueHolder) operand);
        }
    }

    /**
     * Works like appendOperand but for the select list, and a non-empty label is written after the
     * item instead of replacing it. In aliased mode, a value holder is written with the alias of
     * its entity's name. Outside aliased mode, an operand named count with label total gives count
     * AS total.
     */
    public void appendSelectItem(Operand operand) {
        SqlWriter builder = (SqlWriter)this.builder;
        String label = operand instanceof LabelProvider ? ((LabelProvider)operand).getLabel() : null;
        if(operand instanceof FunctionExpression) {
            this.appendFunction((FunctionExpression)operand);
        } else if(this.multiple) {
            AliasRegistry registry = (AliasRegistry)this.context;
            if(operand instanceof ValueHolder) {
                ValueHolder holder = (ValueHolder)operand;
                registry.getClass();
                // The cast assumes every ValueHolder seen in aliased mode is a FieldValueHolder
                // with an entity.
                builder.appendAliasedValue(registry.aliasFor(((FieldValueHolder)holder).entity.name), holder);
            } else {
                registry.writeOperand(builder, operand);
            }
        } else if(StringUtils.kindOf(operand.getKind()) != 3) {
            builder.appendText(operand.getName(), false);
            builder.endStatement();
        } else {
            builder.appendValueHolder((ValueHolder)operand);
        }

        if(label != null && label.length() > 0) {
            builder.appendKeyword(SqlKeyword.AS);
            builder.appendText(label, false);
            builder.endStatement();
        }

    }

    /**
     * Writes the right-hand value of a comparison. Lazy values, and suppliers of lazy values, are
     * written as operands. NullValue becomes the literal null and functions become calls. A
     * collection becomes a parenthesised list only when the operand kind is 6. Anything else
     * becomes a ? placeholder.
     */
    public void appendValue(Operand operand, Object value) {
        SqlWriter builder = (SqlWriter)this.builder;
        if(value instanceof LazyValue) {
            this.appendOperand((Operand)value);
        } else if(value instanceof ObjectSupplier && ((ObjectSupplier)value).get() instanceof LazyValue) {
            this.appendOperand((Operand)((ObjectSupplier)value).get());
        } else if(value instanceof NullValue) {
            builder.appendText("null", false);
        } else if(value instanceof FunctionExpression) {
            this.appendFunction((FunctionExpression)value);
        } else if(value instanceof Collection && operand.getKind() == 6) {
            builder.openGroup();
            builder.appendIterable(((Collection) value).iterator(), null);
            builder.closeGroup();
        } else {
            // Recording here, in the order the placeholders are written, keeps collected values
            // aligned with the ? marks; for a = 5, a ? is written and the pair (a, 5) is recorded.
            if(this.interceptor != null) {
                ((ValueCollector)this.interceptor).record(operand, value);
            }

            builder.appendText("?", false);
            builder.endStatement();
        }

    }

    /**
     * Writes one join condition. Operator ordinal 0 prefixes AND and 1 prefixes OR; a null or
     * other operator writes no connective. The expression is parenthesised when its right side is
     * itself an expression.
     */
    public void appendCondition(ConditionGroup condition) {
        SqlWriter builder = (SqlWriter)this.builder;
        if(condition.operator != null) {
            switch(condition.operator.ordinal()) {
                case 0:
                    builder.appendKeyword(SqlKeyword.AND);
                    break;
                case 1:
                    builder.appendKeyword(SqlKeyword.OR);
                    break;
            }
        }

        Expression expr = condition.expression;
        // The cast assumes the condition's expression is a BinaryExpression.
        boolean needsGroup = ((BinaryExpression)expr).right instanceof Expression;
        if(needsGroup) {
            builder.openGroup();
        }

        this.appendExpression(expr, 0);
        if(needsGroup) {
            builder.closeGroup();
            builder.endStatement();
        }

    }

    /**
     * Writes a function call. The SQL name comes from the session type registry's converter for
     * the expression's class, falling back to the expression's own default definition.
     */
    public void appendFunction(FunctionExpression expression) {
        SqlWriter builder = (SqlWriter)this.builder;
        DefaultValueExpression typeDef = (DefaultValueExpression)((SqlTypeRegistry)((DatabaseSession)this.owner).context.typeRegistry).converters.get(expression.getClass());
        if(typeDef == null) {
            typeDef = expression.defaultValue;
        }

        builder.appendText(typeDef.sqlName, false);
        // Parentheses are written when there are arguments or when the definition does not allow a
        // bare name. A zero-argument function whose definition allows it is written as just its
        // name.
        if(expression.getArguments().length != 0 || !typeDef.emptyAllowed) {
            builder.openGroup();
            int idx = 0;
            Object[] items = expression.getArguments();
            Object[] arguments = items;
            int count = items.length;

            for(int position = 0; position < count; ++position) {
                Object item = arguments[position];
                // idx and position advance together, so a separator comes before every argument
                // after the first.
                if(idx > 0) {
                    builder.appendSeparator();
                }
                if(item instanceof Operand) {
                    Operand arg = (Operand)item;
                    switch(StringUtils.kindOf(arg.getKind())) {
                        case 3:
                            this.appendSelectItem(arg);
                            break;
                        case 4:
                            this.appendFunction((FunctionExpression)item);
                            break;
                        default:
                            builder.appendText(arg.getName(), false);
                    }
                } else if(item instanceof Class) {
                    builder.appendText("*", false);
                } else {
                    // Because idx equals position, argument is the same object as item and is not
                    // an Operand here. Its type is therefore a NullValue for null and a
                    // ClassOperand of its runtime class otherwise; the string abc, for example, is
                    // bound as a ? with a String operand.
                    Object argument = expression.getArguments()[idx];
                    Operand argumentType = argument instanceof Operand
                        ? (Operand)argument
                        : (argument == null
                            ? new NullValue(expression.type)
                            : new ClassOperand(argument.getClass()));
                    this.appendValue(argumentType, item);
                }

                ++idx;
            }

            builder.closeGroup();
            builder.endStatement();
        }
    }

    /**
     * Writes a condition tree. With an operand on the left, it writes a simple comparison: the
     * left side, the operator, then a right side shaped by its type. With an expression on the
     * left, both sides are written recursively, and nodes below depth 0 are parenthesised. So (a =
     * 1 AND b = 2) OR c = 3 comes out with only the AND pair grouped.
     */
    public void appendExpression(Expression expression, int depth) {
        SqlWriter builder = (SqlWriter)this.builder;
        Expression subExpr;
        if(((BinaryExpression)expression).left instanceof Operand) {
            BinaryExpression expr = (BinaryExpression)expression;
            FilterOperator operator = expr.operator;
            Operand left = (Operand)expr.left;
            this.appendOperand(left);
            Object right = expr.right;
            this.appendOperator(operator);
            int idx;
            Object value;
            Object lowerBound;
            Iterator iterator;
            // IN and NOT IN with a collection produce a comma-separated list in parentheses, with
            // each element bound through appendValue.
            if(right instanceof Collection && (operator == FilterOperator.IN || operator == FilterOperator.NOT_IN)) {
                Collection values = (Collection)right;
                builder.openGroup();
                idx = 0;
                iterator = values.iterator();

                while(iterator.hasNext()) {
                    value = iterator.next();
                    // perform seperator
                    if(idx > 0) {
                        builder.appendSeparator();
                    }
                    // write item
                    this.appendValue(left, value);
                    ++idx;
                }

                builder.closeGroup();
            } else if(right instanceof Object[]) {
                Object[] valueArray = (Object[])right;
                // BETWEEN uses the first two array elements as bounds joined by AND. The array
                // must hold at least two, and any further elements are ignored.
                if(operator == FilterOperator.BETWEEN) {
                    lowerBound = valueArray[0];
                    value = valueArray[1];
                    this.appendValue(left, lowerBound);
                    builder.appendKeyword(SqlKeyword.AND);
                    this.appendValue(left, value);
                } else {
                    // For other operators, every array element is appended in turn with no
                    // separator between them.
                    int count = valueArray.length;
                    for(idx = 0; idx < count; ++idx) {
                        this.appendValue(left, valueArray[idx]);
                    }
                }
            } else {
                // A subquery is wrapped in parentheses and ends the comparison early.
                if(right instanceof SubqueryExpression) {
                    SubqueryExpression subquery = (SubqueryExpression)right;
                    builder.openGroup();
                    this.appendSubquery(subquery);
                    builder.closeGroup();
                    builder.endStatement();
                    return;
                }
                if(right instanceof Expression) {
                    this.appendExpression((Expression)right, depth + 1);
                } else if(right != null) {
                    this.appendValue(left, right);
                }
            }
        } else if(((BinaryExpression)expression).left instanceof Expression) {
            subExpr = expression;
            // nested expressions below the top level are wrapped in a group
            if(depth > 0) {
                builder.openGroup();
            }
            appendExpression((Expression)((BinaryExpression)subExpr).left, depth + 1);
            appendOperator(((BinaryExpression)subExpr).operator);
            if(((BinaryExpression)subExpr).right instanceof Expression) {
                appendExpression((Expression)((BinaryExpression)subExpr).right, depth + 1);
            } else {
                // A compound node whose right side is not an expression goes to
                // Failures.unexpectedState, and nothing more is written for it.
                Failures.unexpectedState();
                return;
            }
            if(depth > 0) {
                builder.closeGroup();
                builder.endStatement();
            }
        } else {
            // A left side that is neither an operand nor an expression is reported through
            // Checks.fail, with the offending object in the message.
            Checks.fail(StringFormatter.format(((BinaryExpression)expression).left, "unknown start expression type "));
        }
    }

    /**
     * Maps the operator's ordinal to SQL text, so the cases must follow FilterOperator's
     * declaration order. An ordinal outside 0 to 15 writes nothing.
     */
    public void appendOperator(FilterOperator operator) {
        SqlWriter builder = (SqlWriter)this.builder;
        switch(operator.ordinal()) {
            case 0:
                builder.appendKeyword(SqlKeyword.AND);
                break;
            case 1:
                builder.appendKeyword(SqlKeyword.OR);
                break;
            case 2:
                builder.appendKeyword(SqlKeyword.NOT);
                break;
            case 3:
                builder.appendText("=", true);
                break;
            case 4:
                builder.appendText("!=", true);
                break;
            case 5:
                builder.appendText("<", true);
                break;
            case 6:
                builder.appendText("<=", true);
                break;
            case 7:
                builder.appendText(">", true);
                break;
            case 8:
                builder.appendText(">=", true);
                break;
            case 9:
                builder.appendKeyword(SqlKeyword.IN);
                break;
            case 10:
                builder.appendKeyword(SqlKeyword.NOT, SqlKeyword.IN);
                break;
            case 11:
                builder.appendKeyword(SqlKeyword.LIKE);
                break;
            case 12:
                builder.appendKeyword(SqlKeyword.NOT, SqlKeyword.LIKE);
                break;
            case 13:
                builder.appendKeyword(SqlKeyword.BETWEEN);
                break;
            case 14:
                builder.appendKeyword(SqlKeyword.IS, SqlKeyword.NULL);
                break;
            case 15:
                builder.appendKeyword(SqlKeyword.IS, SqlKeyword.NOT, SqlKeyword.NULL); //IS NOT NULL
                break;
        }

    }

    /**
     * The nested compiler shares this writer and alias registry, so its SQL lands in the same
     * buffer and reuses the outer aliases. The string its buildSql returns is not needed.
     */
    public void appendSubquery(SubqueryExpression subquery) {
        QueryCriteria criteria = subquery.getCriteria();
        QueryCompiler compiler = new QueryCompiler((DatabaseSession)this.owner, criteria, (SqlWriter)this.builder, (AliasRegistry)this.context, this.released);
        compiler.buildSql();
        // Both compilers were built with the same flag, so the nested collector exists whenever
        // this one does. Its values are appended after those already recorded, following
        // placeholder order.
        if(this.interceptor != null) {
            ValueCollector collector = (ValueCollector)this.interceptor;
            ValueCollector subSet = (ValueCollector)compiler.interceptor;
            collector.values.addAll(subSet.values);
            collector.names.addAll(subSet.names);
        }
    }

    /**
     * Writes the resolved classes through appendCollection with a tagged delegate. Then it writes
     * one INNER JOIN table ON clause per entry of selectFields, with each entry's children written
     * as conditions.
     */
    public void appendJoins() {
        QueryCriteria criteria = (QueryCriteria)this.source;
        Set resolvedClasses = criteria.getResolvedClasses();
        SqlWriter builder = (SqlWriter)this.builder;
        builder.appendCollection(resolvedClasses, new TaggedDelegate((byte)18, this));
        if(criteria.selectFields != null && !criteria.selectFields.isEmpty()) {
            Iterator joins = criteria.selectFields.iterator();

            while(joins.hasNext()) {
                NodeKey node = (NodeKey)joins.next();
                String table = node.name;
                builder.appendKeyword(SqlKeyword.INNER, SqlKeyword.JOIN);
                if(table != null) {
                    if(this.multiple) {
                        AliasRegistry registry = (AliasRegistry)this.context;
                        registry.getClass();
                        // Quotes are stripped so that a quoted and an unquoted table name share
                        // one alias key; "users" and users both map to users.
                        String clean = table.replaceAll("\"", "");
                        // A table already joined loses its stored alias entry, so aliasFor is
                        // asked again for this repeated join.
                        if(registry.usedNames.contains(clean)) {
                            registry.aliases.remove(clean);
                        }

                        registry = (AliasRegistry)this.context;
                        registry.getClass();
                        clean = table.replaceAll("\"", "");
                        String alias = registry.aliasFor(clean);
                        builder.appendRaw(table);
                        builder.appendText(alias, true);
                        // Recording the name lets a later join of the same table detect the
                        // repeat.
                        registry.usedNames.add(clean);
                    } else {
                        builder.appendRaw(table);
                    }
                }

                builder.appendKeyword(SqlKeyword.ON);
                Iterator conditions = node.children.iterator();

                while(conditions.hasNext()) {
                    JoinCondition condition = (JoinCondition)conditions.next();
                    this.appendCondition(condition);
                }
            }
        }

    }

    /**
     * Must run on the handler's looper thread. Moves all pending events to the active deque and
     * runs them in order.
     */
    public void flushPending() {
        HandlerWrapper handler = (HandlerWrapper)this.source;
        ArrayDeque queue = (ArrayDeque)this.interceptor;
        this.assertOnLooper();
        ArrayDeque pendingEvents = (ArrayDeque)this.settings;
        if(!pendingEvents.isEmpty()) {
            Handler nativeHandler = handler.handler;
            Handler nodeHandler = handler.handler;
            // A what-1 message is obtained and sent only when none is already queued.
            if(!nativeHandler.hasMessages(1)) {
                MessageHolder wrapper = HandlerWrapper.obtain();
                Message message = nodeHandler.obtainMessage(1);
                wrapper.message = message;
                message.getClass();
                nodeHandler.sendMessageAtFrontOfQueue(message);
                wrapper.send();
            }

            // Draining happens only if the active deque was empty. A flush made while an event
            // runs finds it non-empty, so the new events join the tail and the outer loop runs
            // them in order.
            boolean wasEmpty = queue.isEmpty();
            queue.addAll(pendingEvents);
            pendingEvents.clear();
            if(wasEmpty) {
                while(!queue.isEmpty()) {
                    // The event stays at the head while it runs, which marks the deque as busy for
                    // nested flushes; it is removed only after run returns.
                    Runnable runnable = (Runnable)queue.peekFirst();
                    runnable.run();
                    queue.removeFirst();
                }
            }
        }

    }

    /**
     * Queues an event for the listeners registered at this moment; later listener changes do not
     * affect it. It is not delivered until flushPending, and it must be called on the looper
     * thread.
     */
    public void postEvent(int eventId, EventPayload payload) {
        assertOnLooper();
        CopyOnWriteArraySet dispatcher;
        dispatcher = ((CopyOnWriteArraySet)this.context);
        dispatcher = new CopyOnWriteArraySet(dispatcher);
        ArrayDeque queue = (ArrayDeque)this.settings;
        PendingEvent event = new PendingEvent(dispatcher, eventId, payload, (byte)4);
        queue.add(event);
    }

    /**
     * Sets released under the lock so that addListener stops registering. Then it marks each
     * registration released and delivers any still-pending payload value once through the
     * EventInvoker. Finally it clears the set.
     */
    public void release() {
        assertOnLooper();
        synchronized (this.builder) {
            this.released = true;
        }

        Iterator iterator = ((CopyOnWriteArraySet<ListenerRegistration>) this.context).iterator();

        while(iterator.hasNext()) {
            ListenerRegistration listener = (ListenerRegistration)iterator.next();
            listener.released = true;
            if(listener.pending) {
                listener.pending = false;
                ((EventInvoker)this.delegate).dispatch(listener.listener, listener.payload.getValue());
            }
        }

        ((CopyOnWriteArraySet) this.context).clear();
    }

    /**
     * Posts one event and flushes straight away.
     */
    public void postAndFlush(int eventId, EventPayload payload) {
        this.postEvent(eventId, payload);
        this.flushPending();
    }

    /**
     * Uses the given alias registry, or a new one if none was given. Aliasing turns on when more
     * than one class is resolved or any join entry exists; a single class with no joins renders
     * plain names. Returns the whole writer buffer, which for a shared writer includes text
     * written before this call.
     */
    public String buildSql() {
        QueryCriteria criteria = (QueryCriteria)this.source;
        Object aliases = (AliasRegistry)this.delegate;
        if(aliases == null) {
            aliases = new AliasRegistry();
        }

        this.context = aliases;
        Set resolvedClasses = criteria.getResolvedClasses();
        Set selectFields = criteria.selectFields;
        boolean multi = resolvedClasses.size() > 1 || selectFields != null && selectFields.size() > 0;
        this.multiple = multi;
        ((QueryRenderer)this.settings).render(this, criteria);
        return ((StringBuilder)((SqlWriter)this.builder).buffer).toString();
    }

    public void assertOnLooper() {
        // Only instances built with multiple set to true check the thread; all others return here.
        if(!this.multiple) {
            return;
        }
        // Compares the calling thread with the thread of the handler's looper and passes the
        // result to ArrangementValues.check.
        boolean result = Thread.currentThread() == ((HandlerWrapper)this.source).handler.getLooper().getThread();
        ArrangementValues.check(result);
    }
}
