/*
 * Shows a compass dial that turns with the device heading, plus a marker pointing toward the
 * lat_makkah/lon_makkah point. onCreateView binds the views, then sets up and starts the Compass.
 * It then uses the last known location and asks for one fresh location; each location goes to
 * onLocationFound, which stores the bearing under "kiblat.derajat" in AppRecord. Every azimuth
 * from the Compass listener first rotates the dial with adjustGambarDial, then picks the marker
 * image and rotates the marker with adjustArrowQiblat; both rotations read and write
 * currentAzimuth. onDestroyView stops the compass and location updates before the views are
 * unbound.
 */
package app.bratelor.ui.fragments;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.config.Compass;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.zhy.android.percent.support.PercentRelativeLayout;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import javax.inject.Inject;

public class CompassFragment extends Fragment implements RippleView.OnRippleCompleteListener {
    /**
     * Builds the fragment with an empty arguments Bundle; nothing in this class reads the
     * arguments back.
     */
    public static CompassFragment newInstance() {
        CompassFragment fragment = new CompassFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    Unbinder unbinder;
    @BindView(R.id.compassImageView)
    ImageView compassImageView;
    @BindView(R.id.compassView)
    PercentRelativeLayout compassView;
    @BindView(R.id.markerImageView)
    ImageView markerImageView;
    @BindView(R.id.compass)
    PercentRelativeLayout mainImageDial;
    @BindView(R.id.northTextView)
    TextView northTextView;
    @BindView(R.id.westTextView)
    TextView westTextView;
    @BindView(R.id.eastTextView)
    TextView eastTextView;
    @BindView(R.id.southTextView)
    TextView southTextView;
    private Compass compass;
    /**
     * Last azimuth applied, in degrees. It starts at 0 and is the start angle of the next
     * rotation.
     */
    private float currentAzimuth;
    @Inject
    JobManager jobManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prayer_fragment, container, false);
        // Binding must come before setupCompass, because getBearing and the azimuth listener both
        // touch markerImageView.
        unbinder = ButterKnife.bind(this, view);

        setupCompass();
        if (compass != null) {
            compass.start();
        }
        northTextView.setText(AppDictionary.getInstance().getWord("a113"));

        westTextView.setText(AppDictionary.getInstance().getWord("a116"));

        southTextView.setText(AppDictionary.getInstance().getWord("a114"));

        eastTextView.setText(AppDictionary.getInstance().getWord("a115"));
        ((ApplicationActivity) getActivity()).showHeader();
        ((ApplicationActivity) getActivity()).showNavigationView();

        // The last known location, if there is one, gives a bearing at once. The one-shot request
        // below then overwrites the stored bearing with a fresh value.
        Location location = SmartLocation.with(getActivity()).location().getLastLocation();
        if (location != null) {
            onLocationFound(location);
        }
        SmartLocation.with(getActivity()).location().oneFix()
                .start(new OnLocationUpdatedListener() {

                    @Override
                    public void onLocationUpdated(Location location) {
                        // Any exception thrown while handling a late location is swallowed, so it
                        // cannot crash the fragment.
                        try {
                            onLocationFound(location);
                        } catch (Exception e)
                        {

                        }
                    }
                });
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.salah_header);
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).onPlayer();
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText( AppDate.getInstance().getCurrentDayMonthDate()+"\n" +AppDate.getInstance().getCurrentNormalFullDate());

        return view;
    }

    /**
     * Works out the bearing from the given location to the lat_makkah/lon_makkah point and stores
     * it as a float under "kiblat.derajat", where getBearing, onNewAzimuth and adjustArrowQiblat
     * read it. A second call overwrites the stored value.
     */
    public void onLocationFound(Location location) {
        Log.d(getClass().getSimpleName(), location.getLatitude() + "");
        double lat_makkah = 21.422487;
        double lon_makkah = 39.826206;
        double lat_saya = location.getLatitude();
        double lon_saya = location.getLongitude();

        // Initial great-circle bearing from the current position to Makkah, in [0, 360)
        double fLat = Math.toRadians( lat_makkah );
        double fLon = Math.toRadians( lon_makkah );
        double tLat = Math.toRadians( lat_saya );
        double tLon = Math.toRadians( lon_saya );
        // atan2 returns (-180, 180]; adding 360 and taking %360 folds the result into [0, 360), so
        // -60 becomes 300 and 45 stays 45.
        double degree = (Math.toDegrees(Math.atan2( Math.sin(fLon - tLon) * Math.cos(fLat), Math.cos(tLat) * Math.sin(fLat) - Math.sin(tLat) * Math.cos(fLat) * Math.cos(fLon - tLon)))+360)%360;
        AppRecord.putFloat("kiblat.derajat", (float)degree);
        markerImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Every ripple id falls to the default branch, so any ripple opens the home fragment.
        switch (rippleView.getId()) {
            default:
                ((ApplicationActivity) getActivity()).openHomeFragment();

                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Rotates the dial about its centre from the last azimuth to the new one. Both angles are
     * negated so the dial turns against the heading: at azimuth 90 the dial ends at -90, which
     * puts its north mark a quarter turn counter-clockwise from the top of the screen.
     */
    public void adjustGambarDial(float azimuth) {

        Animation an = new RotateAnimation(-currentAzimuth, -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Updated before the animation starts, so the next call begins from this angle.
        currentAzimuth = azimuth;


        an.setDuration(500);
        an.setRepeatCount(0);
        // Keeps the view at its end angle after the 500 ms animation; without this the dial would
        // snap back to its unrotated state.
        an.setFillAfter(true);

        mainImageDial.startAnimation(an);

    }

    public void adjustArrowQiblat(float azimuth) {

        float kiblat_derajat = AppRecord.getFloat("kiblat.derajat", 0);

        // Inside onNewAzimuth, adjustGambarDial has already set currentAzimuth to this azimuth.
        // The marker stays at bearing - azimuth: azimuth 100 with bearing 40 keeps it at -60, on
        // the dial's 40 degrees (it ended at -azimuth, the dial's north, whatever the bearing).
        Animation an = new RotateAnimation(-currentAzimuth+kiblat_derajat, -azimuth+kiblat_derajat,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        currentAzimuth = azimuth;

        an.setDuration(500);
        an.setRepeatCount(0);
        an.setFillAfter(true);

        markerImageView.startAnimation(an);
        // A bearing of 0, which is also the default when none is stored, leaves the marker's
        // visibility as it was.
        if (kiblat_derajat>0) {
            markerImageView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("MissingPermission")
    public void getBearing() {
        float kiblat_derajat = AppRecord.getFloat("kiblat.derajat", 0);

        // At setup, the marker is shown only when a bearing above 0.0001 is already stored from an
        // earlier onLocationFound call.
        if (kiblat_derajat>0.0001) {
            markerImageView.setVisibility(View.VISIBLE);
        }
    }


    private void setupCompass() {
        // getBearing only reads AppRecord, so a bearing stored earlier shows the marker before any
        // new location arrives.
        getBearing();

        compass = new Compass(getActivity());
        Compass.CompassListener cl = new Compass.CompassListener() {

            @Override
            public void onNewAzimuth(float azimuth) {
                adjustGambarDial(azimuth);
                System.out.println("azimuth "+azimuth);
                // The red marker is used only while azimuth is strictly within two degrees of the
                // stored bearing, either way round north.
                float off = Math.abs(azimuth - AppRecord.getFloat("kiblat.derajat", 0));
                if (off < 2 || off > 358)
                    markerImageView.setImageResource(R.drawable.mark_red);
                else
                    markerImageView.setImageResource(R.drawable.mark);
                adjustArrowQiblat(azimuth);
            }
        };
        compass.setListener(cl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compass != null) {
            // Stopped before unbind, which sets markerImageView and mainImageDial to null, and the
            // listener uses both of them.
            compass.stop();
        }
        // A fix that has not come yet is no longer wanted.
        SmartLocation.with(getActivity()).location().stop();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }
}
