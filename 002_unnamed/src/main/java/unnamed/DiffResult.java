/*
 * Turns a list of matching runs ("snakes") between an old list and a new list into per-item
 * statuses, and then into insert, remove, move and change calls. The constructor pads the snake
 * list with sentinels at both ends, marks every item that lies on a snake, and then scans the gaps
 * between snakes to pair leftover old items with leftover new items as moves. dispatchUpdatesTo
 * walks the snakes from last to first and emits removals and insertions for each gap. For a move,
 * one side waits in a queue until its partner is reached, and findAndRemoveSnake resolves those
 * queued entries.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiffResult {
    public final DiffUtilCallback callback;
    public final boolean detectMoves;
    public final int[] newItemStatuses;
    public final int newListSize;
    public final int[] oldItemStatuses;
    public final int oldListSize;
    public final ArrayList snakes;

    // Each status holds the matching position shifted left by 4 and a flag in the low bits:
    // 1 unchanged, 2 changed, 4 moved and changed, 8 moved.
    public DiffResult(DiffUtilCallback callback, ArrayList snakes, int[] oldItemStatuses, int[] newItemStatuses) {
        this.snakes = snakes;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        // Whatever the passed arrays held before is discarded; 0 marks an item that is not yet
        // matched.
        for (int i = 0; i < oldItemStatuses.length; i++) {
            oldItemStatuses[i] = 0;
        }
        for (int i = 0; i < newItemStatuses.length; i++) {
            newItemStatuses[i] = 0;
        }
        this.callback = callback;
        int oldListSize = callback.getOldListSize();
        this.oldListSize = oldListSize;
        int newListSize = callback.getNewListSize();
        this.newListSize = newListSize;
        this.detectMoves = true;
        // A zero-size snake at (0,0) is inserted unless the first snake already starts there, and
        // another is appended at (oldListSize, newListSize). This puts every gap, the leading and
        // trailing ones included, between two snakes. The caller's list is modified in place.
        Snake first = snakes.isEmpty() ? null : (Snake) snakes.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            snakes.add(0, new Snake(0, 0, 0));
        }
        snakes.add(new Snake(oldListSize, newListSize, 0));
        Iterator it = snakes.iterator();
        while (it.hasNext()) {
            Snake snake = (Snake) it.next();
            // Each step along a snake pairs old x+offset with new y+offset. For example, a snake
            // with x=2, y=5 and size 2 pairs old 2 with new 5 and old 3 with new 6, storing 5<<4|1
            // = 81 for old 2 when the contents match.
            for (int offset = 0; offset < snake.size; offset++) {
                int oldPos = snake.x + offset;
                int newPos = snake.y + offset;
                boolean areContentsTheSame = this.callback.areContentsTheSame(oldPos, newPos);
                int[] oldStatuses = this.oldItemStatuses;
                int flag = areContentsTheSame ? 1 : 2;
                oldStatuses[oldPos] = (newPos << 4) | flag;
                this.newItemStatuses[newPos] = (oldPos << 4) | flag;
            }
        }
        // detectMoves is set to true above, so this scan always runs.
        if (this.detectMoves) {
            // Look for moved items among the positions that lie between snakes.
            Iterator snakeIterator = this.snakes.iterator();
            int oldPos = 0;
            while (snakeIterator.hasNext()) {
                Snake snake = (Snake) snakeIterator.next();
                int snakeX;
                while (true) {
                    snakeX = snake.x;
                    // oldPos walks the old items that come before this snake's start; once they
                    // are done it jumps to the snake's end, x + size.
                    if (oldPos >= snakeX) {
                        break;
                    }
                    // For each unmatched old item, the gaps of all snakes are searched from the
                    // start of the new list, and the first unmatched new item that areItemsTheSame
                    // accepts is taken. The flag is 8 when the contents also match and 4 when they
                    // do not.
                    if (this.oldItemStatuses[oldPos] == 0) {
                        int size = this.snakes.size();
                        int newPos = 0;
                        int snakeIndex = 0;
                        boolean found = false;
                        while (true) {
                            if (snakeIndex >= size) {
                                break;
                            }
                            Snake candidate = (Snake) this.snakes.get(snakeIndex);
                            while (newPos < candidate.y) {
                                if (this.newItemStatuses[newPos] == 0 && this.callback.areItemsTheSame(oldPos, newPos)) {
                                    boolean contentsSame = this.callback.areContentsTheSame(oldPos, newPos);
                                    int flag = contentsSame ? 8 : 4;
                                    this.oldItemStatuses[oldPos] = (newPos << 4) | flag;
                                    this.newItemStatuses[newPos] = flag | (oldPos << 4);
                                    found = true;
                                    break;
                                }
                                newPos++;
                            }
                            if (found) {
                                break;
                            } else {
                                // Skip the candidate snake's own diagonal; the next gap begins at
                                // y + size.
                                newPos = candidate.size + candidate.y;
                                snakeIndex++;
                            }
                        }
                    }
                    oldPos++;
                }
                oldPos = snake.size + snakeX;
            }
        }
    }

    /**
     * Removes the first queued update with the given position and kind, then shifts currentPos of
     * every entry after it by -1 for a removal or +1 for an insertion. If nothing matches, the
     * search has already used up the iterator, so nothing is shifted and null is returned.
     */
    public static PostponedUpdate findAndRemoveSnake(ArrayDeque postponedUpdates, int pos, boolean removal) {
        PostponedUpdate postponedUpdate;
        Iterator it = postponedUpdates.iterator();
        while (true) {
            if (!it.hasNext()) {
                postponedUpdate = null;
                break;
            }
            postponedUpdate = (PostponedUpdate) it.next();
            if (postponedUpdate.posInOwnerList == pos && postponedUpdate.removal == removal) {
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PostponedUpdate following = (PostponedUpdate) it.next();
            if (removal) {
                following.currentPos--;
            } else {
                following.currentPos++;
            }
        }
        return postponedUpdate;
    }

    /**
     * A callback that is not already a BatchingListUpdateCallback gets wrapped in one, and
     * dispatchLastEvent is called once after all snakes have been handled.
     */
    public final void dispatchUpdatesTo(SettingsProvider2 updateCallback) {
        BatchingListUpdateCallback batchingListUpdateCallback;
        if (updateCallback instanceof BatchingListUpdateCallback) {
            batchingListUpdateCallback = (BatchingListUpdateCallback) updateCallback;
        } else {
            batchingListUpdateCallback = new BatchingListUpdateCallback(updateCallback);
        }
        // currentListSize tracks the list size as events are applied. Queued entries store
        // positions counted from the end of the list, so they stay valid while earlier positions
        // shift.
        int currentListSize = this.oldListSize;
        ArrayDeque postponedUpdates = new ArrayDeque();
        int newPos = this.newListSize;
        int oldPos = currentListSize;
        // Snakes are handled from last to first, so every removal or insertion happens after the
        // positions still to be processed, and those earlier indices do not change.
        for (int index = this.snakes.size() - 1; index >= 0; index--) {
            Snake snake = (Snake) this.snakes.get(index);
            int startX = snake.x;
            int size = snake.size;
            int endX = startX + size;
            int startY = snake.y;
            int endY = startY + size;
            while (true) {
                if (oldPos <= endX) {
                    break;
                }
                oldPos--;
                int status = this.oldItemStatuses[oldPos];
                // status & 12 picks out the move flags 4 and 8; an old item without either flag is
                // removed.
                int moveFlags = status & 12;
                if (moveFlags != 0) {
                    int matchedNewPos = status >> 4;
                    PostponedUpdate postponedUpdate = findAndRemoveSnake(postponedUpdates, matchedNewPos, false);
                    if (postponedUpdate != null) {
                        // The position stored from the end is turned back into an index: with
                        // currentListSize 10 and currentPos 3, the target is 10 - 3 - 1 = 6.
                        int updatedPos = (currentListSize - postponedUpdate.currentPos) - 1;
                        batchingListUpdateCallback.onMoved(oldPos, updatedPos);
                        if ((status & 4) != 0) {
                            batchingListUpdateCallback.onChanged(updatedPos, 1, this.callback.getChangePayload(oldPos, matchedNewPos));
                        }
                    } else {
                        // The insertion that pairs with this item has not been reached yet, so the
                        // removal is queued with its position counted from the end.
                        postponedUpdates.add(new PostponedUpdate(oldPos, (currentListSize - oldPos) - 1, true));
                    }
                } else {
                    batchingListUpdateCallback.onRemoved(oldPos, 1);
                    currentListSize--;
                }
            }
            while (newPos > endY) {
                newPos--;
                int status = this.newItemStatuses[newPos];
                int moveFlags = status & 12;
                if (moveFlags != 0) {
                    int matchedOldPos = status >> 4;
                    PostponedUpdate postponedUpdate = findAndRemoveSnake(postponedUpdates, matchedOldPos, true);
                    if (postponedUpdate == null) {
                        // The removal that pairs with this item has not been reached yet, so the
                        // insertion is queued with currentListSize - oldPos as its position from
                        // the end.
                        postponedUpdates.add(new PostponedUpdate(newPos, currentListSize - oldPos, false));
                    } else {
                        // The removal is already queued, so it is reported as a move to oldPos,
                        // followed by a change when flag 4 says the contents differ.
                        batchingListUpdateCallback.onMoved((currentListSize - postponedUpdate.currentPos) - 1, oldPos);
                        if ((status & 4) != 0) {
                            batchingListUpdateCallback.onChanged(oldPos, 1, this.callback.getChangePayload(matchedOldPos, newPos));
                        }
                    }
                } else {
                    batchingListUpdateCallback.onInserted(oldPos, 1);
                    currentListSize++;
                }
            }
            int snakeOldPos = snake.x;
            int snakeNewPos = snake.y;
            for (int offset = 0; offset < snake.size; offset++) {
                // Inside a snake, only flag 2 (matched but changed) produces a change event; & 15
                // masks all four flag bits.
                if ((this.oldItemStatuses[snakeOldPos] & 15) == 2) {
                    batchingListUpdateCallback.onChanged(snakeOldPos, 1, this.callback.getChangePayload(snakeOldPos, snakeNewPos));
                }
                snakeOldPos++;
                snakeNewPos++;
            }
            // The gaps of the next, earlier snake end where this snake starts.
            oldPos = snake.x;
            newPos = snake.y;
        }
        batchingListUpdateCallback.dispatchLastEvent();
    }
}
