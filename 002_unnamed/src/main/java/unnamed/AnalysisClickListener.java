/*
 * Callback that reports a click on an analysis item, passed as a plain Object.
 */
package unnamed;

public interface AnalysisClickListener {
    void onAnalysisClicked(Object item);
}
