/*
 * Drives a screen that shows one family profile's stops for a chosen day, on a map and in a list,
 * with optional filters by time window and by minimum stay. initialize builds the
 * LocationsFilterState, then setupViews loads geofence areas, attaches the map, applies cached
 * profiles (which starts a location load) and wires the list and bottom sheet.
 * onLastProfileLocationsReceived applies the reply, then requests the profile's locations again
 * for the same window. Both replies go through updateLocations, which thins the points, rebuilds
 * the visible list and redraws markers. The state's locations list serves as the shared lock, and
 * visibleIndexes translates list positions into location indexes.
 */
package com.syvetra.family.location;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.mydata.security.R;
import com.syvetra.antitheft.MapCameraHelper;
import com.syvetra.commons.models.FamilyLocationsModel;
import com.syvetra.commons.viewmodels.ViewBinding;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.family.FamilyManager;
import com.syvetra.family.LocationRepository;
import com.syvetra.family.datamodel.familydata.FamilyLocation;
import com.syvetra.family.datamodel.familydata.FamilyProfile;
import com.syvetra.family.geofence.GeofenceArea;
import com.syvetra.family.geofence.GeofenceData;
import com.syvetra.family.viewdata.locations.LocationsFilterState;
import com.syvetra.pandaav.NavigationTargets;
import com.syvetra.pandaavapi.utils.Log;
import com.syvetra.utils.App;
import com.syvetra.utils.BitmapUtils;
import com.syvetra.utils.DateUtils;
import com.syvetra.utils.SnackbarHelper;
import com.syvetra.utils.ViewAnimator;
import com.syvetra.widgets.CustomListView;
import com.syvetra.widgets.ProfileMapFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class FamilyProfileLocationsViewModel extends ViewViewModelBase implements OnMapReadyCallback,
        FamilyManager.ProfileLocationsListener, FamilyManager.MapLocationsListener {
    private static final String LOG_TAG = "ViewFamilyProfilesAllLocationsViewModel";

    /**
     * Refers to this instance. The network retry listener inside updateLocations passes it as the
     * repository callback, because there this would name the click listener instead.
     */
    FamilyProfileLocationsViewModel self = null;

    /**
     * Holds every value the screen binds to. It stays empty until initialize sets a fresh
     * LocationsFilterState, and almost every method dereferences filterState.get(), so they need
     * initialize to have run first.
     */
    public ObservableField<LocationsFilterState> filterState = new ObservableField<>();


    //Used to cache items references to improve speed
    HashMap<Integer, ViewBinding> viewItems = null;
    /**
     * Id of the profile being shown. It picks the header profile in updateProfiles, is sent with
     * every location request, and is replaced when another profile is chosen from the dropdown.
     */
    String userId = "";
    /**
     * Created on the first dropdown open and reused afterwards, with its content view replaced
     * each time.
     */
    PopupWindow popupWindow = null;
    /**
     * Read once from the repository during setupViews; updateMarkers draws a circle for each
     * enabled area in it.
     */
    GeofenceData geofenceData = null;
    /**
     * Midnight of the chosen day in local time, as seconds since the epoch (Date.getTime() /
     * 1000). Zero means no day has been chosen yet, and updateProfiles, updateSelectedProfile and
     * showDatePicker then fall back to today.
     */
    long selectedDay = 0;
    /**
     * updateLocations keeps a point when it lies more than this many meters from the last kept
     * point; the first and final points of a reply are kept regardless.
     */
    private long distanceThresholdMeters = 80;
    /**
     * Points with an accuracy of 500 or more are never kept for their distance, so only the first
     * and final points of a reply can pass with such accuracy. The logs label values above 500 as
     * too inaccurate.
     */
    private long accuracyLimit = 500;
    private ProfileMapFragment mapFragment;
    /**
     * Last map handed to updateMarkers. It stays null until onMapReady, and every other redraw
     * checks it first.
     */
    private GoogleMap map;
    /**
     * Set in setupListeners from the bound bottom sheet view; list clicks and resetFilters
     * collapse it when it is present.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * Descriptor shared by every marker of a size-1 point that is neither selected nor last. It is
     * built on first need in the profile color and set back to null when another profile is
     * picked, so it is rebuilt in the new color.
     */
    BitmapDescriptor selectedDescriptor = null;

    /**
     * Keys for markerBitmaps; createMarkerBitmap stores its base circles under Selected and
     * Normal.
     */
    private enum MarkerStyle {
        Small,
        Normal,
        Selected
    }

    //Used to hold a cache with bitmaps from different marker styles, to avoid unnecessary processes
    HashMap<MarkerStyle, Bitmap> markerBitmaps = new HashMap<>();
    /**
     * Profiles from the latest non-null update, keyed by profile id. showProfileDropdown lists its
     * values, so it must be set before the dropdown opens.
     */
    Map<String, FamilyProfile> profilesByKey;

    /**
     * Maps each position of the visible list (highPoints and the list adapter) to its index in
     * filterState locations. selectedIndex is a position in this list, not a location index.
     * Example: sizes 2, then 1 with a move time, then 1 without one, give [0, 2].
     */
    private ArrayList<Integer> visibleIndexes = new ArrayList<>();

    /**
     * Position of the selected marker. It is picked up while updateMarkers redraws after a list
     * click and is used to centre the camera there.
     */
    private LatLng selectedLatLng = null;

    /**
     * Only stores the profile id; views, state and listeners are created later in initialize.
     */
    public FamilyProfileLocationsViewModel(Fragment fragment, View dialogView, String userId) {
        super(fragment, dialogView);
        this.userId = userId;
        self = this;
    }

    /**
     * Runs the hide animation (showContainer false) on both filter panels with their configured
     * dimension sizes.
     */
    private void setFilterContainerSizes() {
        animateFilterContainer(FilterViewId.FILTER_BY_DURATION_CONTAINER.ordinal(),
                App.getAppContext().getResources().getDimensionPixelSize(R.dimen.family_profile_all_profile_locations_filter_by_duration_size),
                false);
        animateFilterContainer(FilterViewId.FILTER_BY_HOURS_CONTAINER.ordinal(),
                App.getAppContext().getResources().getDimensionPixelSize(R.dimen.family_profile_all_profile_locations_filter_by_hours_size),
                false);
    }

    /**
     * Order matters. Geofence data is in place before the map is requested, so the first redraw
     * can draw its circles. Cached profiles are applied next, which may start a location load, and
     * the panels are collapsed and listeners wired last. setupListeners and
     * setFilterContainerSizes read viewItems, so getViewBindings must have built it by now.
     */
    private void setupViews() {
        loadGeofenceData();
        setupMapFragment();
        loadCachedProfiles();
        setFilterContainerSizes();
        setupListeners();
    }

    /**
     * Creates the map fragment only once, places it in the map container through the child
     * fragment manager and asks for the map asynchronously; onMapReady receives it and draws the
     * first markers.
     */
    private void setupMapFragment() {
        if (mapFragment == null) {
            mapFragment = new ProfileMapFragment();
        }

        if (mapFragment != null) {
            fragment.getChildFragmentManager().
                    beginTransaction().
                    replace(R.id.family_profiles_map_last_location, mapFragment).
                    commit();

            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Requests the last locations of userId for the window derived from selectedDay and the hours
     * filter, plus the minimum stay in minutes (0 when that filter is off). The reply arrives in
     * onLastProfileLocationsReceived.
     */
    private void loadProfileLocations() {
        Log.d(LOG_TAG, "loadProfileLocations() -> Get last profile location to userid: %s", userId);
        FamilyManager.getInstance().getLocationRepository().getLastProfileLocations(
                userId,
                getStartTimestamp(),
                getEndTimestamp(),
                getDurationMinutes(),
                self);
    }

    /**
     * Applies whatever profiles the repository returns right away, then asks for them again with
     * this as listener. updateProfiles ignores a null map, and each non-null map, whether cached
     * or received in onProfilesReceived, starts its own location load.
     */
    private void loadCachedProfiles() {
        updateProfiles(FamilyManager.getInstance().getLocationRepository().getProfiles(null, null));
        FamilyManager.getInstance().getLocationRepository().requestProfiles(null, null, false, self);
    }

    /**
     * Rebuilds visibleIndexes and highPoints from locations and selects the last visible entry.
     * Its non-empty branch only appends to highPoints, so callers clear highPoints first, as both
     * paths of updateLocations do.
     */
    private void updateHighPoints() {
        visibleIndexes.clear();
        // Locks locations, then highPoints, in that order. Callers such as updateLocations
        // already hold the locations lock, and re-entering it is allowed.
        synchronized (filterState.get().locations) {

            synchronized (filterState.get().highPoints) {
                if (!filterState.get().locations.isEmpty()) {
                    // visibleIndexes maps each visible position to its index in the full location list
                    for (int i = 0; i < filterState.get().locations.size(); i++) {
                        FamilyLocation loc = filterState.get().locations.get(i);
                        // Points of size 1 are only listed when they have no moving timestamp
                        if (loc.size != 1 || loc.moveTimestamp == 0) {
                            visibleIndexes.add(i);
                            filterState.get().highPoints.add(loc);
                        }
                    }
                    filterState.get().visibleLocationsCount.set(visibleIndexes.size());

                    // Example: visibleIndexes [0, 2, 3] sets selectedIndex to 2 and shows the
                    // details of location 3. With no visible entries, position 0 and location 0
                    // are used instead.
                    if (!visibleIndexes.isEmpty()) {
                        // Select the last visible location
                        filterState.get().selectedIndex.set(visibleIndexes.size() - 1);
                        if (filterState.get().locations != null && !filterState.get().locations.isEmpty()) {
                            updateSelectedLocation(filterState.get().locations.get(visibleIndexes.get(visibleIndexes.size() - 1)));
                        }
                    } else {
                        // No visible locations, select the first location
                        filterState.get().selectedIndex.set(0);
                        if (filterState.get().locations != null && !filterState.get().locations.isEmpty()) {
                            updateSelectedLocation(filterState.get().locations.get(0));
                        }
                    }
                } else {
                    Log.i(LOG_TAG, "updateHighPoints() -> No locations. Reset values.");
                    visibleIndexes.clear();
                    filterState.get().highPoints.clear();
                    filterState.get().visibleLocationsCount.set(0);
                    filterState.get().selectedIndex.set(0);
                }
            }
        }
    }

    /**
     * With the hours filter off, the window ends at selectedDay plus 86400 seconds. With it on,
     * the end is selectedDay plus the chosen end time, so 18:30 gives selectedDay + 66600.
     */
    private long getEndTimestamp() {
        // Set to the end of the day if the hours selector is disabled
        long endTimestamp = selectedDay + (24 * 60 * 60);
        long endSeconds = 0;
        if (filterState.get().hoursFilterEnabled.get()) {
            endSeconds = (filterState.get().endHour.get() * 60 * 60) +
                    (filterState.get().endMinute.get() * 60);
        }
        if (filterState.get().hoursFilterEnabled.get()) {
            endTimestamp = selectedDay + endSeconds;
        }
        return endTimestamp;
    }

    /**
     * The window starts at selectedDay, or, with the hours filter on, at selectedDay plus the
     * start time, so 08:15 gives selectedDay + 29700.
     */
    private long getStartTimestamp() {
        // Set to minimum at the beginning of the day if the hours selector is disabled
        long startTimestamp = selectedDay;
        long startSeconds = 0;
        if (filterState.get().hoursFilterEnabled.get()) {
            startSeconds = (filterState.get().startHour.get() * 60 * 60) +
                    (filterState.get().startMinute.get() * 60);
        }
        if (filterState.get().hoursFilterEnabled.get()) {
            startTimestamp = selectedDay + startSeconds;
        }
        return startTimestamp;
    }

    /**
     * Minimum stay sent with each request: 1 h 30 min gives 90, and a disabled filter gives 0.
     */
    private int getDurationMinutes() {
        return (filterState.get().durationFilterEnabled.get()) ?
                (filterState.get().durationHours.get() * 60) + (filterState.get().durationMinutes.get()) :
                0;
    }

    /**
     * Attaches the list click handler and takes the bottom sheet behavior from the bound views.
     * Both are skipped when viewItems holds one entry or fewer, and each bound view is used only
     * when it is not null.
     */
    private void setupListeners() {
        if (viewItems.size() > 1) {
            Object obj = viewItems.get(FilterViewId.ALL_LOCATIONS_LIST.ordinal()).boundView;
            if (obj != null) {
                CustomListView listView = (CustomListView) obj;
                if (listView != null) {
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            // Holds the locations lock so updateLocations cannot change the list
                            // between the redraw and the lookup below. The clicked position is a
                            // visible-list position, so it becomes selectedIndex before
                            // updateMarkers, which then finds the selected marker and centres the
                            // camera on it.
                            synchronized (filterState.get().locations) {

                                filterState.get().selectedIndex.set(position);
                                if (map != null) {
                                    updateMarkers(map, true);
                                }
                                // Update the selected location details
                                updateSelectedLocation(filterState.get().locations.get(visibleIndexes.get(position)));
                                if (bottomSheet != null) {
                                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }
                            }
                        }
                    });
                }
            }

            // BottomSheetBehavior.from throws when the view's layout params carry no
            // BottomSheetBehavior.
            obj = viewItems.get(FilterViewId.BOTTOM_SHEET.ordinal()).boundView;
            if (obj != null) {
                View view = (View) obj;
                if (view != null) {
                    bottomSheet = BottomSheetBehavior.from(view);
                }
            }
        }
    }

    /**
     * Reads the geofence data once from the repository for updateMarkers to draw.
     */
    private void loadGeofenceData() {
        LocationRepository proxy = FamilyManager.getInstance().getLocationRepository();
        geofenceData = proxy.getGeofenceData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Lets the user pick the minimum stay as hours and minutes on a 24-hour picker opened at 0:00,
     * accepting the pick only while the picker view is shown. Values are only stored; they apply
     * at the next load, such as a date pick, toggleShowAll or resetFilters, and only while the
     * duration filter is enabled.
     */
    public void showDurationPicker() {

        TimePickerDialog.OnTimeSetListener mTimeSetListener =
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        if (view.isShown()) {
                            filterState.get().durationMinutes.set(minute);
                            filterState.get().durationHours.set(hour);
                        }
                    }
                };

        boolean is24HView = true;

        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getActivity(), AlertDialog.THEME_HOLO_LIGHT, mTimeSetListener, 0, 0, is24HView);
        mTimePicker.setTitle(App.getAppContext().getString(R.string.family_profiles_all_locations_filter_duration_select));
        mTimePicker.show();
    }

    public void showEndTimePicker() {
        showTimePicker(false);
    }

    public void showStartTimePicker() {
        showTimePicker(true);
    }

    /**
     * Opens a date picker limited to the last 30 days up to now. It starts at today when no day is
     * chosen and at selectedDay otherwise, and the two branches differ only in that starting date.
     * A picked date is shown as text, turned into midnight in seconds and reloaded.
     */
    public void showDatePicker() {

        DatePickerDialog mDatePicker;
        Calendar cal = Calendar.getInstance();

        if (selectedDay == 0) {
            mDatePicker = new DatePickerDialog(fragment.getContext(), R.style.WhitemarkDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
                            {
                                if (datepicker != null) {

                                    // DatePicker months are zero-based, as GregorianCalendar
                                    // expects, so they pass through unchanged.
                                    GregorianCalendar calendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDayOfMonth);
                                    calendar.setTimeZone(TimeZone.getDefault());

                                    Date selectedDate = calendar.getTime();

                                    filterState.get().selectedDateText.set(DateUtils.formatDate(selectedDate.getTime(), "dd MMMM yyyy"));

                                    // Get only date with zero hour
                                    Date startOfDay = DateUtils.getStartOfDay(selectedDate);
                                    // Stored in seconds, matching the second-based arithmetic of
                                    // getStartTimestamp and getEndTimestamp.
                                    selectedDay = startOfDay.getTime() / 1000;

                                    loadProfileLocations();
                                }
                            }
                        }
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        } else {
            // selectedDay is in seconds, so it is scaled back to milliseconds for the calendar.
            cal.setTimeInMillis(selectedDay * 1000);
            mDatePicker = new DatePickerDialog(fragment.getContext(), R.style.WhitemarkDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
                            {
                                if (datepicker != null) {

                                    GregorianCalendar calendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDayOfMonth);
                                    calendar.setTimeZone(TimeZone.getDefault());

                                    Date selectedDate = calendar.getTime();

                                    filterState.get().selectedDateText.set(DateUtils.formatDate(selectedDate.getTime(), "dd MMMM yyyy"));

                                    // Get only date with zero hour
                                    Date startOfDay = DateUtils.getStartOfDay(selectedDate);
                                    selectedDay = startOfDay.getTime() / 1000;

                                    loadProfileLocations();
                                }
                            }
                        }
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));

        }
        DatePicker picker = mDatePicker.getDatePicker();
        Calendar calNow = Calendar.getInstance();
        // The maximum is now; the minimum is 30 days back, taken from the same calendar after the
        // maximum has been set.
        picker.setMaxDate(calNow.getTimeInMillis());
        calNow.add(Calendar.DAY_OF_MONTH, -30);
        picker.setMinDate(calNow.getTimeInMillis());
        mDatePicker.show();
    }

    /**
     * Shows the help layout in a plain dialog; nothing happens when inflation returns null.
     */
    public void showHelp() {

        View view = fragment.getLayoutInflater().inflate(R.layout.family_all_profile_location_help, null);

        if (view != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setView(view);
            builder.show();
        }
    }

    /**
     * When the base class does not handle back, an active show-all state is switched off and the
     * press is consumed. Unlike toggleShowAll, no reload follows.
     */
    @Override
    public boolean onBackPressed() {
        boolean returnValue = super.onBackPressed();

        if (returnValue == false) {
            if (filterState.get().showAll.get() == true) {
                filterState.get().showAll.set(!filterState.get().showAll.get());
                returnValue = true;
            }
        }

        return returnValue;
    }

    @Override
    public FamilyLocationsModel getModel() {
        return filterState.get();
    }

    /**
     * Builds the view-binding map once, keyed by FilterViewId ordinals. The bound views start
     * null, and setupListeners and animateFilterContainer use an entry only once its view is set.
     */
    @Override
    public HashMap<Integer, ViewBinding> getViewBindings() {

        if (viewItems == null) {
            viewItems = new HashMap<>();

            viewItems.put(FilterViewId.FILTER_BY_HOURS_CONTAINER.ordinal(),
                    new ViewBinding(R.id.family_profiles_all_location_time_filter_by_hours, null));

            viewItems.put(FilterViewId.FILTER_BY_DURATION_CONTAINER.ordinal(),
                    new ViewBinding(R.id.family_profiles_all_location_time_filter_by_duration, null));

            viewItems.put(FilterViewId.ALL_LOCATIONS_LIST.ordinal(),
                    new ViewBinding(R.id.family_profiles_all_location_list_all_locations, null));

            viewItems.put(FilterViewId.BOTTOM_SHEET.ordinal(),
                    new ViewBinding(R.id.family_profile_all_location_bottomsheet, null));
        }

        return viewItems;
    }

    /**
     * Toggles the show all state and reloads the locations
     */
    public void toggleShowAll() {

        filterState.get().showAll.set(!filterState.get().showAll.get());

        loadProfileLocations();
    }

    /**
     * Show or hide the field to configure a filter by duration
     */
    public void toggleDurationFilter() {

        // Flips the flag first so the animation receives the new state: true runs the show
        // animation, false the hide one. No reload happens here.
        filterState.get().durationFilterEnabled.set(!filterState.get().durationFilterEnabled.get());

        // Animate container showing or hiding fields
        animateFilterContainer(FilterViewId.FILTER_BY_DURATION_CONTAINER.ordinal(),
                App.getAppContext().getResources().getDimensionPixelSize(R.dimen.family_profile_all_profile_locations_filter_by_duration_size),
                filterState.get().durationFilterEnabled.get());
    }

    /**
     * Show or hide the field to configure a filter by hours
     */
    public void toggleHoursFilter() {

        // As with the duration filter, the flag changes before the animation and no reload
        // follows, so the new window applies at the next load.
        filterState.get().hoursFilterEnabled.set(!filterState.get().hoursFilterEnabled.get());
        // Animate container showing or hiding fields
        animateFilterContainer(FilterViewId.FILTER_BY_HOURS_CONTAINER.ordinal(),
                App.getAppContext().getResources().getDimensionPixelSize(R.dimen.family_profile_all_profile_locations_filter_by_hours_size),
                filterState.get().hoursFilterEnabled.get());
    }

    /**
     * Flips showAll like toggleShowAll but does not start a location load.
     */
    public void toggleShowAllSilently() {
        filterState.get().showAll.set(!filterState.get().showAll.get());
    }

    /**
     * Moves the selection one visible entry forward and stops at the last. Example: visibleIndexes
     * [0, 2, 3] with selectedIndex 1 becomes 2 and shows location 3. The redraw passes false, so
     * the camera fits all points rather than centring on the new selection.
     */
    public void selectNextLocation() {
        int current = filterState.get().selectedIndex.get();
        if (current < (visibleIndexes.size() - 1) && filterState.get().locations != null) {
            filterState.get().selectedIndex.set(++current);
            if (map != null) {
                updateMarkers(map, false);
            }

            synchronized (filterState.get().locations) {
                // Reads the mapped location only while that index is still inside the list.
                if (filterState.get().locations.size() > visibleIndexes.get(current)) {
                    updateSelectedLocation(filterState.get().locations.get(visibleIndexes.get(current)));
                }
            }
        }
    }

    /**
     * Mirror of selectNextLocation that stops at position 0.
     */
    public void selectPreviousLocation() {
        int current = filterState.get().selectedIndex.get();
        if (current > 0 && filterState.get().locations != null) {
            filterState.get().selectedIndex.set(--current);
            if (map != null) {
                updateMarkers(map, false);
            }
            synchronized (filterState.get().locations) {
                // The mapped index must exist in the location list before reading it
                if (filterState.get().locations.size() > visibleIndexes.get(current)) {
                    updateSelectedLocation(filterState.get().locations.get(visibleIndexes.get(current)));
                }
            }
        }
    }

    /**
     * Collapses the bottom sheet and turns off enabled filters through their toggles, so their
     * panels animate closed. It then zeroes every time field and reloads with the full-day window
     * and no minimum stay.
     */
    public void resetFilters() {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        if (filterState.get().hoursFilterEnabled.get()) {
            toggleHoursFilter();
        }

        if (filterState.get().durationFilterEnabled.get()) {
            toggleDurationFilter();
        }

        filterState.get().startMinute.set(0);
        filterState.get().startHour.set(0);
        filterState.get().endMinute.set(0);
        filterState.get().endHour.set(0);

        filterState.get().durationMinutes.set(0);
        filterState.get().durationHours.set(0);
        loadProfileLocations();

    }

    /**
     * The fresh state must be set before setupViews, because every setup step reads filterState.
     */
    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);

        Log.i(LOG_TAG, "Initialize() -> Enter");

        LocationsFilterState model = new LocationsFilterState();
        model.init();
        filterState.set(model);

        setupViews();

        Log.i(LOG_TAG, "Initialize() -> Exit");
    }

    /**
     * Opens a 24-hour picker at the current time; isStart decides whether the pick goes to the
     * start or the end fields. Like the duration picker, it only stores values for the next load.
     */
    private void showTimePicker(boolean isStart) {

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog.OnTimeSetListener mTimeSetListener =
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        if (view.isShown()) {
                            if (isStart) {
                                filterState.get().startMinute.set(minute);
                                filterState.get().startHour.set(hour);
                            } else {
                                filterState.get().endMinute.set(minute);
                                filterState.get().endHour.set(hour);
                            }
                        }
                    }
                };

        boolean is24HView = true;

        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getActivity(), AlertDialog.THEME_HOLO_LIGHT, mTimeSetListener, hour, minute, is24HView);
        mTimePicker.setTitle(
                (isStart ?
                        App.getAppContext().getString(R.string.family_profiles_all_locations_filter_time_select_init_title) :
                        App.getAppContext().getString(R.string.family_profiles_all_locations_filter_time_select_end_title)));
        mTimePicker.show();
    }

    /**
     * Releases the model after the base class has been torn down.
     */
    @Override
    public void destroy() {
        super.destroy();

        Log.i(LOG_TAG, "Finalize()");

        // Call to finalize method on the model
        filterState.get().release();
    }

    /**
     * Tells whether a location index (into locations, not the visible list) is the selected one.
     * The range check keeps visibleIndexes.get in bounds: with no visible entries, size - 1 is -1,
     * so position 0 fails and the result is false. Example: selectedIndex 1 with visibleIndexes
     * [0, 2, 3] matches only index 2.
     */
    private boolean isSelectedIndex(int index) {
        return (filterState.get().selectedIndex.get() != -1 &&
                filterState.get().selectedIndex.get() <= (visibleIndexes.size() - 1) &&
                index == visibleIndexes.get(filterState.get().selectedIndex.get()));
    }

    @Override
    public void onViewResult(int viewId, Bundle data) {
        super.onViewResult(viewId, data);

        Log.i(LOG_TAG, "onViewResult result " + viewId);
    }

    /**
     * Switches to another profile; picking the current one does nothing. An empty Ok list with
     * isCached false goes through the processing branch of updateLocations, which with no items
     * still clears locations, list, adapter and markers. Only then are the header and day updated
     * and a new load started.
     */
    private void updateSelectedProfile(FamilyProfile profile) {
        if (profile != null) {
            if (profile.id.equals(userId) == false) {
                updateLocations(FamilyManager.FamilyResultCode.Ok, new ArrayList<FamilyLocation>(), false);

                userId = profile.id;
                filterState.get().profileId.set(profile.id);
                filterState.get().profileName.set(profile.name);
                // profile.name must be non-empty, as substring(0, 1) throws on an empty string.
                filterState.get().profileInitial.set(profile.name.substring(0, 1));
                filterState.get().batteryLevel.set(profile.batteryLevel);
                filterState.get().profileColor.set(profile.color);
                if (selectedDay == 0) {
                    final Date startOfDay = DateUtils.getStartOfDay(new Date());

                    filterState.get().selectedDateText.set(DateUtils.getTodayText());
                    selectedDay = startOfDay.getTime() / 1000;
                }
                loadProfileLocations();
            }
        }
    }

    /**
     * Keeps a non-null profile map and copies the first entry matching userId into the header
     * fields. It then defaults the day to today when none is chosen and starts a location load. A
     * null map changes nothing.
     */
    private void updateProfiles(Map<String, FamilyProfile> profilesByKey) {
        if (profilesByKey != null) {
            this.profilesByKey = profilesByKey;

            for (Map.Entry<String, FamilyProfile> entry : profilesByKey.entrySet()) {
                if (entry.getKey().equals(userId) == true) {
                    FamilyProfile profile = entry.getValue();
                    if (null != profile) {
                        filterState.get().profileId.set(profile.id);
                        filterState.get().profileName.set(profile.name);
                        filterState.get().profileInitial.set(profile.name.substring(0, 1));
                        filterState.get().batteryLevel.set(profile.batteryLevel);
                        filterState.get().profileColor.set(profile.color);
                    }
                    break;
                }
            }

            if (selectedDay == 0) {
                final Date startOfDay = DateUtils.getStartOfDay(new Date());

                filterState.get().selectedDateText.set(DateUtils.getTodayText());
                selectedDay = startOfDay.getTime() / 1000;
            }
            loadProfileLocations();
        }
    }

    /**
     * Lists every profile of profilesByKey in a popup under container, so it needs profilesByKey
     * set by an earlier updateProfiles. A pick clears the cached marker bitmaps and descriptor,
     * which are drawn in the old profile's color, then switches profile and closes the popup.
     */
    public void showProfileDropdown(View container) {
        List<FamilyProfile> profileList = new ArrayList<>();

        for (Map.Entry<String, FamilyProfile> entry : profilesByKey.entrySet()) {
            FamilyProfile profile = entry.getValue();
            profileList.add(profile);
        }

        ProfileAdapter adapter = new ProfileAdapter(fragment.getContext(), profileList);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(fragment.getContext());
        }

        View contentView = ((LayoutInflater)
                App.getAppContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.dialog_scroll, null);

        ListView listView = contentView.findViewById(R.id.dialog_scroll_container_layout);
        if (listView != null) {
            listView.setAdapter(adapter);

            listView.setOnItemClickListener((parent, view, position, id) -> {
                selectedDescriptor = null;
                markerBitmaps.clear();
                // The profile comes from the tag that ProfileAdapter.getView stores on each row,
                // not from the position.
                FamilyProfile selectedProfile = (FamilyProfile) view.getTag(R.id.TAG_ITEM_MODEL);
                updateSelectedProfile(selectedProfile);
                popupWindow.dismiss();

            });

            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.border_shadow));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(container);

        }
    }

    /**
     * This method animate the container which contains the fields of the selection for hours and minutes.
     *
     * @param visibleContainerSize Indicate the real size of the container to animate it
     * @param showContainer        True to perform a show animation, false to perform a hide animation.
     */
    private void animateFilterContainer(int containerId, int visibleContainerSize, boolean showContainer) {


        // containerId is a FilterViewId ordinal, compared with the number of bindings before the
        // lookup.
        if (viewItems.size() >= containerId) {

            Object obj = viewItems.get(containerId).boundView;
            if (obj != null) {
                View timeFilterContainer = (View) obj;
                if (timeFilterContainer != null) {
                    // animateContainer gets false to show and true to hide, the reverse of
                    // showContainer.
                    if (showContainer) {
                        ViewAnimator.animateContainer(timeFilterContainer, 150, false, visibleContainerSize);
                    } else {
                        ViewAnimator.animateContainer(timeFilterContainer, 150, true, visibleContainerSize);
                    }
                }
            }
        }
    }

    /**
     * First draw after the map arrives. It is not a selection action, so the camera fits every
     * location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        updateMarkers(googleMap, false);
    }

    /**
     * Replaces all map content with one marker per location, the geofence circles and a custom
     * info window, then moves the camera. It locks this instance and then the locations list, and
     * keeps the passed map in the map field. Markers use the point size as z-index, so long stays
     * draw above short ones.
     */
    private synchronized void updateMarkers(final GoogleMap googleMap, boolean isSelectedAction) {
        Log.v(LOG_TAG, "updateMarksMaps -> ENTER");

        // Keep the reference to the latest map received
        map = googleMap;

        synchronized (filterState.get().locations) {
            map.clear();

            if (filterState.get().locations != null && filterState.get().locations.isEmpty() == false) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                // Marker number, raised after each size-2 point so the numbers count long stays.
                // Example: sizes 2, 1, 2, 1 give texts 1, 2, 2, 3. Size-1 points that are neither
                // selected nor last use the plain dot and show no number.
                int index = 1;
                for (int i = 0; i < filterState.get().locations.size(); i++) {
                    FamilyLocation pos = filterState.get().locations.get(i);
                    Log.i(LOG_TAG, "Add marker for time " + pos.timestamp + " date " + new Date(pos.timestamp * 1000).toString() +
                            " movetime " + pos.moveTimestamp + " movedate " + new Date(pos.moveTimestamp * 1000).toString() +
                            " lat " + pos.latitude + " long " + pos.longitude +
                            " acc " + pos.accuracy +
                            " duration " + pos.minutesLasted +
                            " size " + pos.size +
                            " accuracyType " + ((pos.accuracy > accuracyLimit) ? "TOO_MUCH_ACCURACY" : "NORMAL")
                    );



                    LatLng latLng = new LatLng(pos.latitude, pos.longitude);
                    builder.include(latLng);

                    Marker mark = map.addMarker(new MarkerOptions().
                            position(latLng).
                            title(new Date(pos.timestamp * 1000).toString()).
                            zIndex(pos.size));

                    mark.setIcon(createMarkerIcon(filterState.get().locations, i, Integer.toString(index), filterState.get().profileInitial.get()));
                    // The info window reads this location back from the tag.
                    mark.setTag(pos);
                    if (pos.size == 2) {
                        index++;

                    }

                    // Only a list click passes true, and it has just set selectedIndex from a
                    // visible-list position, so the lookup below is in range.
                    if (isSelectedAction) {
                        if (i == visibleIndexes.get(filterState.get().selectedIndex.get())) {
                            selectedLatLng = latLng;
                        }
                    }
                }

                // Add circles representing geofence areas
                if ((geofenceData != null) && (geofenceData.areas != null)) {
                    // Each enabled area becomes a circle around its centre, with its radius in
                    // meters as CircleOptions takes it.
                    for (GeofenceArea gfence : geofenceData.areas) {
                        if (gfence.enabled == true) {
                            CircleOptions circleOptions = new CircleOptions()
                                    .center(new LatLng(gfence.latitude, gfence.longitude))
                                    .radius(gfence.radius)
                                    .fillColor(fragment.getResources().getColor(R.color.family_color_fill_outter_circle_fence))
                                    .strokeColor(fragment.getResources().getColor(R.color.family_color_stroke_outter_circle_fence))
                                    .strokeWidth(2.0F);
                            map.addCircle(circleOptions);
                        }
                    }
                }

                // getInfoWindow builds the whole window from the FamilyLocation in the marker tag,
                // so getInfoContents returns null. With no tag, the layout is returned unfilled.
                map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                    @Override
                    public View getInfoWindow(Marker marker) {

                        LayoutInflater inflater = fragment.getLayoutInflater();

                        View popupView = inflater.inflate(R.layout.family_marker_location_tooltip, null);

                        TextView mTextDate = popupView.findViewById(R.id.family_marker_location_tooltip_date);
                        TextView mTextArrived = popupView.findViewById(R.id.family_marker_location_tooltip_arrived);
                        TextView mTextPermanence = popupView.findViewById(R.id.family_marker_location_tooltip_permanence);
                        TextView mTextAccuracy = popupView.findViewById(R.id.family_marker_location_tooltip_accuracy);

                        FamilyLocation item = (FamilyLocation) marker.getTag();

                        if (item != null) {
                            String strDate = String.format("%s <b>%s</b> ",
                                    App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_date),
                                    DateUtils.formatTimestamp(item.timestamp, "dd MMMM yyyy"));

                            String strArrived = String.format("%s <b>%sh</b> ",
                                    App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_arrive),
                                    DateUtils.formatTimestamp(item.timestamp, "HH:mm"));

                            String strPermanence = "";
                            // Stays under an hour show minutes, longer ones hours and minutes: 45
                            // gives "45 min" and 135 gives "02:15h".
                            if (item.minutesLasted < 60) {
                                strPermanence = String.format("%s <b>%d min</b> ",
                                        App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_permanence),
                                        item.minutesLasted);
                            } else {
                                strPermanence = String.format("%s <b>%02d:%02dh</b> ",
                                        App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_permanence),
                                        item.minutesLasted / 60,
                                        item.minutesLasted % 60);
                            }

                            // %.0f rounds the accuracy to whole meters.
                            String strAccuracy = String.format("%s <b>%.0f %s</b> ",
                                    App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_accuracy),
                                    item.accuracy,
                                    App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_meters));

                            // Html.fromHtml renders the <b> tags of each line as bold.
                            mTextDate.setText(Html.fromHtml(strDate));
                            mTextArrived.setText(Html.fromHtml(strArrived));
                            mTextPermanence.setText(Html.fromHtml(strPermanence));
                            mTextAccuracy.setText(Html.fromHtml(strAccuracy));
                        }

                        return popupView;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });

                // If there is a selected lat lng and a selection action happened, we move the camera
                // to selected point.
                if (isSelectedAction && selectedLatLng != null) {
                    // A list click centres on the selected point at zoom 15; anything else fits
                    // the bounds of all locations.
                    MapCameraHelper.moveCamera(map, selectedLatLng, 15.0F);
                } else {
                    MapCameraHelper.moveCameraToBounds(map, builder, 17.0F);
                }
            } else {
                Log.v(LOG_TAG, "onMapReady no location list");
            }
        }
        Log.v(LOG_TAG, "updateMarksMaps -> EXIT");
    }

    /**
     * Applies the last locations with isCached null, which the empty-list check treats like a
     * cached reply. It then asks getProfileLocations for the same window with false, and that
     * reply arrives in onCurrentProfileLocationsReceived.
     */
    @Override
    public void onLastProfileLocationsReceived(FamilyManager.FamilyResultCode result, List<FamilyLocation> list) {

        Log.i(LOG_TAG, "onLastProfileLocationsReceived() -> Enter with result %s",
                result.toString() + " size " + ((list != null) ? list.size() : 0));

        updateLocations(result, list, null);
        FamilyManager.getInstance().getLocationRepository().getProfileLocations(userId,
                getStartTimestamp(),
                getEndTimestamp(),
                getDurationMinutes(),
                false,
                self);
    }

    /**
     * Passes the cache flag on; an empty reply clears the screen here only when isCached is true.
     */
    @Override
    public void onCurrentProfileLocationsReceived(FamilyManager.FamilyResultCode result, List<FamilyLocation> list, boolean isCached) {

        Log.i(LOG_TAG,
                "onCurrentProfileLocationsReceived() -> Enter with result %s and isCached: %b size %d",
                result.toString(),
                isCached,
                (list != null) ? list.size() : 0);

        updateLocations(result, list, isCached);
    }

    /**
     * Ok replies replace the locations: an empty reply that is cached or unflagged just clears
     * everything, while any other Ok reply is thinned. Network errors show a snackbar with retry,
     * Unauthorized opens the login target when a navigator exists, and other results show a long
     * snackbar.
     */
    private void updateLocations(final FamilyManager.FamilyResultCode result, List<FamilyLocation> list, Boolean isCached) {
        if (result == FamilyManager.FamilyResultCode.Ok) {
            if (list.isEmpty() == true && (isCached == null || isCached)) {
                Log.v(LOG_TAG, "updateLocations() -> From cache. Values OK but empty. Clear all previous data");
                synchronized (filterState.get().locations) {
                    filterState.get().locations.clear();
                    filterState.get().highPoints.clear();
                    updateHighPoints();
                    filterState.get().locationsCount.set(0);
                    if (map != null) {
                        updateMarkers(map, false);
                    }
                    filterState.get().locationsAdapter.set(new LocationAdapter(fragment.getContext(), filterState.get().highPoints));
                }
            } else {

                Log.i(LOG_TAG, "updateLocations() -> Process to update data. Count: %d", list.size());
                synchronized (filterState.get().locations) {
                    filterState.get().locations.clear();
                    filterState.get().highPoints.clear();

                    Log.i(LOG_TAG, "Filter points depends of distance and accuracy");
                    // aux collects the kept points: the first, the last, and any point more than
                    // 80 m from the last kept one with accuracy under 500. Keeping a point closes
                    // the stay of the previous kept one. Its moveTimestamp becomes the new point's
                    // timestamp and minutesLasted the gap in minutes, and a gap over 15 minutes
                    // marks it size 2. The incoming FamilyLocation objects are changed in place.
                    List<FamilyLocation> aux = new ArrayList<>();

                    float distance = Float.MAX_VALUE;
                    // Example: A at t=0, B 30 m from A, C 200 m from A at t=1200 with accuracy 20,
                    // and D last at t=3000. B is dropped. C sets A to move 1200, 20 min, size 2. D
                    // is kept anyway and sets C to 30 min, size 2.
                    for (int i = 0; i < list.size(); i++) {
                        FamilyLocation item = list.get(i);
                        if (aux.isEmpty()) {
                            Log.i(LOG_TAG, "Add first location with time " + item.timestamp + " date " + new Date(item.timestamp * 1000).toString() +
                                    " movetime " + item.moveTimestamp + " movedate " + new Date(item.moveTimestamp * 1000).toString() +
                                    " lat " + item.latitude + " long " + item.longitude +
                                    " acc " + item.accuracy +
                                    " duration " + item.minutesLasted +
                                    " size " + item.size +
                                    " accuracyType " + ((item.accuracy > accuracyLimit) ? "TOO_MUCH_ACCURACY" : "NORMAL")
                            );
                            aux.add(item);
                        } else {
                            // Distance is measured to the last kept point, not to the previous raw
                            // one, so slow drift adds up until it passes the threshold.
                            distance = MapCameraHelper.distanceBetween(item.latitude,
                                    item.longitude,
                                    aux.get(aux.size() - 1).latitude,
                                    aux.get(aux.size() - 1).longitude);

                            // Add point if distance between is bigger than "distanceThresholdMeters"
                            // Last point must be added too
                            // If accuracy of location is too much ignore it
                            if ((distance > distanceThresholdMeters && item.accuracy < accuracyLimit) || i == (list.size() - 1)) {
                                // Set moving timestamp of the previous point to the current item timestamp
                                aux.get(aux.size() - 1).moveTimestamp = item.timestamp;
                                // Integer division truncates, so a gap of 899 seconds gives 14
                                // minutes.
                                aux.get(aux.size() - 1).minutesLasted = (int) (aux.get(aux.size() - 1).moveTimestamp - aux.get(aux.size() - 1).timestamp) / 60;
                                if (aux.get(aux.size() - 1).minutesLasted > 15) {
                                    aux.get(aux.size() - 1).size = 2;
                                }

                                Log.i(LOG_TAG, "Add location for distance " + distance + " and time " + item.timestamp + " date " + new Date(item.timestamp * 1000).toString() +
                                        " movetime " + item.moveTimestamp + " movedate " + new Date(item.moveTimestamp * 1000).toString() +
                                        " lat " + item.latitude + " long " + item.longitude +
                                        " acc " + item.accuracy +
                                        " duration " + item.minutesLasted +
                                        " size " + item.size +
                                        " accuracyType " + ((item.accuracy > accuracyLimit) ? "TOO_MUCH_ACCURACY" : "NORMAL")
                                );

                                Log.i(LOG_TAG, "Add location with distance: %f Change previous movetimestamp to %d and minuteslasted to %d",
                                        distance,
                                        aux.get(aux.size() - 1).moveTimestamp,
                                        aux.get(aux.size() - 1).minutesLasted);
                                aux.add(item);

                            } else {
                                Log.i(LOG_TAG, "Location discarded for distance " + distance + " and time " + item.timestamp + " date " + new Date(item.timestamp * 1000).toString() +
                                        " movetime " + item.moveTimestamp + " movedate " + new Date(item.moveTimestamp * 1000).toString() +
                                        " lat " + item.latitude + " long " + item.longitude +
                                        " acc " + item.accuracy +
                                        " duration " + item.minutesLasted +
                                        " size " + item.size +
                                        " accuracyType " + ((item.accuracy > accuracyLimit) ? "TOO_MUCH_ACCURACY" : "NORMAL")
                                );
                            }
                        }
                    }

                    // locations is filled before updateHighPoints builds the visible list from it,
                    // and highPoints was cleared above, as that method needs.
                    filterState.get().locations.addAll(aux);
                    updateHighPoints();
                    filterState.get().locationsCount.set(filterState.get().locations.size());
                    if (map != null) {
                        updateMarkers(map, false);
                    }

                    Log.i(LOG_TAG, "updateLocations() -> Set new adapter with lastHighAndLastLocations: %d", filterState.get().highPoints.size());
                    // Each update sets a new adapter over the live highPoints list, so the list
                    // view follows the rebuilt entries.
                    filterState.get().locationsAdapter.set(new LocationAdapter(fragment.getContext(), filterState.get().highPoints));
                }
            }
        } else if (result == FamilyManager.FamilyResultCode.ErrorNetwork) {
            // Show snackbar indicating that the web service is not available
            SnackbarHelper.
                    make(contentView, fragment.getString(R.string.family_error_default_no_connection)).
                    setAction(fragment.getString(R.string.family_error_default_try), new View.OnClickListener() {
                        // Retry calls getProfileLocations directly with true, skipping the
                        // last-locations step; the reply comes through
                        // onCurrentProfileLocationsReceived.
                        @Override
                        public void onClick(View view) {
                            FamilyManager.getInstance().getLocationRepository().getProfileLocations(userId,
                                    getStartTimestamp(),
                                    getEndTimestamp(),
                                    getDurationMinutes(),
                                    true,
                                    self);
                        }
                    }).show();
        } else if (result == FamilyManager.FamilyResultCode.Unauthorized) {
            // Nothing happens when no navigator is attached.
            if (navigator != null) {
                navigator.navigate(NavigationTargets.NavigationTarget.LAUNCH_PAS_LOGIN.ordinal(), null);
            }
        } else {
            SnackbarHelper.
                    makeWithDuration(contentView, fragment.getResources().getString(R.string.family_error_default_loading_data), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Picks the icon for locations[index]. A selected or last point gets the large bitmap (the
     * last shows the profile initial), and a selected point's bitmap is also published as
     * selectedMarkerDrawable. Other size-1 points share one small dot descriptor, and the rest get
     * the normal numbered bitmap. Returns null when the index is out of range or no bitmap can be
     * made.
     */
    private synchronized BitmapDescriptor createMarkerIcon(ObservableArrayList<FamilyLocation> items, int index, String text, String circleBorderCharacter) {

        synchronized (items) {
            if (items.isEmpty() == false && index < items.size()) {

                FamilyLocation location = items.get(index);
                boolean isLastIndex = (index == items.size() - 1);
                if (isSelectedIndex(index) || isLastIndex) {
                    Bitmap bitmap = createMarkerBitmap(isSelectedIndex(index), isLastIndex, text);
                    if (bitmap != null) {
                        if (isSelectedIndex(index)) {
                            filterState.get().selectedMarkerDrawable.set(new BitmapDrawable(App.getAppContext().getResources(), bitmap));
                        }
                        return BitmapDescriptorFactory.fromBitmap(bitmap);
                    }
                } else {
                    if (location.size == 1) {
                        // Built once per profile and shared by every plain size-1 marker;
                        // showProfileDropdown resets it.
                        if (selectedDescriptor == null) {
                            Bitmap bitmap = BitmapUtils.loadScaledBitmap(fragment.getContext(),
                                    filterState.get().profileColor.get().getCircleSemitransparentResId(),
                                    18,
                                    18,
                                    150);
                            if (bitmap != null) {
                                selectedDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                            }
                        } else {
                            Log.i(LOG_TAG, "Use cached descriptor to index: " + index);
                        }

                        return selectedDescriptor;
                    } else {
                        Bitmap bitmap = createMarkerBitmap(false, false, text);
                        if (bitmap != null) {
                            Log.i(LOG_TAG, "Return bitmap descriptor");
                            return BitmapDescriptorFactory.fromBitmap(bitmap);
                        } else {
                            Log.i(LOG_TAG, "Invalid bitmap");
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Creates the bitmap used in a marker with the given text painted on it
     *
     * @param selected    Flag to use the big selected marker
     * @param isLastIndex Flag to paint the profile initial instead of the text
     * @param text        Text to paint, must not be empty for normal markers
     * @return Bitmap object with indicated parameters
     */
    private Bitmap createMarkerBitmap(boolean selected, boolean isLastIndex, String text) {
        // Base circles are loaded once per style in the profile color and kept in markerBitmaps,
        // with size arguments 40 for the selected style and 26 for the normal one. An empty text
        // for the normal style yields null.
        Bitmap bitmapResult = null;

        if (selected || isLastIndex) {
            Bitmap bitmap = markerBitmaps.get(MarkerStyle.Selected);
            if (bitmap == null) {
                bitmap = BitmapUtils.loadScaledBitmap(fragment.getContext(),
                        filterState.get().
                                profileColor.get().
                                getCircleSemitransparentResId(),
                        40,
                        40,
                        255);

                markerBitmaps.put(MarkerStyle.Selected, bitmap);
            }

            if (bitmap != null) {
                // Copies the cached base, so the text is drawn on a fresh mutable bitmap and the
                // cached one is never written.
                Bitmap mutableBitmap = bitmap.copy(bitmap.getConfig(), true);
                bitmapResult = BitmapUtils.drawText(fragment.getContext(), mutableBitmap, (isLastIndex) ? filterState.get().profileInitial.get() : text, 50, Color.WHITE);
            } else {
                Log.e(LOG_TAG, "Error getting bitmap");
            }
        } else {
            if (text.isEmpty() == false) {
                Bitmap bitmap = markerBitmaps.get(MarkerStyle.Normal);
                if (bitmap == null) {
                    bitmap = BitmapUtils.loadScaledBitmap(fragment.getContext(),
                            filterState.get().
                                    profileColor.get().
                                    getCircleSemitransparentResId(),
                            26,
                            26,
                            255);

                    markerBitmaps.put(MarkerStyle.Normal, bitmap);
                }


                if (bitmap != null) {
                    // Use a mutable copy so the text can be drawn on it
                    Bitmap mutableBitmap = bitmap.copy(bitmap.getConfig(), true);
                    bitmapResult = BitmapUtils.drawText(fragment.getContext(), mutableBitmap, text, 30, Color.WHITE);
                } else {
                    Log.e(LOG_TAG, "Error getting bitmap");
                }
            } else {
                Log.e(LOG_TAG, "Invalid image, must be have a text");
            }
        }
        return bitmapResult;
    }

    /**
     * Copies the time, move time and stay length of one location into the observable selection
     * fields; location must not be null.
     */
    public void updateSelectedLocation(FamilyLocation location) {
        filterState.get().selectedTimestamp.set(location.timestamp);
        filterState.get().selectedMoveTimestamp.set(location.moveTimestamp);
        filterState.get().selectedDuration.set(location.minutesLasted);
    }

    /**
     * Formats a stay length in minutes: 0 gives the "now" text, 45 gives "(45M)" and 135 gives
     * "(2H 15M)".
     */
    public String formatDuration(int minutes) {

        String timeDuration = "";
        if (minutes == 0) {
            timeDuration = "(" + App.getAppContext().getString(R.string.family_profiles_all_locations_location_time_now) + ")";
        } else if (minutes < 60) {
            timeDuration = "(" + minutes + "M)";
        } else {
            int remainingMinutes = minutes % 60;
            timeDuration = "(" + minutes / 60 + "H " + remainingMinutes + "M)";
        }

        return timeDuration;
    }


    /**
     * Formats second-based timestamps as HH:mm. An end of 0 means the point has no move time, so
     * only the start is shown; otherwise both go into the range string.
     */
    public String formatTimeRange(long startTimestamp, long endTimestamp) {
        String time = "";


        if (endTimestamp != 0) {
            time = fragment.getString(R.string.family_profiles_all_locations_location_time,
                    DateUtils.formatTimestamp(startTimestamp, "HH:mm"),
                    DateUtils.formatTimestamp(endTimestamp, "HH:mm"));

        } else {
            time = DateUtils.formatTimestamp(startTimestamp, "HH:mm");
        }

        return time;
    }

    /**
     * Only Ok replies update the profiles; failures leave the current ones in place.
     */
    @Override
    public void onProfilesReceived(FamilyManager.FamilyResultCode result, Map<String, FamilyProfile> profiles) {
        if (result.equals(FamilyManager.FamilyResultCode.Ok)) {
            updateProfiles(profiles);
        }
    }

    /**
     * A simple adapter that manages profile items
     */
    public class ProfileAdapter extends ArrayAdapter<FamilyProfile> {
        private static final String LOG_TAG = "ProfileAdapter";
        /**
         * Rows of the profile dropdown. getView stores each profile under TAG_ITEM_MODEL, which
         * the dropdown's click handler reads to learn the pick, and caches the row views in a
         * holder under a separate tag.
         */
        private List<FamilyProfile> profiles;

        public ProfileAdapter(Context context, List<FamilyProfile> profiles) {
            super(context, R.layout.family_profiles_selection_list_item, profiles);
            this.profiles = profiles;
        }


        @Override
        public int getCount() {
            return profiles.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ProfileViewHolder holder = null;

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.family_profiles_selection_list_item, null);

                holder = new ProfileViewHolder();

                holder.avatarImage = convertView.findViewById(R.id.imageCircleProfile);
                holder.initialText = convertView.findViewById(R.id.initialProfile);
                holder.nameText = convertView.findViewById(R.id.nameProfile);
                holder.batteryText = convertView.findViewById(R.id.batteryLevel);
                holder.batteryImage = convertView.findViewById(R.id.batteryLevelImage);

                convertView.setTag(R.id.TAG_DAILOG_LIST_PROFILES, holder);

            } else {
                // Recycled rows carry the holder that was set when they were inflated here.
                holder = (ProfileViewHolder) convertView.getTag(R.id.TAG_DAILOG_LIST_PROFILES);
                if (holder == null) {
                    Log.i(LOG_TAG, "Holder NULL");
                }

            }

            final FamilyProfile profile = profiles.get(position);
            if (profile != null) {

                // Save the item using the convertView as a 'container'
                convertView.setTag(R.id.TAG_ITEM_MODEL, profile);

                holder.nameText.setText(profile.name);
                holder.initialText.setText(profile.name.substring(0, 1));
                holder.batteryText.setText(Integer.toString(profile.batteryLevel));

                holder.avatarImage.setImageBitmap(BitmapUtils.loadBitmap(fragment.getContext(), profile.color.getCircleSemitransparentResId()));

                // Battery icon by level: up to 25 a quarter, 26 to 50 half, 51 to 75 three
                // quarters, and above that full.
                int batteryLevel = profile.batteryLevel;
                if (batteryLevel <= 25) {
                    holder.batteryImage.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_battery_quarter_icon));
                } else if (batteryLevel <= 50) {
                    holder.batteryImage.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_battery_half_icon));
                } else if (batteryLevel <= 75) {
                    holder.batteryImage.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_battery_three_quarters_icon));
                } else {
                    holder.batteryImage.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_battery_full_icon));
                }
            }

            return convertView;
        }

        private class ProfileViewHolder {
            ImageView avatarImage;
            TextView initialText;
            TextView nameText;
            TextView batteryText;

            ImageView batteryImage;
        }
    }

    /**
     * A simple adapter that manages location items
     */
    public class LocationAdapter extends ArrayAdapter<FamilyLocation> {
        private static final String LOG_TAG = "LocationAdapter";
        /**
         * Rows of the location list, built over highPoints, so row positions are the visible-list
         * positions that list clicks map through visibleIndexes.
         */
        private List<FamilyLocation> locations;

        public LocationAdapter(Context context, List<FamilyLocation> locations) {
            super(context, R.layout.family_profile_location_list_item, locations);
            this.locations = locations;
        }


        @Override
        public int getCount() {
            return locations.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LocationViewHolder holder = null;
            //Returning cached item
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.family_profile_location_list_item, null);

                holder = new LocationViewHolder();

                holder.markerImage = convertView.findViewById(R.id.family_profile_location_list_item_mark);
                holder.indexText = convertView.findViewById(R.id.family_profile_location_list_item_index_text);
                holder.rangeText = convertView.findViewById(R.id.family_profile_location_list_item_range_time);
                holder.minutesText = convertView.findViewById(R.id.family_profile_location_list_item_minutes_text);

                convertView.setTag(R.id.TAG_DAILOG_LIST_PROFILES, holder);
            } else {
                holder = (LocationViewHolder) convertView.getTag(R.id.TAG_DAILOG_LIST_PROFILES);
                if (holder == null) {
                    Log.i(LOG_TAG, "Holder NULL");
                }

            }

            final FamilyLocation location = locations.get(position);
            if (location != null) {

                // Save the item using the convertView as a 'container'
                convertView.setTag(R.id.TAG_ITEM_MODEL, location);

                // Every row uses the large style; the last row shows the profile initial and the
                // others their 1-based number. Example: with 3 rows, row 0 shows "1" and an index
                // text built from "1" and "3".
                holder.markerImage.setImageBitmap(createMarkerBitmap(true, (position == (locations.size() - 1)), Integer.toString((position + 1))));

                holder.indexText.setText(fragment.getString(R.string.family_profiles_all_locations_points,
                        Integer.toString((position + 1)),
                        Integer.toString(locations.size())));
                holder.rangeText.setText(formatTimeRange(locations.get(position).timestamp, locations.get(position).moveTimestamp));
                holder.minutesText.setText(formatDuration(locations.get(position).minutesLasted));

            }


            return convertView;
        }

        private class LocationViewHolder {
            ImageView markerImage;
            TextView indexText;
            TextView rangeText;


            TextView minutesText;
        }
    }

    /**
     * An enumeration with the main containers ids of the view
     */
    private enum FilterViewId {
        /**
         * Ordinals serve as the keys of viewItems, so the order of these constants decides the key
         * each lookup uses.
         */
        FILTER_BY_HOURS_CONTAINER,
        FILTER_BY_DURATION_CONTAINER,
        ALL_LOCATIONS_LIST,
        BOTTOM_SHEET
    }

}
