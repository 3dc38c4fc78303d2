/*
 * Wraps the map's view in a FrameLayout that calls the listener on each touch event and then
 * passes the event on, so the map still gets every touch.
 */
package app.bratelor.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that reports every touch on the map to its OnTouchListener.
 */
public class WorkaroundMapFragment extends SupportMapFragment {
    private OnTouchListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is read at dispatch time, so setListener works before or after the view
        // exists. With no listener set, events just pass through.
        FrameLayout wrapper = new FrameLayout(getActivity()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (listener != null) {
                    // Called for every event of a gesture (the down, each move and the up), not
                    // once per touch, and with no event details.
                    listener.onTouch();
                }
                return super.dispatchTouchEvent(event);
            }
        };
        wrapper.addView(mapView);
        return wrapper;
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }
}
