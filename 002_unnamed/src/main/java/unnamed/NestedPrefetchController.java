/*
 * Folds paging events into a local snapshot. onEvent merges each PrefetchEvent into pendingItems,
 * the leading count startIndex, lastPosition, the load states kept by the MenuPopupBuilder, and
 * resultKey. collectRequests turns that snapshot back into events that can be replayed. Until the
 * first onEvent call sets hasStarted, collectRequests reports nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NestedPrefetchController {

    public final List pendingItems;
    public final Object stateStore;
    public boolean hasStarted;
    public int lastPosition;
    public int startIndex;
    public Object resultKey;

    public NestedPrefetchController() {
        pendingItems = new BackCallbackStack();
        stateStore = new MenuPopupBuilder((byte) 18);
    }

    public NestedPrefetchController(ResultKey pagerKey, List items) {
        resultKey = pagerKey;
        pendingItems = items;
        stateStore = new List[items.size()];
        if (items.isEmpty()) {
            // The fields are assigned before the check, and an empty items list is rejected
            // through ArgumentChecks.
            ArgumentChecks.illegalArgument("NestedPrefetchController shouldn't be created with no states");
        }
    }

    /**
     * Merges an incoming event into the pending pages and the stored load states.
     */
    public void onEvent(PrefetchEvent Event) {
        MenuPopupBuilder states = (MenuPopupBuilder) stateStore;
        BackCallbackStack pendingItems = (BackCallbackStack) this.pendingItems;

        hasStarted = true;

        if (Event instanceof PageEvent) {
            PageEvent pagerEvent = (PageEvent) Event;
            LoadStates loadStates = pagerEvent.states;
            int placeholdersBefore = pagerEvent.placeholdersBefore;
            int lastPosition = pagerEvent.lastPosition;
            List pendingEvents = pagerEvent.pages;
            states.setStates(loadStates);
            resultKey = pagerEvent.resultKey;
            // Ordinal 1 prepends pages and updates only startIndex, ordinal 2 appends and updates
            // only lastPosition, and ordinal 0 replaces everything.
            switch (pagerEvent.type.ordinal()) {
                case 1: {
                    this.startIndex = placeholdersBefore;
                    // Walking backwards while adding at the front keeps page order. For pages [A,
                    // B], addFirst(B) runs first and then addFirst(A), so the stack reads A, B
                    // followed by the older entries.
                    for (int i = pendingEvents.size() - 1; i >= 0; i--) {
                        pendingItems.addFirst(pendingEvents.get(i));
                    }
                    break;
                }
                case 2: {
                    this.lastPosition = lastPosition;
                    pendingItems.addAll(pendingEvents);
                    break;
                }
                case 0: {
                    pendingItems.clear();

                    this.lastPosition = lastPosition;
                    this.startIndex = placeholdersBefore;

                    pendingItems.addAll(pendingEvents);
                    break;
                }
            }
        } else if (Event instanceof PageErrorEvent) {
            states.setLoadState(null, LoadState.DEFAULT);
            throw null;
        } else if (Event instanceof PageStateEvent) {
            PageStateEvent pagerStateEvent = (PageStateEvent) Event;
            states.setStates(pagerStateEvent.states);
            resultKey = pagerStateEvent.resultKey;
        } else if (Event instanceof PageResetEvent) {
            PageResetEvent event = (PageResetEvent) Event;
            // A reset drops all pages and positions and keeps a single PageItem at offset 0 that
            // wraps event.item.
            pendingItems.clear();
            this.lastPosition = 0;
            this.startIndex = 0;
            pendingItems.addLast(new PageItem(0, event.item));
        }
    }

    /**
     * Returns the collected state as events; empty until the first event was received.
     */
    public List collectRequests() {
        BackCallbackStack pendingItems = (BackCallbackStack) this.pendingItems;
        // Before any event has arrived, an empty list is returned.
        if (!hasStarted) {
            return CollectionsKt.emptyList();
        } else {
            ArrayList events = new ArrayList<>();

            LoadStates loadStates = ((MenuPopupBuilder) stateStore).getStates();
            // When pages are held, one refresh event carries all of them with their positions,
            // states and resultKey; otherwise a single state event is returned. Once started, the
            // result therefore always has exactly one element.
            if (!pendingItems.isEmpty()) {
                PageEvent emptyEvent = PageEvent.EMPTY;
                events.add(PageEvents.refresh(
                        CollectionsKt.toList(pendingItems),
                        startIndex,
                        lastPosition,
                        loadStates,
                        (LoadStates) this.resultKey
                ));
                return events;
            }

            events.add(new PageStateEvent(loadStates, (LoadStates) this.resultKey));
            return events;
        }
    }
}
