/*
 * Mirrors Google Maps marker drags into map state. Each callback scans every node of the applier.
 * For each MarkerNode whose marker equals the dragged one, it copies the marker's current position
 * into that node's state and sets the drag event to START, DRAG or END. Start and drag leave
 * isDragging true, while end writes true and then false, so its last value is false. The scan does
 * not stop at the first match.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapMarkerDragHandler(val mapController: MapNodeApplier) : GoogleMap.OnMarkerDragListener {

    override fun onMarkerDrag(marker: Marker) {
        mapController.nodes.forEach { node ->
            if (node is MarkerNode && node.marker == marker) {
                val position = marker.position
                val state = node.markerState
                state.isDragging.value = true
                state.position.value = position
                state.dragEvent.value = MarkerDragEvent.DRAG
            }
        }
    }

    override fun onMarkerDragEnd(marker: Marker) {
        mapController.nodes.forEach { node ->
            if (node is MarkerNode && node.marker == marker) {
                val position = marker.position
                val state = node.markerState
                state.isDragging.value = true
                state.position.value = position
                state.isDragging.value = false
                state.dragEvent.value = MarkerDragEvent.END
            }
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        mapController.nodes.forEach { node ->
            if (node is MarkerNode && node.marker == marker) {
                val position = marker.position
                val state = node.markerState
                state.isDragging.value = true
                state.position.value = position
                state.dragEvent.value = MarkerDragEvent.START
            }
        }
    }
}
