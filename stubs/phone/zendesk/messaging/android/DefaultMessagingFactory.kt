/*
 * Stand-in for the Zendesk Messaging SDK's default messaging screens' factory (see zendesk.android.Zendesk); it builds
 * no screen.
 */
package zendesk.messaging.android

import zendesk.android.MessagingFactory

class DefaultMessagingFactory : MessagingFactory
