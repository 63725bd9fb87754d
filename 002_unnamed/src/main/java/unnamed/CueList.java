/*
 * Keeps cues sorted by start time and answers timeline questions about them: which cue set shows
 * at a given time, and the nearest earlier or later time at which the shown cues change.
 * findCueIndex counts the cues that start at or before a time, and getCuesAt and removeCuesBefore
 * build on that count. An end time of Long.MIN_VALUE + 1 marks a cue with no end, which stays
 * shown until the next cue starts.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CueList implements CueTimeline2 {
    /**
     * Cue2 entries in ascending startTime order. Cues with equal start times keep insertion order,
     * because addCue inserts after the last cue that does not start later.
     */
    public final ArrayList entries;

    public CueList() {
        this.entries = new ArrayList();
    }

    public CueList(JSONArray cuesArray) {
        ArrayList arrayList = new ArrayList();
        if (cuesArray != null) {
            for (int i = 0; i < cuesArray.length(); ++i) {
                JSONObject jsonObject = cuesArray.optJSONObject(i);
                if (jsonObject == null) continue;
                // Items that are not objects are skipped. Entries keep the JSON order, and this
                // constructor does not sort them.
                arrayList.add(new JsonCue(jsonObject));
            }
        }
        this.entries = arrayList;
    }

    @Override
    public boolean addCue(Cue2 cue, long replayProgressUs) {
        long startTime = cue.startTime;
        ArrangementValues.checkArgument(startTime != -9223372036854775807L);
        boolean active;
        // active means the cue covers replayProgressUs: it has started and has not yet ended.
        if (startTime <= replayProgressUs) {
            long endTime = cue.endTime;
            active = endTime == -9223372036854775807L || replayProgressUs < endTime;
        } else {
            active = false;
        }
        ArrayList arrayList = this.entries;
        // Scanning from the end finds the insertion point, which is the last slot when cues arrive
        // in order. If a later-starting cue that the scan passes has already started by
        // replayProgressUs, that cue is shown instead, so the new cue is reported inactive.
        // Example: with starts 0 and 500, adding start 300 at progress 600 clears active at 500
        // and inserts at position 1.
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            if (startTime >= ((Cue2) arrayList.get(i)).startTime) {
                arrayList.add(i + 1, cue);
                return active;
            }
            if (((Cue2) arrayList.get(i)).startTime <= replayProgressUs) {
                active = false;
            }
        }
        arrayList.add(0, cue);
        return active;
    }

    @Override
    public ImmutableList getCuesAt(long timeUs) {
        int index = this.findCueIndex(timeUs);
        if (index == 0) {
            // reading the field only forces ImmutableList to be initialized
            EmptyCueSetHolder emptyCueSetHolder = ImmutableList.EMPTY_ITR;
            return CueSets.EMPTY;
        }
        // The latest cue that has started is the one shown. If it has ended, nothing shows, even
        // when an earlier cue has no end.
        Cue2 cue = (Cue2) this.entries.get(index - 1);
        long endTime = cue.endTime;
        if (endTime != -9223372036854775807L && timeUs >= endTime) {
            EmptyCueSetHolder emptyCueSetHolder = ImmutableList.EMPTY_ITR;
            return CueSets.EMPTY;
        }
        return cue.cues;
    }

    @Override
    public long getPrecedingCueTime(long timeUs) {
        ArrayList arrayList = this.entries;
        if (!arrayList.isEmpty() && timeUs >= ((Cue2) arrayList.get(0)).startTime) {
            for (int i = 1; i < arrayList.size(); ++i) {
                long startTime = ((Cue2) arrayList.get(i)).startTime;
                if (timeUs == startTime) {
                    return startTime;
                }
                if (timeUs < startTime) {
                    Cue2 previous = (Cue2) arrayList.get(i - 1);
                    long endTime = previous.endTime;
                    if (endTime != -9223372036854775807L && endTime <= timeUs) {
                        return endTime;
                    }
                    return previous.startTime;
                }
            }
            // Reached when timeUs is at or after the last cue's start.
            Cue2 last = (Cue2) UiUtils.lastElement(arrayList);
            long endTime = last.endTime;
            if (endTime != -9223372036854775807L && timeUs >= endTime) {
                return endTime;
            }
            return last.startTime;
        }
        return -9223372036854775807L;
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    public long getNextCueTime(long timeUs) {
        ArrayList arrayList = this.entries;
        if (!arrayList.isEmpty()) {
            if (timeUs < ((Cue2) arrayList.get(0)).startTime) {
                return ((Cue2) arrayList.get(0)).startTime;
            }
            for (int i = 1; i < arrayList.size(); ++i) {
                long startTime = ((Cue2) arrayList.get(i)).startTime;
                if (timeUs < startTime) {
                    long endTime = ((Cue2) arrayList.get(i - 1)).endTime;
                    // The previous cue's end counts only if it falls strictly between timeUs and
                    // the next start. Example: with a cue spanning 0 to 100 and a next start of
                    // 200, timeUs 50 gives 100 and timeUs 150 gives 200.
                    if (endTime != -9223372036854775807L && endTime > timeUs && endTime < startTime) {
                        return endTime;
                    }
                    return startTime;
                }
            }
            long endTime = ((Cue2) UiUtils.lastElement(arrayList)).endTime;
            if (endTime != -9223372036854775807L && timeUs < endTime) {
                return endTime;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public void removeCuesBefore(long timeUs) {
        int index = this.findCueIndex(timeUs);
        if (index == 0) {
            return;
        }
        ArrayList arrayList = this.entries;
        long endTime = ((Cue2) arrayList.get(index - 1)).endTime;
        arrayList.subList(0, endTime == -9223372036854775807L || endTime >= timeUs ? index - 1 : index).clear();
    }

    /**
     * Linear scan that returns the number of leading cues whose start is at or before timeUs. The
     * result equals size when every cue has started.
     */
    public int findCueIndex(long timeUs) {
        int index = 0;
        while (true) {
            ArrayList arrayList = this.entries;
            if (index >= arrayList.size()) {
                return arrayList.size();
            }
            if (timeUs < ((Cue2) arrayList.get(index)).startTime) {
                return index;
            }
            ++index;
        }
    }
}
