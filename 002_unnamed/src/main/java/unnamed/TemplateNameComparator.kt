/*
 * Orders templates by last-touched date, comparing rhs before lhs so that larger date values come
 * first.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

class TemplateNameComparator : Comparator<UacfFitnessSessionTemplate> {
    override fun compare(
        lhs: UacfFitnessSessionTemplate,
        rhs: UacfFitnessSessionTemplate
    ): Int {
        // A template with no date counts as DateValue.current(), read again on each compare.
        var lhsDate = DateValue.current()
        var rhsDate = DateValue.current()
        val lhsText = lhs.lastTouchedDate
        if (lhsText != null) {
            lhsDate = DateValue.parse(lhsText)
        }
        val rhsText = rhs.lastTouchedDate
        if (rhsText != null) {
            rhsDate = DateValue.parse(rhsText)
        }

        val compare = ResultUtils.compareInts(rhsDate.majorValue, lhsDate.majorValue)
        // Ties on majorValue fall back to minorValue by subtraction: lhs minor 3 and rhs minor 7
        // give 4, placing lhs after rhs.
        return if (compare == 0) rhsDate.minorValue - lhsDate.minorValue else compare
    }
}
