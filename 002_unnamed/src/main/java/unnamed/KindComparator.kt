/*
 * A single Comparator picks one of thirty orderings by its kind byte. Each branch casts both
 * arguments to the type it expects, so any other type throws ClassCastException. Some branches
 * compare fields directly, and others delegate to external comparison helpers. Kind 13 builds
 * nested KindComparator instances of kinds 15 and 16 to rank lists of candidates.
 */
package unnamed

import com.brightcove.player.dash.DashUtil
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.velvadex.android.common.log.RollingLogManager
import com.velvadex.android.record.popups.content.PostWorkoutContentManager
import java.io.File
import java.util.Collections

class KindComparator(val kind: Byte) : Comparator<Any?> {
	override fun compare(left: Any?, right: Any?): Int {
		return when (kind.toInt()) {
			// Kinds 0 to 4 compare right against left, which gives descending order. For example,
			// left rank 5 and right rank 2 give 2 - 5 = -3, so the higher rank sorts first.
			0 -> {
				return (right as FlaggedEntry).flagged.compareTo((left as FlaggedEntry).flagged)
			}
			1 -> {
				right as RankedItem
				left as RankedItem
				return right.rank - left.rank
			}
			2 -> {
				right as RankedGroup
				left as RankedGroup
				return right.rank - left.rank
			}
			3 -> {
				right as PriorityEntry
				left as PriorityEntry
				return right.priority.compareTo(left.priority)
			}
			4 -> {
				right as PriorityGroup
				left as PriorityGroup
				return right.priority.compareTo(left.priority)
			}
			5 -> {
				left as File
				right as File
				return CrashlyticsReportPersistence.d(left, right)
			}
			6 -> {
				left as File
				right as File
				return CrashlyticsReportPersistence.c(left, right)
			}
			7 -> {
				left as MediaRepresentation
				right as MediaRepresentation
				return DashUtil.a(left, right)
			}
			8 -> {
				var i = right as Int
				var i2 = left as Int
				// -1 sorts before every other value and ties with itself. Other values sort
				// ascending, e.g. left 3 and right 7 give -4.
				return if (i2 == -1) {
					if (i == -1)
						0
					else
						-1
				} else if (i == -1)
					1
				else
					i2 - i
			}
			9 -> {
				var i = right as Int
				var i2 = left as Int
				return if (i2 == -1) {
					if (i == -1)
						0
					else
						-1
				} else if (i == -1)
					1
				else
					i2 - i
			}
			10 -> {
				right as Int
				left as Int
				// Every pair of Ints counts as equal.
				0
			}
			11 -> {
				left as List<*>
				right as List<*>
				// Lists are compared only by their first entry's order, so an empty list fails on
				// index 0.
				return (left[0] as CandidateEntry).order.compareTo((right[0] as CandidateEntry).order)
			}
			12 -> {
				left as List<*>
				right as List<*>
				@Suppress("UNCHECKED_CAST")
				val maxLeft = Collections.max(left as List<ComparableCandidate>)
				@Suppress("UNCHECKED_CAST")
				val maxRight = Collections.max(right as List<ComparableCandidate>)
				return maxLeft.compareCandidate(maxRight)
			}
			13 -> {
				left as List<*>
				right as List<*>
				// Chains three comparisons in order: best quality picked with kind 15, then list
				// size, then the kind-16 maximum compared again with kind 16.
				return ChainStart.withResult(
					ScoredCandidate.compareQuality(
						Collections.max(left, KindComparator(15)) as ScoredCandidate,
						Collections.max(right, KindComparator(15)) as ScoredCandidate
					)
				)
					.compareInt(left.size, right.size)
					.compareWith(
						Collections.max(left, KindComparator(16)) as ScoredCandidate,
						Collections.max(right, KindComparator(16)) as ScoredCandidate,
						KindComparator(16)
					)
					.result()
			}
			14 -> {
				left as List<*>
				right as List<*>
				return (left[0] as RankedTrackCandidate).compareCandidates(right[0] as RankedTrackCandidate)
			}
			15 -> {
				left as ScoredCandidate
				right as ScoredCandidate
				return ScoredCandidate.compareQuality(left, right)
			}
			16 -> {
				left as ScoredCandidate
				right as ScoredCandidate
				// The direction for both rating and score depends only on left: defaultOrdering
				// when left is selected and within limits, and its inverse otherwise.
				val ordering = if (left.isSelected && left.isWithinLimits) CandidateOrdering.defaultOrdering else CandidateOrdering.defaultOrdering.inverse()
				return CompareChain.active
					.compareWith(left.rating, right.rating, ordering)
					.compareWith(left.score, right.score, ordering)
					.result()
			}
			17 -> {
				left as ByteArray
				right as ByteArray
				// Shorter arrays sort first. Equal lengths compare byte by byte as signed values,
				// so -128 sorts before 1.
				return if (left.size != right.size)
					left.size - right.size
				else {
					for (i in left.indices) {
						val b = left[i]
						val b2 = right[i]
						if (b != b2) {
							return b.toInt() - b2.toInt()
						}
					}
					0
				}
			}
			18 -> {
				left as OrderedEntry
				right as OrderedEntry
				return left.sortKey.compareTo(right.sortKey)
			}
			19 -> {
				left as IntRange
				right as IntRange
				// Ranges are ordered by last minus first. For example, 2..9 (span 7) sorts after
				// 0..3 (span 3).
				return left.last - left.first - (right.last - right.first)
			}
			20 -> {
				left as LayoutItem
				right as LayoutItem
				LayoutItem.instance
				val leftDepth = left.layoutState.placement.zIndex
				val rightDepth = right.layoutState.placement.zIndex
				// Lower zIndex sorts first, and equal zIndex falls back to drawOrder.
				return if (leftDepth == rightDepth)
					left.drawOrder().compareTo(right.drawOrder())
				else leftDepth.compareTo(rightDepth)
			}
			21 -> {
				left as ScrollItem
				right as ScrollItem
				return left.index.compareTo(right.index)
			}
			22 -> {
				left as TimedEntry
				right as TimedEntry
				val leftTime = left.time
				val rightTime = right.time
				// Earlier time sorts first, and equal times are broken by compareSequence.
				return if (leftTime - rightTime == 0L) left.compareSequence(right) else if (leftTime >= rightTime) 1 else -1
			}
			23 -> {
				left as PostWorkoutContent
				right as PostWorkoutContent
				return PostWorkoutContentManager.compareContent(left, right)
			}
			24 -> {
				left as File
				right as File
				return RollingLogManager.compareLogFiles(left, right)
			}
			25 -> {
				left as CrashlyticsReport.CustomAttribute
				right as CrashlyticsReport.CustomAttribute
				return SessionReportingCoordinator.a(left, right)
			}
			26 -> {
				left as ScoredItem
				right as ScoredItem
				// Kinds 26 to 28 and the default compare left against right, so they sort
				// ascending, unlike kinds 0 to 4.
				return left.rank - right.rank
			}
			27 -> {
				left as ScoredGroup
				right as ScoredGroup
				return left.rank - right.rank
			}
			28 -> {
				left as ScoredItem
				right as ScoredItem
				return left.score.compareTo(right.score)
			}
			else -> {
				// Any kind above 28 lands here and expects ScoredGroup.
				left as ScoredGroup
				right as ScoredGroup
				return left.score.compareTo(right.score)
			}
		}
	}

}
