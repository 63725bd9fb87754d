package unnamed;

public final class ScalarDoubleVector extends DiffCalculator {
    public double value;
    public double[] values;

    @Override // unnamed.DiffCalculator
    public final void copyValuesInto(double d, double[] dArr) {
        double[] dArr2 = this.values;
        // dArr must have room for values.length entries, or arraycopy throws.
        System.arraycopy(dArr2, 0, dArr, 0, dArr2.length);
    }

    @Override // unnamed.DiffCalculator
    public final double getValueAt(double d) {
        // An empty values array throws ArrayIndexOutOfBoundsException here.
        return this.values[0];
    }

    @Override // unnamed.DiffCalculator
    public final void getFloatValues(double d, float[] fArr) {
        int i = 0;
        while (true) {
            double[] dArr = this.values;
            if (i >= dArr.length) {
                return;
            }
            // Narrowing to float can lose precision.
            fArr[i] = (float) dArr[i];
            i++;
        }
    }

    @Override // unnamed.DiffCalculator
    public final double[] toDoubleArray() {
        return new double[]{this.value};
    }

    @Override // unnamed.DiffCalculator
    public final void clearValues(double d, double[] dArr) {
        for (int i = 0; i < this.values.length; i++) {
            dArr[i] = 0.0d;
        }
    }
}
