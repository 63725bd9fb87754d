/*
 * A single Function1 that runs one of two callbacks, chosen by the kind byte each constructor
 * sets. Kind 0 takes a ScopeBuilder and registers one entry covering every item of a list section,
 * plus a trailing default entry when the section asks for it. Kind 1 takes a frame time as a Long
 * and builds an AnimationHandle from the sequence's converter and current value. It advances the
 * handle through doFrame and stores it in the FilterTheme. The generic fields hold different types
 * per kind, so the casts in invoke must match the constructor that was used.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DispatchLambda4 implements Function1 {
    public final Object callback;
    public final Object dispatcher;
    /**
     * Set only by the constructors: 0 by the list-section overload, 1 by the animation overload;
     * invoke treats every non-zero value as the animation case.
     */
    public final byte kind;
    public final Object owner;
    public final float threshold;
    public final Object source;
    public final Object key;
    public final Function1 block;

    public DispatchLambda4(FilterTheme filterTheme, Object obj, TimedSequence timedSequence, AnimationVector animationVector, AnimationState animationState, float f, Function1 function1) {
        this.kind = (byte) 1;
        this.source = filterTheme;
        this.key = obj;
        this.owner = timedSequence;
        this.callback = animationVector;
        this.dispatcher = animationState;
        this.threshold = f;
        this.block = function1;
    }

    public DispatchLambda4(ListSection section, SectionState state, float f, ItemLayout layout, Function3 function3, ItemBinder binder, Function1 function1) {
        this.kind = (byte) 0;
        this.source = section;
        this.key = state;
        this.threshold = f;
        this.owner = layout;
        this.callback = function3;
        this.dispatcher = binder;
        this.block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Object dispatcher = this.dispatcher;
        Object callback = this.callback;
        Object owner = this.owner;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ListSection section = (ListSection) source;
                SectionState state = (SectionState) this.key;
                ItemLayout layout = (ItemLayout) owner;
                Function3 function3 = (Function3) callback;
                ItemBinder binder = (ItemBinder) dispatcher;
                ScopeBuilder scopeBuilder = (ScopeBuilder) obj;
                scopeBuilder.getClass();
                List list = section.items;
                ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 21);
                // This is the entry's item count; an empty section still adds an entry of size
                // zero, and the trailing default entry is still added if showTrailingItem is set.
                int size = list.size();
                IndexedKeyProvider keyProvider = new IndexedKeyProvider(keyFactory, list, (byte) 3);
                ContentTypeProvider contentTypeProvider = new ContentTypeProvider(list, (byte) 0);
                ListItemContent itemContent = new ListItemContent(list, section, state, this.threshold, layout, function3, binder, this.block);
                scopeBuilder.addEntry(size, keyProvider, contentTypeProvider, new Config2(2039820996, true, itemContent));
                if (section.showTrailingItem) {
                    ScopeBuilder.addDefaultEntry(scopeBuilder, FlowFactory.defaultEntry);
                }
                return Unit.INSTANCE;
            }
            default: {
                FilterTheme filterTheme = (FilterTheme) source;
                TimedSequence timedSequence = (TimedSequence) owner;
                AnimationVector animationVector = (AnimationVector) callback;
                AnimationState animationState = (AnimationState) dispatcher;
                long longValue = (Long) obj;
                TypeConverter converter = timedSequence.getTypeConverter();
                Object current = timedSequence.getCurrent();
                CancelCallback cancelCallback = new CancelCallback(animationState, (byte) 1);
                // The handle is created with the same frame time that doFrame receives next,
                // together with the sequence's converter and current value.
                AnimationHandle handle = new AnimationHandle(this.key, converter, animationVector, longValue, current, longValue, cancelCallback);
                SerializationErrors.doFrame(handle, longValue, this.threshold, timedSequence, animationState, this.block);
                // The handle is published through filterTheme.value only after doFrame has
                // returned.
                filterTheme.value = handle;
                return Unit.INSTANCE;
            }
        }
    }
}
