/*
 * Stores a rows-by-columns grid of (x, y) float pairs in one flat array, row by row, with two
 * floats per cell. The grid reports itself as type 4. copyFrom reuses the array when it is large
 * enough, and copy builds a new grid of the same size and fills it through copyFrom.
 */
package unnamed;

public final class FloatMatrixData implements GridBase {
    public int rows;
    public int columns;
    public float[] data;

    public FloatMatrixData(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        data = new float[rows * columns * 2];
    }

    public final void set(float x, float y, int row, int column) {
        // Example: with 3 columns, cell (row 1, column 2) starts at 1*6 + 2*2 = 10, so x goes to
        // index 10 and y to index 11.
        int index = (row * columns * 2) + (column * 2);
        data[index ]= x;
        data[index+1]= y;
    }

    public final void copyFrom(FloatMatrixData other) {
        int newRows = other.rows;
        int newColumns = other.columns;
        int newSize = newRows * newColumns * 2;
        // The array only ever grows, so a larger array left from earlier keeps its stale values
        // past the copied region.
        if (newSize > data.length) {
            data = new float[newSize];
        }

        this.rows = newRows;
        this.columns = newColumns;

        // Computed after columns takes the source's value, so each row copy spans exactly the
        // source row width.
        int rowWidth = columns * 2;
        for (int y = 0; y < rows; y++) {
            int index = y * (columns * 2);
            System.arraycopy(other.data, index, data, index, rowWidth);
        }
    }

    @Override
    public final GridBase copy() {
        FloatMatrixData copy = new FloatMatrixData(rows, columns);
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public final int getColumns() {
        return columns;
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final int getRows() {
        return rows;
    }
}
