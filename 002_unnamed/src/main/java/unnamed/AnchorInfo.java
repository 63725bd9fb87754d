/*
 * Value object with three final fields: a direction, an integer offset and a selectable id. Two
 * instances are equal only when all three fields match. hashCode starts from direction.hashCode(),
 * so it throws NullPointerException when direction is null.
 */
package unnamed;

public final class AnchorInfo
{
    public final Direction direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(Direction direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo other = (AnchorInfo) o;
        if (direction != other.direction) {
            return false;
        }
        if (offset != other.offset) {
            return false;
        }
        return selectableId == other.selectableId;
    }

    @Override
    public final int hashCode() {
        int result = direction.hashCode() * 31;
        result = HashHelper.combine(offset, result, 31);
        return Long.hashCode(selectableId) + result;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndClose(new StringBuilder("AnchorInfo(direction=").append(direction).append(", offset=").append(offset)
                .append(", selectableId="), selectableId, ')');
    }
}
