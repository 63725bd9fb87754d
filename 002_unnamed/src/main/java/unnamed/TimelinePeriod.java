package unnamed;

import java.util.Objects;

/** Holds information about a period. */
public final class TimelinePeriod {

  static {
    FieldKeys.createKeys(0, 1, 2, 3, 4);
  }

  /** The identifier of the period. May be null. */
  public Object id;

  /** A second identifier of the period. May be null. */
  public Object uid;

  /** The index of the window to which this period belongs. */
  public int windowIndex;

  /** The duration of this period in microseconds. */
  public long durationUs;

  /**
   * The position of the start of this period relative to the start of the window to which it
   * belongs, in microseconds.
   */
  public long positionInWindowUs;

  public boolean isPlaceholder;

  public TimelinePeriod() {
    AdGroupList adGroups = AdGroupList.EMPTY;
  }

  /**
   * Returns the duration of the ad at index {@code adIndexInAdGroup} in the ad group at
   * {@code adGroupIndex}, in microseconds, or -9223372036854775807 if the ad count is unknown.
   */
  public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
    AdGroup adGroup = AdGroupList.EMPTY.getAdGroup(adGroupIndex);
    return adGroup.count != -1
            ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
  }

  /**
   * Returns the index of the first ad group after {@code positionUs} that still has ads to play,
   * or -1 if there is none. Every ad group is at time 0.
   */
  public int getAdGroupIndexAfterPositionUs(long positionUs) {
    AdGroupList adGroups = AdGroupList.EMPTY;
    long durationUs = this.durationUs;
    int adGroupCount = adGroups.adGroupCount;
    if (positionUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || positionUs < durationUs)) {
      int index;
      for (index = 0; index < adGroupCount; index++) {
        adGroups.getAdGroup(index).getClass();
        adGroups.getAdGroup(index).getClass();
        if (0L > positionUs) {
          AdGroup adGroup = adGroups.getAdGroup(index);
          int count = adGroup.count;
          if (count == -1 || adGroup.getAdCount(-1) < count) {
            break;
          }
        }
      }
      if (index < adGroupCount) {
        return index;
      }
      return -1;
    }
    return -1;
  }

  /**
   * Returns the index of the last ad group at or before {@code positionUs} that has an ad in
   * state 0 or 1 (or an unknown ad count), or -1 if there is none.
   */
  public int getAdGroupIndexForPositionUs(long positionUs) {
    AdGroupList adGroups = AdGroupList.EMPTY;
    int index = adGroups.adGroupCount - 1;
    adGroups.isPostrollPlaceholder(index);
    for (; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
      adGroups.getAdGroup(index).getClass();
      // Every ad group is at time 0.
      if (positionUs >= 0L) {
        break;
      }
    }
    if (index >= 0) {
      AdGroup adGroup = adGroups.getAdGroup(index);
      int count = adGroup.count;
      if (count != -1) {
        for (int i = 0; i < count; i++) {
          int state = adGroup.states[i];
          if (state == 0 || state == 1) {
            return index;
          }
        }
        return -1;
      }
      return index;
    }
    return -1;
  }

  /** Returns the time of the ad group at index {@code adGroupIndex}, which is always 0. */
  public long getAdGroupTimeUs(int adGroupIndex) {
    AdGroupList.EMPTY.getAdGroup(adGroupIndex).getClass();
    return 0L;
  }

  /** Returns the ad group's {@code getAdCount(-1)} value. */
  public int getAdCount(int adGroupIndex) {
    return AdGroupList.EMPTY.getAdGroup(adGroupIndex).getAdCount(-1);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TimelinePeriod.class != obj.getClass()) {
      return false;
    }

    TimelinePeriod that = (TimelinePeriod) obj;

    return Objects.equals(id, that.id)
        && Objects.equals(uid, that.uid)
        && windowIndex == that.windowIndex
        && durationUs == that.durationUs
        && positionInWindowUs == that.positionInWindowUs
        && isPlaceholder == that.isPlaceholder
        && AdGroupList.EMPTY.equals(AdGroupList.EMPTY);
  }

  /** Always returns false. */
  public boolean isAdGroupTrimmed(int adGroupIndex) {
    AdGroupList adGroups = AdGroupList.EMPTY;
    if (adGroupIndex == adGroups.adGroupCount - 1) {
      adGroups.isPostrollPlaceholder(adGroupIndex);
    }
    return false;
  }

  /** Always returns false. */
  public boolean isAdGroupPlayed(int adGroupIndex) {
    AdGroupList.EMPTY.getAdGroup(adGroupIndex).getClass();
    return false;
  }

  /**
   * Sets the period.
   *
   * @param id The identifier of the period. May be null.
   * @param uid A second identifier of the period. May be null.
   * @param windowIndex The index of the window to which this period belongs.
   * @param durationUs The duration of the period in microseconds.
   * @param positionInWindowUs The position of the start of this period relative to the start of
   *     the window to which it belongs, in microseconds.
   * @param isPlaceholder Whether this period is a placeholder.
   */
  public void set(
      Object id, Object uid, int windowIndex,
      long durationUs, long positionInWindowUs, boolean isPlaceholder) {
    AdGroupList adGroups = AdGroupList.EMPTY;
    this.id = id;
    this.uid = uid;
    this.windowIndex = windowIndex;
    this.durationUs = durationUs;
    this.positionInWindowUs = positionInWindowUs;
    this.isPlaceholder = isPlaceholder;
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (uid != null ? uid.hashCode() : 0);
    result = 31 * result + windowIndex;
    result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
    result = 31 * result + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
    result = 31 * result + (isPlaceholder ? 1 : 0);
    result = 31 * result + AdGroupList.EMPTY.hashCode();
    return result;
  }
}
