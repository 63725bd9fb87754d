/*
 * Maps article-viewer renderings according to the byte type. Type 0 rebuilds an attachments
 * rendering and type 1 rebuilds an actions rendering. Every other type handles an actions-style
 * value. Types 0 and 1 keep little of the rendering they receive: colors, flags, lists and
 * callbacks are taken from the ArticleViewerRendering read from the viewer each time invoke runs.
 * The actions rendering gets a style-change callback that is a new mapper of type 2 on the same
 * viewer, so style changes come back into this class's default branch.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zendesk.ui.android.conversation.articleviewer.ArticleViewer;

public final class ArticleViewerMapper implements Function1 {
    /**
     * Selects the branch in invoke: 0 expects an ArticleAttachmentsRendering, 1 an
     * ArticleActionsRendering, any other value an ArticleActionsStyle. A mismatched argument fails
     * the cast with ClassCastException.
     */
    public final byte type;
    public final ArticleViewer viewer;

    public ArticleViewerMapper(ArticleViewer articleViewer, byte b) {
        this.type = b;
        this.viewer = articleViewer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                ArticleAttachmentsRendering attachmentsRendering = (ArticleAttachmentsRendering) obj;
                int viewerId = ArticleViewer.g;
                // The incoming click handler and state are copied first, but both are overwritten
                // below; only the incoming state's itemSpacing reaches the result.
                AttachmentsRenderingBuilder builder = new AttachmentsRenderingBuilder((byte) 4);
                builder.onAttachmentClick = attachmentsRendering.onAttachmentClick;
                AttachmentsState attachmentState = attachmentsRendering.state;
                builder.state = attachmentState;
                ArticleViewerRendering viewerRendering = this.viewer.c;
                ArticleViewerState articleViewState = viewerRendering.state;
                boolean attachmentsExpanded = articleViewState.attachmentsExpanded;
                boolean attachmentsEnabled = articleViewState.attachmentsEnabled;
                int backgroundColor = articleViewState.backgroundColor;
                int textColor = articleViewState.textColor;
                int accentColor = articleViewState.accentColor;
                int itemSpacing = attachmentState.itemSpacing;
                // Text, accent and background colors and both attachment flags come from the
                // viewer's current state, so they reflect the viewer at invocation time, not the
                // incoming rendering.
                builder.state = new AttachmentsState(textColor, accentColor, backgroundColor, itemSpacing, attachmentsExpanded, attachmentsEnabled);
                Function1 function1 = viewerRendering.onAttachmentClick;
                builder.onAttachmentClick = function1;
                return new ArticleAttachmentsRendering(builder);
            }
            case 1: {
                ArticleActionsRendering actionsRendering = (ArticleActionsRendering) obj;
                int viewerId = ArticleViewer.g;
                ArticleActionsBuilder builder = new ArticleActionsBuilder((byte) 2);
                builder.onActionClick = actionsRendering.onActionClick;
                builder.state = actionsRendering.state;
                ArticleViewerState viewState = this.viewer.c.state;
                ActionsButtonConfig actionsButton = viewState.actionsButton;
                ArticleActionsStyle actionsStyle = viewState.actionsStyle;
                int buttonTextColor = viewState.buttonTextColor;
                int textColor = viewState.textColor;
                int buttonBackgroundColor = viewState.buttonBackgroundColor;
                List actionItems = viewState.actionItems;
                int dividerColor = viewState.dividerColor;
                int borderColor = viewState.borderColor;
                // All eight values come from the viewer state, which replaces the state copied
                // from the incoming rendering two steps earlier.
                builder.state = new ArticleActionsState(actionsButton, buttonTextColor, textColor, buttonBackgroundColor, actionsStyle, actionItems, dividerColor, borderColor);
                Function1 function1 = this.viewer.c.onActionClick;
                builder.onActionClick = function1;
                // A type-2 mapper on the same viewer, so a style change is handled by the default
                // branch of this class.
                builder.onStyleChange = new ArticleViewerMapper(this.viewer, (byte) 2);
                Function0 function0 = this.viewer.c.onClose;
                builder.onClose = function0;
                Function1 function12 = this.viewer.c.onLinkClick;
                builder.onLinkClick = function12;
                return new ArticleActionsRendering(builder);
            }
            default: {
                ArticleActionsStyle style = (ArticleActionsStyle) obj;
                int viewerId = ArticleViewer.g;
                int ordinal = style.ordinal();
                // Ordinals 0, 1 and 2 return Unit with no effect, and ordinal 3 fades out the
                // view. Any other ordinal calls noWhenBranchMatched and returns null.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    if (ordinal != 3) {
                        KotlinErrors.noWhenBranchMatched();
                        return null;
                    }
                    View actionsView = this.viewer.f;
                    if (actionsView != null) {
                        // The fade has a 600 ms duration and targets only the view. beginDelayed
                        // is started on the viewer before setVisibility(8) (View.GONE), so the
                        // hide is animated. A null view skips both steps and still returns Unit.
                        ViewTransition fade = new FadeTransition(80);
                        fade.duration = 600L;
                        fade.addTarget(actionsView);
                        Transitions.beginDelayed(this.viewer, fade);
                        actionsView.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
