package unnamed;

/**
 * A row of the connections list. Rows sort into two sections: the "my apps and devices" header (type 0) and the
 * recent rows under it first, then the "add apps and devices" header (type 1) and the other rows. The sort is stable,
 * so rows of one section keep the order they were added in.
 */
public abstract class DataItem implements Comparable<DataItem> {

    public abstract int getItemType();

    public abstract boolean isRecent();

    private int rank() {
        if (getItemType() == 0) {
            return 0;
        }
        if (getItemType() == 1) {
            return 2;
        }
        return isRecent() ? 1 : 3;
    }

    @Override
    public int compareTo(DataItem other) {
        return Integer.compare(rank(), other.rank());
    }
}
