/*
 * Provides, under the name Format_24h, whether the system setting for the given Context uses
 * 24-hour time.
 */
package zendesk.messaging.android.internal.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class MessagingDateFormatModule {

    @Provides
    @Named("Format_24h")
    fun providesIs24Hours(context: Context): Boolean {
        return android.text.format.DateFormat.is24HourFormat(context)
    }
}
