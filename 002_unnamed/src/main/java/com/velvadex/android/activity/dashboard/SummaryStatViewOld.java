/*
 * Compound view that inflates its layout into itself and shows a stat as a primary text, a
 * secondary text and an optional unit. The constructor looks up the three child views once.
 * setStat then copies a SummaryStat's title and value into them. The unit is applied only when the
 * stat has one, and applying it also shrinks the primary text and makes the unit view visible.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public class SummaryStatViewOld extends LinearLayout {
    private TextView primaryStat;
    private TextView secondaryStat;
    private TextView units;
    private View view;

    public SummaryStatViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because this view is passed as the root, the inflated children are attached to it and
        // the returned view is this layout itself, so getView returns the same object.
        view = LinearLayout.inflate(context, R.layout.dashboard_hero_stat_old, this);
        primaryStat = view.findViewById(R.id.stat_primary);
        secondaryStat = view.findViewById(R.id.stat_secondary);
        units = view.findViewById(R.id.stat_unit);
    }

    public View getView() {
        return view;
    }

    public void setPrimaryStatValue(String statTitle) {
        primaryStat.setText(statTitle);
    }

    public void setSecondaryStat(String statValue) {
        secondaryStat.setText(statValue);
    }

    /**
     * Reads the holder's private fields directly, which the nested class allows. When hasUnits is
     * false, the unit view and the primary text size are left as they were.
     */
    public SummaryStatViewOld setStat(SummaryStat stat) {
        setPrimaryStatValue(stat.title);
        setSecondaryStat(stat.value);
        if (stat.hasUnits) {
            setUnits(stat.unit);
        }
        return this;
    }

    public void setUnits(String statUnit) {
        units.setText(statUnit);
        primaryStat.setTextSize(24);
        units.setVisibility(VISIBLE);
    }

    /**
     * Holder for one stat. hasUnits has no setter of its own and becomes true only through
     * setUnit, even when the unit passed is null.
     */
    public static class SummaryStat {
        private boolean hasUnits;
        private String title;
        private String unit;
        private String value;

        public String getTitle() {
            return this.title;
        }

        public String getUnit() {
            return this.unit;
        }

        public String getValue() {
            return this.value;
        }

        public boolean isHasUnits() {
            return this.hasUnits;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
            this.hasUnits = true;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
