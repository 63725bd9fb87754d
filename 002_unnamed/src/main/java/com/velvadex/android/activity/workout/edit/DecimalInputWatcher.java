/*
 * Checks and normalizes decimal text typed into a labelled field of WorkoutEditFragmentOld, then
 * turns it into a Double. getFormattedText replaces both ',' and '.' with the device locale's
 * separator. It rejects a leading separator, keeps only the first two parts and writes errors to
 * the field. getValue then parses with the same default locale, and handleTextChange clears the
 * field's error on each edit.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.EditTextWithLabel;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.d;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.LongHashBuilder;

/**
 * Subclasses supply the field. When it is null, getFormattedText returns null and handleTextChange
 * does nothing.
 */
public abstract class DecimalInputWatcher extends WorkoutEditFragmentOld.InlineTextWatcher {
    final WorkoutEditFragmentOld fragment;

    public DecimalInputWatcher(WorkoutEditFragmentOld workoutEditFragmentOld) {
        this.fragment = workoutEditFragmentOld;
        // The qualified super call binds the enclosing fragment instance that the inner
        // InlineTextWatcher class needs.
        workoutEditFragmentOld.super();
    }

    public abstract EditTextWithLabel getEditTextWithLabel();

    public final String getFormattedText(String sequence) {
        EditTextWithLabel editTextWithLabel = getEditTextWithLabel();
        if (editTextWithLabel == null) {
            return null;
        }
        // The separator comes from the default locale, the same locale NumberFormat.getInstance()
        // uses in getValue, so normalized text can be parsed there.
        char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        if (StringsKt.E(sequence, ",", false) || StringsKt.E(sequence, ".", false)) {
            sequence = new Regex("[,.]").replace(sequence, String.valueOf(decimalSeparator));
        }
        // The separator is escaped for the regex because '.' would otherwise match any character.
        List<String> parts = new Regex(LongHashBuilder.j("\\", decimalSeparator)).f(sequence);
        // Drop trailing empty parts
        Collection collection;
        // Scans backward for the last non-empty part; if every part is empty, the collection ends
        // up empty.
        trimmed: {
            if (!parts.isEmpty()) {
                ListIterator<String> listIterator = parts.listIterator(parts.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length() != 0) {
                        collection = CollectionsKt.r(listIterator.nextIndex() + 1, parts);
                        break trimmed;
                    }
                }
            }
            collection = d.emptyList();
        }
        String[] strArr = (String[]) collection.toArray(new String[0]);
        // Reads index 0, so sequence must be non-empty. Because the check runs after
        // normalization, ",5" is also rejected when the locale separator is '.'.
        if (sequence.charAt(0) == decimalSeparator) {
            editTextWithLabel.setErrorText(this.fragment.getString(R.string.error_decimal_separator_first_char));
            return null;
        }
        // Keeps only the first two parts joined by the separator and writes them back to the
        // field. Any third or later part is dropped from the text and also flagged as an error.
        if (strArr.length >= 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(strArr[0]);
            sb.append(decimalSeparator);
            sb.append(strArr[1]);
            sequence = sb.toString();
            editTextWithLabel.setValueText(sequence);
            if (strArr.length > 2) {
                editTextWithLabel.setErrorText(this.fragment.getString(R.string.error_multiple_decimal_separators));
            }
        }
        return sequence;
    }

    /**
     * Returns null for null input or a parse failure; failures are also reported through the
     * fragment for this field. In a '.' locale, "1.5" yields 1.5.
     */
    public final Double getValue(String str) {
        Number parse;
        if (str == null) {
            return null;
        }
        try {
            parse = NumberFormat.getInstance().parse(str);
        } catch (ParseException e) {
            this.fragment.handleParseException(getEditTextWithLabel(), e);
            return null;
        }
        if (parse != null) {
            return Double.valueOf(parse.doubleValue());
        }
        return null;
    }

    @Override // com.velvadex.android.activity.workout.edit.WorkoutEditFragmentOld.InlineTextWatcher
    public void handleTextChange(String str) {
        EditTextWithLabel editTextWithLabel = getEditTextWithLabel();
        if (editTextWithLabel == null) {
            return;
        }
        // Clearing on every change removes any earlier separator error until getFormattedText
        // checks the text again.
        editTextWithLabel.setErrorText(null);
    }
}
