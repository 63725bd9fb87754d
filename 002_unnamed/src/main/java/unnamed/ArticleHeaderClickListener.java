/*
 * Turns a tap on an article header into a HeaderAction: the byte fixed at construction picks BACK,
 * CLOSE or SHARE, and the action is passed to view.j.a.invoke.
 */
package unnamed;

import android.view.View;

import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView;

public final class ArticleHeaderClickListener implements View.OnClickListener {
    public final byte action; // 0=Back, 1=Close, otherwise Share
    public final ArticleHeaderView view;

    public ArticleHeaderClickListener(ArticleHeaderView view, byte action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // view.j is read on each click rather than at construction, so it only has to be set by
        // the time a click arrives.
        switch (action) {
            case 0:
                view.j.a.invoke(HeaderAction.BACK);
                break;
            case 1:
                view.j.a.invoke(HeaderAction.CLOSE);
                break;
            default:
                view.j.a.invoke(HeaderAction.SHARE);
                break;
        }
    }
}
