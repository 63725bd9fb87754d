/*
 * Forwards the emoji settings of a TextView to an EmojiHelperImpl, but only once EmojiSupport is
 * configured; before that, input filters and transformation methods pass through unchanged and
 * setEnabled does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewCompatHelper extends StreamCopier {
    public final EmojiHelperImpl editor;

    public TextViewCompatHelper(TextView textView) {
        this.editor = new EmojiHelperImpl(textView);
    }

    @Override
    public boolean isEmojiEnabled() {
        return this.editor.enabled;
    }

    @Override
    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        if (!EmojiSupport.isConfigured()) {
            return inputFilterArr;
        }
        return this.editor.filterInputs(inputFilterArr);
    }

    @Override
    public void setEnabled(boolean z) {
        if (!EmojiSupport.isConfigured()) {
            return;
        }
        this.editor.setEnabled(z);
    }

    @Override
    public void setInternalEnabled(boolean z) {
        // Before configuration the flag is still stored on the editor, so isEmojiEnabled reports
        // it and it holds once support is configured.
        if (!EmojiSupport.isConfigured()) {
            this.editor.enabled = z;
        } else {
            this.editor.setInternalEnabled(z);
        }
    }

    @Override
    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (!EmojiSupport.isConfigured()) {
            return transformationMethod;
        }
        return this.editor.wrapTransformation(transformationMethod);
    }
}
