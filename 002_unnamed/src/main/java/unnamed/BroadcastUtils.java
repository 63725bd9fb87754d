/*
 * Looks up the broadcast receivers that match an intent through the PackageManager and can send
 * the intent to each of them by explicit component. resolveBroadcast feeds sendIntentExplicitly,
 * and an intent with no receivers is reported to IntentLogger instead of being sent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

public class BroadcastUtils
{
    /**
     * Queries with flags 0 and returns true only when at least one receiver matches.
     */
    public static boolean canResolveBroadcast( Context context, Intent intent )
    {
        List listOfBroadcastReceivers =
            context.getPackageManager().queryBroadcastReceivers( intent, 0 );
        return listOfBroadcastReceivers != null && listOfBroadcastReceivers.size() > 0;
    }
    /**
     * A null result from the PackageManager becomes an empty list, so callers can iterate without
     * a null check.
     */
    public static List<ResolveInfo> resolveBroadcast( Context context, Intent intent )
    {
        final List queryBroadcastReceivers = context.getPackageManager()
            .queryBroadcastReceivers( intent, 0 );
        if ( queryBroadcastReceivers != null )
        {
            return queryBroadcastReceivers;
        }
        return Collections.EMPTY_LIST;
    }
    /**
     * Sends a separate copy of the intent to each resolved entry, restricted with setClassName to
     * that entry's receiver component. The caller's intent is not modified.
     */
    public static void sendIntentExplicitly( Context context, final Intent source )
        throws ApiException
    {
        final List<ResolveInfo> resolveBroadcast = resolveBroadcast( context, source );

        // With no matching receiver nothing is broadcast; the intent is only passed to
        // IntentLogger.
        if ( resolveBroadcast.size() == 0 )
        {
            IntentLogger.reportUnresolved( source );
        }
        else
        {
            for ( final ResolveInfo resolveInfo : resolveBroadcast )
            {
                final Intent intent = new Intent( source );
                // Null entries are skipped, so they receive no copy.
                if ( resolveInfo != null )
                {
                    intent.setClassName( resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name );
                    context.sendBroadcast( intent );
                }
            }
        }
    }
}
