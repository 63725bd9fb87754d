/*
 * Text context actions, each declared with a system string, a system drawable attribute (0 for
 * Autofill) and an AnalyticsEvents2 value. Only the last of these is stored, in icon.
 */
package unnamed;

public enum TextActionType {
    Cut(android.R.string.cut, android.R.attr.actionModeCutDrawable, AnalyticsEvents2.cutAction),
    Copy(android.R.string.copy, android.R.attr.actionModeCopyDrawable, AnalyticsEvents2.copyAction),
    Paste(android.R.string.paste, android.R.attr.actionModePasteDrawable, AnalyticsEvents2.pasteAction),
    SelectAll(android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable, AnalyticsEvents2.selectAllAction),
    Autofill(android.R.string.autofill, 0, AnalyticsEvents2.autofillAction);

    public final Object icon;


    private TextActionType(int label, int iconId, Object icon) {
        this.icon = icon;
    }
}
