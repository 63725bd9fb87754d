/*
 * Row-major float matrix: element (row, col) lives at data[row * cols + col], so with 4 columns
 * element (2, 1) is at index 9. getCoefficient checks bounds, while setCoefficient and getDelta
 * index the array directly.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class DenseMatrix2 implements GridBase, FloatGrid {
    public float[] data;
    public int rows;
    public int cols;

    public DenseMatrix2(int rows, int cols) {
        data = new float[rows * cols];
        this.rows = rows;
        this.cols = cols;
    }

    public final int size() {
        return rows * cols;
    }

    @Override 
    public final float getCoefficient(int row, int col) {
        if (col < 0 || col >= cols || row < 0 || row >= rows) {
            // Out-of-range indices go to Checks.fail; if that returns, 0 is returned instead of
            // reading the array.
            Checks.fail(IntHashing.concatPair(row, col, "Specified element is out of bounds: ", " "));
            return 0;
        }
        return data[row * cols + col];
    }

    @Override 
    public final void setCoefficient(float value, int row, int col) {
        data[row * cols + col] = value;
    }

    @Override 
    public int getRows() {
        return rows;
    }

    @Override 
    public int getColumns() {
        return cols;
    }

    @Override 
    public final int getType() {
        return 2;
    }

    // Unchecked element access
    @Override
    public final float getDelta(int index, int factor) {
        return data[index * cols + factor];
    }

    public final void resize(int newRows, int newCols) {
        // The array only grows: going from 3x4 to 2x5 keeps the 12-slot array, and existing values
        // are not rearranged for the new column count.
        if (data.length < newRows * newCols) {
            data = new float[newRows * newCols];
        }
        rows = newRows;
        cols = newCols;
    }

    @Override
    public final GridBase copy() {
        DenseMatrix2 m2 = new DenseMatrix2(rows, cols);
        // Only the first size() slots are copied, so spare capacity left by resize is not carried
        // over.
        System.arraycopy(data, 0, m2.data, 0, size());
        return m2;
    }

    @Override
    public final String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        LifecycleScopes.printMatrix(new PrintStream(os), this);
        return os.toString();
    }
}
