/*
 * Serves one fixed list of cues as a single-entry timeline that starts at time zero. For kind 0,
 * each answer depends on whether the queried time is negative. For any other kind, every query
 * returns the list, and the index lookup returns -1.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueTimeline
    implements CueSource
{

    public final List cues;
    public final byte kind;

    @Override
    public int findCueIndex(long l)
    {
        switch(kind)
        {
        default:
            return -1;

        case 0: // '\0'
            // A negative time lies before the only start time, 0, so index 0 is next. For example,
            // -5 gives 0, while 0 or 10 gives -1.
            return l >= 0L ? -1 : 0;
        }
    }

    @Override
    public List getCuesAt(long l)
    {
        switch(kind)
        {
        default:
            return cues;

        case 0: // '\0'
            // Nothing is active before zero; from zero onward the whole list applies.
            return ((l) < 0L) ? Collections.EMPTY_LIST : cues;
        }
    }

    @Override
    public int getCount()
    {
        switch(kind)
        {
        default:
            return 1;

        case 0: // '\0'
            return 1;
        }
    }

    @Override
    public long getStartTime(int i)
    {
        switch(kind)
        {
        default:
            return 0L;

        case 0: // '\0'
            // getCount is 1, so 0 is the only index accepted.
            ComposeLayoutNode.checkArgument((i == 0));
            return 0L;
        }
    }

    public CueTimeline(List list, byte byte0)
    {
        kind = byte0;
        cues = list;
    }
}
