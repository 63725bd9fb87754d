package com.velvadex.android.support;

/**
 * Sets the ticket form's own injected field (its BaseFragment fields go through BaseFragment_MembersInjector); the
 * graph's fragment component calls it from another package.
 */
public final class ZendeskCreateTicketFragment_MembersInjector {
  private ZendeskCreateTicketFragment_MembersInjector() {
  }

  public static void injectZendeskCreateTicketProcess(ZendeskCreateTicketFragment instance,
      ZendeskCreateTicketProcess zendeskCreateTicketProcess) {
    instance.zendeskCreateTicketProcess = zendeskCreateTicketProcess;
  }
}
