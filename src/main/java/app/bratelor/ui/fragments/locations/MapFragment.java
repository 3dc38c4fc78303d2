/*
 * Shows one landmark's facilities as markers on a satellite map, with a facility-type filter, a
 * name search and walking routes from the user's position. The landmark data comes through the
 * arguments Bundle set in newInstance. The facility types come later as a BasicsResponse event on
 * the main thread, after onCreateView queues a BasicJob. Markers appear only once both the map
 * from onMapReady and the types exist, whichever comes last. Every redraw goes through addMarkers,
 * which keeps only facilities whose type is in filtredList, and tapping a marker requests routes
 * that are drawn as polylines.
 */
package app.bratelor.ui.fragments.locations;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.BasicJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.basics.BasicsResponseFacility_types;
import app.bratelor.models.landmarks.LandmarksResponse;
import app.bratelor.models.landmarks.LandmarksResponseData;
import app.bratelor.models.landmarks.LandmarksResponseDataFacilities;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;
import app.bratelor.ui.views.WorkaroundMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the host ApplicationActivity's listener in onCreateView. It clears that
 * registration in onDestroyView, or when back leaves the screen through onBackPressed.
 */
public class  MapFragment extends BaseFragment implements
        RippleView.OnRippleCompleteListener,
        ApplicationActivity.ApplicationListener, OnMapReadyCallback {

    @BindView(R.id.backRippleView)
    RippleView backRippleView;
    @BindView(R.id.myLocationRippleView)
    RippleView myLocationRippleView;
    @BindView(R.id.filterRippleView)
    RippleView filterRippleView;

    @BindView(R.id.rootView)
    PercentLinearLayout rootView;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @BindView(R.id.searchRippleView)
    RippleView searchRippleView;


    /**
     * Filled by the app component in onCreate; onCreateView queues the BasicJob through it, so
     * injection has to happen first.
     */
    @Inject
    JobManager jobManager;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;

    boolean isConnectionWithServer;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;

    /**
     * Set through setData and kept in the arguments Bundle, from which onCreate reads it again
     * when the system recreates the fragment. onCreateView dereferences it.
     */
    private LandmarksResponseData data;
    String result = "";
    /**
     * Facility types currently selected by the filter; addMarkers draws only facilities whose type
     * id is in this list, so an empty list means no markers at all. The dialog rows and the
     * BasicsResponse handler edit it in place.
     */
    List<BasicsResponseFacility_types> filtredList = new ArrayList<>();
    public static final String ARG_SEARCH = "search";

    public MapFragment() {
        // Required empty public constructor
    }

    @Override
    public void onComplete(RippleView rippleView) {

    }
    /**
     * data reaches the fragment through the field and through the Bundle.
     */
    public static MapFragment newInstance(LandmarksResponseData data) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setData(data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle args = this.getArguments();
        if (args != null) {
            if(args.containsKey(ARG_SEARCH)) {

            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onPause() {
        super.onPause();

    }
    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance; this read also replaces whatever setData stored.
        data = (LandmarksResponseData) getArguments().getSerializable("data");
        AppData.getInstance().getAppComponent().inject(this);


    }

    /**
     * Opens the type filter as a view added to rootView, not as a real dialog, and onBackPressed
     * removes it again. Rows reflect filtredList at opening, and each tap edits filtredList at
     * once. Closing with back therefore keeps the new selection, while the markers are only
     * redrawn on submit. It reads basicsResponse, which is set by the time the filter button
     * becomes visible.
     */
    @Override
    public void showDialog()
    {
        View child = getLayoutInflater().inflate(R.layout.list_view,null);

        // Setting a click listener makes the overlay clickable, so taps on its empty parts are
        // consumed instead of reaching the map beneath.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        TextView selectTextView = (TextView)child.findViewById(R.id.selectTextView);
        selectTextView.setText(AppDictionary.getInstance().getWord("a28"));
        RippleView submitRippleView = (RippleView)child.findViewById(R.id.submitRippleView);

        submitRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                 // This is the fragment's own onBackPressed; since the overlay sits in rootView,
                 // the call removes it before the markers are redrawn.
                 onBackPressed();
                if(data != null && mMap != null) {
                    // The search text, if any, still narrows the facilities.
                    addMarkers(facilitiesMatchingQuery());
                }
            }
        });

        View view = null;

        final List<AppCompatCheckBox> compatCheckBoxes = new ArrayList<>();
        PercentLinearLayout mainView = (PercentLinearLayout)child.findViewById(R.id.mainViewLocations);
        mainView.removeAllViews();

        view = getLayoutInflater().inflate(R.layout.marker_location_item, null);
        final AppCompatCheckBox allAppCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.appCompatCheckBox);
        TextView textView = (TextView)view.findViewById(R.id.textView);
        textView.setText(AppDictionary.getInstance().getWord("a180"));


        // The All row starts checked only when the selection size equals the number of types. For
        // example, it is checked with 5 of 5 types selected and unchecked with 4 of 5.
        if(filtredList.size() == basicsResponse.getFacility_types().size())
        {

            allAppCompatCheckBox.setChecked(true);
        }
        else
        {
            allAppCompatCheckBox.setChecked(false);
        }
        allAppCompatCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The box state is read after the tap. Checking resets the selection to every type
                // and ticks every row, while unchecking empties it and unticks every row.
                // setChecked fires no click listeners, so the row handlers do not run again.
                if(allAppCompatCheckBox.isChecked())
                {
                    filtredList.clear();
                    filtredList.addAll( basicsResponse.getFacility_types());
                    for(AppCompatCheckBox box:compatCheckBoxes)
                    {

                        box.setChecked(true);
                    }
                }
                else
                {
                    filtredList.clear();
                    for(AppCompatCheckBox box:compatCheckBoxes)
                    {
                        box.setChecked(false);
                    }
                }

            }
        });

        mainView.addView(view);

        try {
            for(final BasicsResponseFacility_types facility_types:basicsResponse.getFacility_types())
            {
                view = getLayoutInflater().inflate(R.layout.marker_location_item, null);
                final AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.appCompatCheckBox);
                TextView nameTextView = (TextView)view.findViewById(R.id.textView);
                final ImageView icon = (ImageView) view.findViewById(R.id.icon1);


                nameTextView.setText(facility_types.getName());
                compatCheckBoxes.add(appCompatCheckBox);

                // A row starts ticked when its type id is found in filtredList.
                BasicsResponseFacility_types temp = getFacility(facility_types.getId());
                if(temp != null)
                {
                  appCompatCheckBox.setChecked(true);
                }
                else
                {
                    appCompatCheckBox.setChecked(false);
                }

                appCompatCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unticking any row also unticks All; ticking rows back never re-ticks it,
                        // even when every type ends up selected.
                        if(appCompatCheckBox.isChecked())
                        {
                           filtredList.add(facility_types);
                        }
                        else
                        {
                            allAppCompatCheckBox.setChecked(false);
                            filtredList.remove(facility_types);
                        }

                    }
                });

                try {
                    // The small icon loads asynchronously and is set on the row's icon only when
                    // the bitmap reaches the target callback; load and display errors are printed
                    // or ignored.
                    Glide.with(getActivity())
                            .load(facility_types.getIcon().getConversions().getSmall().getUrl())
                            .asBitmap()
                            .placeholder(R.drawable.default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                    try {
                                        icon.setImageBitmap(resource);
                                    } catch (Exception e) {
                                    }
                                }

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mainView.addView(view);

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Adding the overlay to rootView is what opens it; rootView having children is how
        // onBackPressed tells that the filter is open.
        rootView.addView(child);
    }

    /**
     * data must already be set, since its name becomes the title here. The method also hides the
     * activity header and navigation, and onDestroyView shows the header again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.map_fragment, container, false);


        unbinder = ButterKnife.bind(this, view);


        // Hidden until a successful BasicsResponse supplies the types the filter lists.
        filterRippleView.setVisibility(View.GONE);

        searchRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                searchView.showSearch();
            }
        });

        screenTitleTextView.setText(data.getName());

        // Created before the map can be ready, because the route callback set up in onMapReady
        // iterates this list.
        polylines = new ArrayList<>();

        searchView.setHint(AppDictionary.getInstance().getWord("a179"));
        myLocationRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                try {
                    // Zooms to the stored fix at level 17; with no fix yet or no map, the
                    // exception is caught and printed, so the tap has no effect.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom( new LatLng(location.getLatitude(), location.getLongitude()), 17));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });


        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

                // Refills the box with the last text, so reopening search shows the filter that is
                // in force.
                if(query != null && query.length() > 0) {
                    searchView.setQuery(query, false);
                }
            }

            @Override
            public void onSearchViewClosed() {
            }
        });

        searchView.setSubmitOnClick(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                }
                catch (Exception e)
                {

                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                try {

                    // Each keystroke redraws the markers. For example, typing ga keeps a facility
                    // named North Gate, since north gate contains ga.
                    query = newText;

                    addMarkers(facilitiesMatchingQuery());

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return false;
            }
        });





        filterRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showDialog();
            }
        });


        // Initializing before the map is requested makes helpers such as CameraUpdateFactory and
        // BitmapDescriptorFactory usable.
        MapsInitializer.initialize(getActivity());

        backRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getActivity().onBackPressed();
            }
        });

        ((ApplicationActivity) getActivity()).hiddenHeader();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        // The map lives in a child fragment of this layout; getMapAsync hands it to onMapReady
        // once it is ready.
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        ((ApplicationActivity) getActivity()).setApplicationListener(this);

        mapFragment.getMapAsync(this);

        mapFragment.setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {


            }
        });

        // The spinner runs until the next BasicsResponse or LandmarksResponse event arrives,
        // whatever that event's code is. The job is queued in the background at BaseActivity's
        // priority.
        progressBar.start();

        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));

        return view;
    }

    /**
     * Device fix used for routes and the my-location button. onMapReady seeds it from the last
     * known location and then replaces it with one fresh fix. Route requests are skipped while it
     * is null.
     */
    Location location;
    /**
     * Handled on the main thread, so touching views here is allowed; only a response with code 200
     * is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LandmarksResponse event)
    {
        try {
            progressBar.stop();
            if(event.getCode() == 200)
            {

                landmarksResponse = event;

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Linear search of filtredList by type id. Null means the type is not selected, and addMarkers
     * and the dialog rows both treat it that way. A caught exception also yields null.
     */
    public BasicsResponseFacility_types getFacility(int id)
    {
        try {
            for(BasicsResponseFacility_types facility_types:filtredList)
            {
                if (id == facility_types.getId())
                    return facility_types;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private GoogleMap mMap;
    /**
     * Route lines from the last successful request, kept so the next one can remove them.
     * mMap.clear in addMarkers takes them off the map without emptying this list.
     */
    private List<Polyline> polylines;
    /**
     * Counts the calls of addMarkers, so an icon arriving after a later call adds no marker.
     */
    int markersRound;
    /**
     * Replaces everything on the map with markers for the given facilities whose type is selected,
     * and needs mMap to be non-null. Positions come from the facility's latitude and longitude
     * strings. A value Double.valueOf cannot parse throws, and the catch skips only that facility.
     * Each marker carries its facility as a tag for the click listener.
     */
    public void addMarkers(List<LandmarksResponseDataFacilities> facilities)
    {

        mMap.clear();
        // For example, two quick keystrokes make rounds 1 and 2; an icon from round 1 that arrives
        // afterwards sees markersRound equal to 2 and is dropped.
        final int round = ++markersRound;

        for ( final LandmarksResponseDataFacilities  facility:facilities) {
            // For example, with only type 3 selected, a facility of type 7 gets null here and no
            // marker.
            BasicsResponseFacility_types facility_types = getFacility(facility.getFacility_type().getId());

            if(facility_types != null) {
                try {

                    final LatLng location = new LatLng(Double.valueOf(facility.getLatitude()), Double.valueOf(facility.getLongitude()));

                    try {
                        // The icon downloads off the main thread and its marker is added on the
                        // main thread when it arrives. When a download fails, or markers were
                        // redrawn meanwhile, that facility gets no marker from this call.
                        Ion.with(getActivity())
                                .load(facility_types.getIcon().getConversions().getMedium().getUrl())
                                .asBitmap().setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception e, Bitmap bmImg) {
                                        if (e != null || round != markersRound) return;
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmImg));


                                        markerOptions.position(location);
                                        markerOptions.title(facility.getName());
                                        Marker marker = mMap.addMarker(markerOptions);
                                        marker.setTag(facility);
                                    }
                                });

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // During the first call only, the camera moves to a fixed point chosen by
                    // data's id, at zoom 17. Ids other than 1 to 4 leave the camera as it is. The
                    // move repeats for each shown facility, always to the same point.
                    if(firstZoom)
                    {


                        if (data.getId() == 1) {
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(21.422538, 39.826145),
                                    17));
                        }
                        else if (data.getId() == 2) {
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(21.391447, 39.902554), 17));
                        }
                        else if (data.getId() == 3) {
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(21.413566, 39.893330), 17));
                        }
                        else if (data.getId() == 4) {
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(21.354521, 39.982961), 17));
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }





        }
        // Cleared after the loop whatever was drawn, so a first call in which no facility is
        // shown, because the list is empty or fully filtered, also uses up the initial zoom.
        firstZoom = false;

    }
    /**
     * All setup runs only when fine or coarse location permission is granted. Without it the map
     * stays empty, marker taps do nothing and no fix is requested. Exceptions here are swallowed.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            mMap = googleMap;
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Markers need both the map and the types; if the types arrive later, the
                // BasicsResponse handler draws them instead.
                if (data != null && basicsResponse != null) {
                    addMarkers(data.getFacilities());
                }



                // A tap starts a walking route request with alternatives from the current fix to
                // the facility in the marker's tag, so several lines may be drawn. Returning true
                // takes over the map's default marker handling, which is why the info window is
                // opened explicitly.
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        try {
                            LandmarksResponseDataFacilities facilities = (LandmarksResponseDataFacilities) marker.getTag();


                            if (location != null) {
                                Routing routing = new Routing.Builder()
                                        .travelMode(AbstractRouting.TravelMode.WALKING)
                                        .withListener(new RoutingListener() {
                                            @Override
                                            public void onRoutingFailure(RouteException e) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onRoutingStart() {

                                            }

                                            @Override
                                            public void onRoutingSuccess(ArrayList<Route> route, int i) {
                                                // Earlier routes are taken off the map first, then
                                                // each returned route is drawn in red at width 5 and
                                                // remembered for the next removal.
                                                if (polylines.size() > 0) {
                                                    for (Polyline poly : polylines) {
                                                        poly.remove();
                                                    }
                                                }


                                                polylines = new ArrayList<>();
                                                //add route(s) to the map.
                                                for (int j = 0; j < route.size(); j++) {

                                                    PolylineOptions polyOptions = new PolylineOptions();
                                                    polyOptions.color(Color.parseColor("#ff0000"));
                                                    polyOptions.width(5);
                                                    polyOptions.addAll(route.get(j).getPoints());
                                                    Polyline polyline = mMap.addPolyline(polyOptions);
                                                    polylines.add(polyline);
                                                }
                                            }

                                            @Override
                                            public void onRoutingCancelled() {

                                            }
                                        })
                                        .alternativeRoutes(true)
                                        .key("YOUR_GOOGLE_MAPS_API_KEY")
                                        .waypoints(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.valueOf(facilities.getLatitude()), Double.valueOf(facilities.getLongitude())))
                                        .build();
                                routing.execute();
                            }
                            marker.showInfoWindow();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                // The device position is drawn on the map, but the built-in button is off because
                // myLocationRippleView does that job using location.
                mMap.setMyLocationEnabled(true);

                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                // The last known location gives the buttons and routes something to use before a
                // fresh fix arrives.
                if (SmartLocation.with(getActivity()).location().getLastLocation() != null) {
                    location = SmartLocation.with(getActivity()).location().getLastLocation();
                }
                // One fresh fix replaces the seeded one, and location updates are stopped once it
                // arrives.
                SmartLocation.with(getActivity()).location().oneFix()
                        .start(new OnLocationUpdatedListener() {
                            @Override
                            public void onLocationUpdated(Location _location) {
                                location = _location;
                                try {
                                    SmartLocation.with(getActivity()).location().stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

        }
        catch (Exception e)
        {

        }
    }

    public void fetchDataFromServer()
    {
        isConnectionWithServer = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Null until the first successful BasicsResponse; onMapReady waits for it before drawing, and
     * showDialog lists its types.
     */
    BasicsResponse basicsResponse;
    LandmarksResponse landmarksResponse;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event)
    {
        try {
            progressBar.stop();
            // Type data seeds filtredList with every type, once each however many responses
            // come, so all facilities show by default. It also unlocks the filter button.
            if(event.getCode() == 200)
            {
                this.basicsResponse = event;
                filtredList.clear();
                filtredList.addAll(basicsResponse.getFacility_types());
                // Draws all of data's facilities, ignoring any search text, and only if the map is
                // ready; otherwise onMapReady draws them.
                if(data != null && mMap != null)
                {
                    addMarkers(data.getFacilities());
                }
                filterRippleView.setVisibility(View.VISIBLE);



            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * True until the first addMarkers call has finished.
     */
    boolean firstZoom = true;
    /**
     * Latest search text; null until the user types. It feeds facilitiesMatchingQuery and refills
     * the search box when search reopens.
     */
    String query;

    /**
     * The facilities whose name holds the search text. The match is a case-insensitive substring
     * test, so empty (or no) text keeps every facility. Matches still pass the type filter inside
     * addMarkers.
     */
    List<LandmarksResponseDataFacilities> facilitiesMatchingQuery() {
        List<LandmarksResponseDataFacilities> items = new ArrayList<>();
        for (LandmarksResponseDataFacilities item: data.getFacilities())
        {
            if(query == null || item.getName().toLowerCase().contains(query.toLowerCase()))
                items.add(item);
        }
        return items;
    }
    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Undoes onCreateView by closing search, detaching from the activity, showing the header and
     * releasing the bindings, after which every bound view field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();


        searchView.closeSearch();
        // A fix still awaited when the screen goes is no longer wanted.
        SmartLocation.with(getActivity()).location().stop();

        ((ApplicationActivity) getActivity()).setApplicationListener(null);
        ((ApplicationActivity) getActivity()).showHeader();

        unbinder.unbind();
    }

    /**
     * While the filter overlay is shown, back only closes it. Otherwise the fragment detaches from
     * the activity and passes back on to it.
     */
    @Override
    public void onBackPressed() {

        if(rootView.getChildCount() > 0)
        {
            rootView.removeAllViews();
        }
        else
        {
            ((ApplicationActivity) getActivity()).setApplicationListener(null);

            getActivity().onBackPressed();
        }


    }

    @Override
    public void onShouldStop() {

    }

    @Override
    public void onShouldRestart() {

    }

    /**
     * newInstance calls this before onCreate, which then overwrites data from the arguments
     * Bundle.
     */
    public void setData(LandmarksResponseData data) {
        this.data = data;
    }


}
