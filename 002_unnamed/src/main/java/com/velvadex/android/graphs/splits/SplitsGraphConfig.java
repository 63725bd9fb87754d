package com.velvadex.android.graphs.splits;

/**
 * One splits graph a workout offers: which measure it splits (the split graph data's type code)
 * and whether it is a premium graph.
 */
public class SplitsGraphConfig {

    private boolean requiresPremium;
    private int dataType;

    public boolean getRequiresPremium() {
        return requiresPremium;
    }

    public void setRequiresPremium(boolean requiresPremium) {
        this.requiresPremium = requiresPremium;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
