package com.velvadex.android.support;

/**
 * Implemented by the generated component so that ZendeskCreateTicketFragment can ask for its own
 * injection.
 */
public interface ZendeskCreateTicketFragment_GeneratedInjector {

  void injectZendeskCreateTicketFragment(ZendeskCreateTicketFragment zendeskCreateTicketFragment);
}
