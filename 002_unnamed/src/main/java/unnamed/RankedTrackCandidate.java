/*
 * Scores one track of a group against the selection settings and a locale, then orders candidates
 * by those scores. The constructor computes every feature once from the track's format.
 * compareCandidates chains the features in a fixed order of priority.
 */
package unnamed;

public final class RankedTrackCandidate extends TrackCandidate
    implements Comparable {

  public final boolean isWithinRendererCapabilities;
  public final int matchIndex;
  public final int matchScore;
  public final int keywordMatchCount;
  public final boolean isDefault;
  public final boolean isForced;
  public final int mimeMatchScore;
  public final boolean hasHighBitrate;
  public final int isSelected;

  public RankedTrackCandidate(
      int rendererIndex,
      TrackGroup trackGroup,
      int trackIndex,
      SparseSettings param,
      int trackFormatSupport,
      String selectedLocale) {
    super(rendererIndex, trackGroup, trackIndex);
    // Support is judged here with false as the second flag; isSelected below checks it again with
    // the settings' flag.
    isWithinRendererCapabilities = FormatSupport.isSupported(trackFormatSupport, false);
    int selectionFlags = format.selectionFlags;

    // Selection flag bit 1 marks a default track, bit 2 a forced one.
    isDefault = (selectionFlags & 1) != 0;
    isForced = (selectionFlags & 2) != 0;

    ImmutableSequence preferredKeywords =
        param.preferredKeywords
    ;
    ImmutableSequence keywords = preferredKeywords;
    // With no preferred keywords, a single empty string is tried so the loop still runs once.
    if (preferredKeywords.isEmpty()) {
      keywords = ImmutableSequence.of("");
    }

    // If no keyword matches, index stays Integer.MAX_VALUE and score 0, so under the reversed
    // index order below that candidate compares lowest.
    int bestKeywordIndex = Integer.MAX_VALUE;
    int bestKeywordScore = 0;
    // Take the first keyword that matches at all.
    for (int i = 0; i < keywords.size(); i++) {
      int score = TrackScoring.scoreMatch(format, (String) keywords.get(i),
              false);
      if (score > 0) {
        bestKeywordIndex = i;
        bestKeywordScore = score;
        break;
      }
    }

    matchIndex = bestKeywordIndex;
    matchScore = bestKeywordScore;

    int roleFlags = format.roleFlags;
    short preferredRoleFlags = param.preferredRoleFlags;
    SortOrder defaultOrdering = TrackScoring.ordering;
    // An exact, non-zero match of role flags gives Integer.MAX_VALUE. Otherwise the value is the
    // count of shared bits: roles 0b101 against preferred 0b100 give 1, and a roleFlags of 0 gives
    // 0.
    keywordMatchCount = roleFlags == 0 || roleFlags != preferredRoleFlags
        ? Integer.bitCount(roleFlags & preferredRoleFlags)
        : Integer.MAX_VALUE;
    hasHighBitrate = (format.roleFlags & 0x440) != 0;

    // localeMissing is true when the locale does not normalize to a language, and it is passed to
    // the scorer.
    boolean localeMissing = TrackScoring.normalizeLanguage(selectedLocale) == null;
    mimeMatchScore = TrackScoring.scoreMatch(format, selectedLocale, localeMissing);

    // A track matches if a keyword matched, or there are no keywords and some role bits are
    // shared, or it is a default track, or it is forced and matches the locale.
    boolean matchesPreference =
        matchScore > 0
            || (preferredKeywords.isEmpty() && keywordMatchCount > 0)
            || isDefault
            || (isForced && mimeMatchScore > 0);

    isSelected =
        FormatSupport.isSupported(trackFormatSupport, param.sixthEnabled) && matchesPreference ? 1 : 0;
  }

  @Override
  public int getSelectionState() {
    return isSelected;
  }

  @Override
  public boolean isDuplicateOf(TrackCandidate other) {
    // No candidate of this kind is ever treated as a duplicate of another.
    return false;
  }

  @Override
  public int compareTo(Object other) {
    return compareCandidates(
        (RankedTrackCandidate) other);
  }

  public int compareCandidates(RankedTrackCandidate other) {
    // The first criterion that differs decides the result. A true capability or default flag
    // compares greater, and a lower keyword index compares greater because that comparison is
    // reversed.
    CompareChain chain =
        CompareChain.ACTIVE
            .compareFalseFirst(this.isWithinRendererCapabilities, other.isWithinRendererCapabilities)
            .compare(this.matchIndex, other.matchIndex, ReverseOrder.INSTANCE)
            .compare(this.matchScore, other.matchScore)
            .compare(this.keywordMatchCount, other.keywordMatchCount)
            .compareFalseFirst(this.isDefault, other.isDefault)
            .compare(
                this.isForced,
                other.isForced,
                // Forced tracks rank higher only when no keyword matched.
                matchScore == 0 ? NaturalOrder.INSTANCE : ReverseOrder.INSTANCE)
            .compare(this.mimeMatchScore, other.mimeMatchScore);
    // The high-bitrate tie-break applies only when this candidate shares no role bits with the
    // preferred ones.
    if (this.keywordMatchCount == 0) {
      chain = chain.compareTrueFirst(this.hasHighBitrate, other.hasHighBitrate);
    }
    return chain.result();
  }
}
