/*
 * Compound view that displays the selected route's distance, name and unit label and forwards taps
 * to an OnSelectRouteClickListener. The constructor injects the view from its context's object
 * graph, inflates its layout, wires the root click and shows the empty state. setRoute and
 * setRouteInfo render the same three fields from two route types and fall back to placeholder text
 * on null.
 */
package com.velvadex.android.activity.record;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.api.data.RouteInfo;
import com.velvadex.android.config.Injector;
import com.ua.zenvenix.route.Route;

import javax.inject.Inject;

public class SelectRouteItem extends RelativeLayout {

    @Inject
    Resources res;

    @Inject
    DistanceFormat distanceFormat;

    private OnSelectRouteClickListener routeListener;

    private TextView routeDistance;
    private TextView routeName;
    private TextView routeUnits;

    public SelectRouteItem(Context context, AttributeSet attrs) {
        // The context must implement Injector or the cast fails. Injection has to come before the
        // setRoute call at the end of the constructor, which reads res and distanceFormat.
        super(context, attrs);

        ((Injector) context).getObjectGraph().inject(this);

        View rootView = inflate(context, R.layout.view_select_route, this);

        rootView.setOnClickListener(new RootLayoutClickListener());

        routeDistance = (TextView) rootView.findViewById(R.id.routeDistance);
        routeName = (TextView) rootView.findViewById(R.id.routeTitle);
        routeUnits = (TextView) rootView.findViewById(R.id.routeUnits);

        // The cast picks the Route overload; a null route shows the default distance and the
        // none-selected text.
        setRoute((Route) null);
    }

    public void setOnSelectRouteClickListener(OnSelectRouteClickListener listener) {
        this.routeListener = listener;
    }

    /**
     * Builds a DistanceFormat only if injection left the field null.
     */
    private DistanceFormat getDistanceFormat() {
        if (distanceFormat == null) {
            distanceFormat = new DistanceFormat();
        }
        return distanceFormat;
    }

    public void setRouteInfo(RouteInfo route) {
        if (route == null) {
            routeDistance.setText(getContext().getString(R.string.defaultDistance));
            routeName.setText(getContext().getString(R.string.noneSelected));
        } else {
            routeDistance.setText(getDistanceFormat().format(route.distance));
            routeName.setText(route.getRouteName());
        }
        // The unit label is set whether or not a route is given: mile when the format uses
        // imperial distance, km otherwise.
        String units = distanceFormat.useImperialForDistance() ? res.getString(R.string.mile) : res
                .getString(R.string.km);
        routeUnits.setText(units);
    }

    public void setRoute(Route route) {
        if (route == null) {
            routeDistance.setText(getContext().getString(R.string.defaultDistance));
            routeName.setText(getContext().getString(R.string.noneSelected));
        } else {

            // The distance is unboxed from getDistanceMeters before formatting.
            routeDistance.setText(getDistanceFormat().format(route.getDistanceMeters().doubleValue()));
            routeName.setText(route.getName());
        }
        String units = distanceFormat.useImperialForDistance() ? res.getString(R.string.mile) : res
                .getString(R.string.km);
        routeUnits.setText(units);
    }

    private class ClearRouteClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            setRoute((Route) null);
            if (SelectRouteItem.this.routeListener != null) {
                SelectRouteItem.this.routeListener.onRouteClear();
            }
        }
    }

    private class RootLayoutClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is set.
            if (routeListener != null) {
                routeListener.onChooseRoute();
            }
        }
    }

    /*
     * Listener interface
     */
    public interface OnSelectRouteClickListener {
        void onChooseRoute();

        void onRouteClear();
    }
}
