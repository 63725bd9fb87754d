/*
 * Lists the three goal kinds, each tied to a localized name resource, a fixed English label, the
 * data field and type whose sum it tracks, and a dashboard icon. Callers get display names with
 * getString or getAllValues, and map back to a constant from a stored ordinal or a DataField.
 */
package com.velvadex.android.activity.goals.model;

import android.content.Context;

import com.velvadex.android.R;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataFieldImpl;
import com.ua.zenvenix.datapoint.DataType;

public enum GoalType
{
    WORKOUTS(R.string.number_of_workout, "Number of Workouts", BaseDataTypes.FIELD_SESSIONS_SUM,
             BaseDataTypes.TYPE_SESSIONS_SUMMARY, R.drawable.ic_workouts_gry),
    DISTANCE(R.string.distance, "Distance", BaseDataTypes.FIELD_DISTANCE_SUM,
             BaseDataTypes.TYPE_DISTANCE_SUMMARY, R.drawable.ic_distance_gry),
    /**
     * DURATION shares its data type with WORKOUTS, so only the data field tells them apart, and
     * that field is what getByDataField compares.
     */
    DURATION(R.string.duration, "Duration", BaseDataTypes.FIELD_SESSIONS_DURATION_SUM,
             BaseDataTypes.TYPE_SESSIONS_SUMMARY, R.drawable.ic_duration_gry);

    public int resourceId;
    public String eventLabel;

    public DataField dateField;
    public DataType dateType;
    public int dashboardIconResId;

    GoalType( int resourceId, String event, DataField dataField, DataType dataType, int dashboardIconResId )
    {
        this.resourceId = resourceId;
        this.eventLabel = event;
        this.dateField = dataField;
        this.dateType = dataType;
        this.dashboardIconResId = dashboardIconResId;
    }

    public String getString(Context context)
    {
        return context.getString( resourceId );
    }

    public static String[] getAllValues(Context context)
    {
        // Index i of the result is the name of the constant with ordinal i, so a chosen position
        // can be passed straight to getType.
        String[] temp = new String[values().length];

        for ( int i = 0; i < temp.length; i++ )
        {
            temp[ i ] = values()[ i ].getString( context );
        }

        return temp;
    }

    public static GoalType getType(int ordinal)
    {
        // Any ordinal outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return values()[ ordinal ];
    }

    public static GoalType getByDataField(DataField dataField)
    {
        if (dataField == null)
        {
            return null;
        }

        for (GoalType goalType : values())
        {
            // Matches on the DataFieldImpl id, so both fields must be DataFieldImpl instances or
            // the cast throws; the first match in declaration order wins.
            if (((DataFieldImpl) dataField).getId().equals(((DataFieldImpl) goalType.dateField).getId()))
            {
                return goalType;
            }
        }

        return null;
    }
}
