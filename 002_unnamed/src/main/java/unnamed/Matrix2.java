/*
 * Dense row-major matrix of doubles stored in one flat array, with each element at index cols *
 * row + col. getValue checks bounds and reports failures through Checks.fail, while setValue and
 * getWeight index the array directly. resize reuses the array when it is large enough, so data can
 * be longer than size().
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class Matrix2 implements GridBase, Grid {
    public int cols;
    public double[] data;
    public int rows;

    public Matrix2(int rows, int cols) {
        this.data = new double[rows * cols];
        this.rows = rows;
        this.cols = cols;
    }

    public final int size() {
        return this.cols * this.rows;
    }

    @Override
    public int getCols() {
        return this.cols;
    }

    @Override
    public final double getValue(int row, int col) {
        if (col >= 0 && col < this.cols && row >= 0 && row < this.rows) {
            return this.data[(this.cols * row) + col];
        }
        Checks.fail(IntHashing.concatPair(row, col, "Specified element is out of bounds: ", " "));
        // If Checks.fail returns instead of throwing, an out-of-range read yields 0.0.
        return 0.0d;
    }

    @Override
    public final String toString() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayOutputStream);
        LifecycleScopes.print(printStream, this);
        return byteArrayOutputStream.toString();
    }

    @Override
    public final void setValue(int row, int col, double value) {
        this.data[(row * this.cols) + col] = value;
    }

    public final void resize(int rows, int cols) {
        // The array only ever grows. Shrinking from 3x4 to 2x2 keeps the 12-element array and uses
        // only its first 4 slots.
        if (this.data.length < rows * cols) {
            this.data = new double[rows * cols];
        }
        this.rows = rows;
        this.cols = cols;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final GridBase copy() {
        Matrix2 matrix2 = new Matrix2(this.rows, this.cols);
        // Copies only size() elements, so spare capacity left over by resize is not carried into
        // the copy.
        System.arraycopy(this.data, 0, matrix2.data, 0, size());
        return matrix2;
    }

    // Reads the element without bounds checks.
    @Override
    public final double getWeight(int row, int col) {
        return this.data[(this.cols * row) + col];
    }

    @Override
    public int getRows() {
        return this.rows;
    }
}
