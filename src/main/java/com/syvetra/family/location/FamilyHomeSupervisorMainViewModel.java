/*
 * Runs the main supervisor home screen. It shows profile tiles, alert tiles, a configuration tile
 * and a fences tile, a map of each profile's last known location, and a notification bell in the
 * options menu. initialize creates the main state, registers for notification count changes and
 * calls loadData. loadData attaches the map fragment, requests location profiles, binds the swipe
 * control, applies the current global server status and registers with FamilyManager.
 * onProfilesReceived rebuilds the tiles and the location list, and updateMap redraws the markers
 * both when the map becomes ready and after each rebuild. destroy removes both listener
 * registrations and releases the state.
 */
package com.syvetra.family.location;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mydata.security.R;
import com.syvetra.antitheft.MapCameraHelper;
import com.syvetra.commons.callbacks.ViewCallback;
import com.syvetra.commons.holders.ViewHolderBase;
import com.syvetra.commons.models.ModelBase;
import com.syvetra.commons.viewmodels.ViewBinding;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.controls.ConnectionStatusBar;
import com.syvetra.family.FamilyManager;
import com.syvetra.family.datamodel.ProfileColors;
import com.syvetra.family.datamodel.familydata.FamilyLocation;
import com.syvetra.family.datamodel.familydata.FamilyProfile;
import com.syvetra.family.models.supervisorhome.FamilyMainState;
import com.syvetra.family.models.supervisorhome.FamilyProfileItemState;
import com.syvetra.family.server.ServerScope;
import com.syvetra.family.server.ServerStatus;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorConfigTileView;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorFencesTileView;
import com.syvetra.family.views.supervisorhome.FamilyProfileAlertsView;
import com.syvetra.family.views.supervisorhome.FamilyProfileItemView;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaav.NavigationTargets.ProfileExtras;
import com.syvetra.pandaavapi.utils.Log;
import com.syvetra.utils.App;
import com.syvetra.utils.BitmapUtils;
import com.syvetra.utils.DateUtils;
import com.syvetra.utils.MenuIdentifiers;
import com.syvetra.utils.SnackbarHelper;
import com.syvetra.widgets.ProfileMapFragment;

import common.notifications.center.NotificationCenterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyHomeSupervisorMainViewModel extends ViewViewModelBase implements OnMapReadyCallback,
        FamilyManager.ServerStatusListener, FamilyManager.ProfilesInfoListener,
        NotificationCenterManager.NotificationCountListener {
    private static final String TAG = "ViewFamilyHomeSupervisorMainViewModel";
    /**
     * Created on the first attach and reused afterwards, so a later attach puts the same fragment
     * instance back into the container.
     */
    private ProfileMapFragment mapFragment;
    public static final String LOCATION_LIST_EXTRA =
            "com.example.locationtracker.locationlistextra";
    public ObservableField<FamilyMainState> mainState = new ObservableField<>();

    // Layout views bound to this view model
    HashMap<Integer, ViewBinding> containers = null;
    ViewCallback listener = null;

    /**
     * Last global status applied by updateStatus. It starts null, so the first status passed in
     * never equals it and is always applied.
     */
    ServerStatus connectionStatus;

    /**
     * Assigned by bindSwipeControl from the SWIPE_CONTROL binding. onSwipeRefresh ignores swipes
     * while it is null, and onProfilesReceived stops its spinner only when it is set.
     */
    SwipeRefreshLayout swipeRefresh = null;

    /**
     * Count drawn in the bell badge when the menu was last built; onNotificationCountChanged
     * compares the manager's current count against it.
     */
    int notificationCount = 0;

    /**
     * Set from the first non-null map that updateMap receives; later map instances are ignored and
     * this one is redrawn instead.
     */
    private GoogleMap googleMap;
    /**
     * Last known locations gathered by buildProfileList, at most one per profile; updateMap turns
     * each into a marker.
     */
    private ArrayList<FamilyLocation> locations = new ArrayList<>();

    /**
     * The ordinals of these constants are the keys of the view bindings map: MAIN_CONTAINER is 0
     * and SWIPE_CONTROL is 1.
     */
    private enum MainViewId {
        MAIN_CONTAINER,
        SWIPE_CONTROL
    }

    public FamilyHomeSupervisorMainViewModel(Fragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        this.view = view;
    }

    /***************************************************************/
    /* ViewModelBase Implementation                                */
    /***************************************************************/

    /**
     * This method initializes the view
     * @param bundle (Not in use)
     */
    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        Log.i(TAG, "Initialize() -> Enter");

        // The state is published before loadData because updateStatus, reached from loadData,
        // writes into mainState.get().
        FamilyMainState state = new FamilyMainState();
        state.init();
        mainState.set(state);

        // Register as listener
        NotificationCenterManager.getInstance().addListener(this);

        // Load data and attach map fragments
        loadData();
        Log.i(TAG, "Initialize() -> Exit");
    }


    /**
     * Looks the frame up from the root view, so the map is attached only when the current layout
     * contains it. The transaction replaces whatever the frame held, and getMapAsync later reports
     * the map to onMapReady on this object.
     */
    private void attachMapFragment() {
        // Check if map fragment container exists
        FrameLayout container = view.getRootView().findViewById(R.id.family_profiles_map_last_location);
        if (container != null) {
            if (this.mapFragment == null) {
                mapFragment = new ProfileMapFragment();
            }
            if (this.mapFragment != null) {
                FragmentManager fm = fragment.getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(
                        R.id.family_profiles_map_last_location,
                        mapFragment
                ).commit();
                mapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Reads the bound view stored under SWIPE_CONTROL. It expects getViewBindings to have created
     * the map and filled that entry, because containers is dereferenced without a null check.
     */
    private void bindSwipeControl() {
        if (containers.size() > 0) {
            Object swipeObj = containers.get(MainViewId.SWIPE_CONTROL.ordinal()).boundView;
            if (swipeObj != null) {
                swipeRefresh = (SwipeRefreshLayout) swipeObj;
            } else {
                Log.e(TAG, "ERROR: No set swipe object in list");
            }
        } else {
            Log.e(TAG, "ERROR: The object list is empty");
        }
    }


    @Override
    public void onNotificationCountChanged() {
        // The menu is rebuilt only when the count really changed, and onCreateOptionsMenu then
        // stores the new count. For example, a menu built with 3 notifications is invalidated when
        // the count becomes 4 and is redrawn with 4.
        if (NotificationCenterManager.getInstance().getCount()  != notificationCount) {
            this.fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public ModelBase getModel() {
        return mainState.get();
    }

    /**
     * Each binding starts with no bound view and is keyed by a MainViewId ordinal, which
     * bindSwipeControl and showItems look up.
     */
    @Override
    public HashMap<Integer, ViewBinding> getViewBindings() {
        // Lazy loading
        if (containers == null) {
            containers = new HashMap<>();

            containers.put(
                    MainViewId.MAIN_CONTAINER.ordinal(),
                    new ViewBinding(R.id.listview_family_main_container, null));
            containers.put(
                    MainViewId.SWIPE_CONTROL.ordinal(),
                    new ViewBinding(R.id.family_profiles_map_swipe_control, null));
        }
        return containers;
    }

    @Override
    public void destroy() {
        super.destroy();
        Log.i(TAG, "Finalize()");

        FamilyManager.getInstance().removeListener(this);
        NotificationCenterManager.getInstance().removeListener(this);
        // Relies on initialize having created the state; the FamilyManager registration removed
        // above was made in loadData.
        mainState.get().release();
    }

    @Override
    public void onViewResult(int result, Bundle extras) {
        super.onViewResult(result,extras);

        Log.i(TAG, "onViewResult result " + result);
    }

    private void loadData() {
        attachMapFragment();
        // Asks the repository, with a null profile argument, whether location data needs an
        // update. The answer becomes the force flag of the first request, and a second, unforced
        // request follows it.
        boolean requestInProgress = FamilyManager.getInstance().getLocationRepository().isUpdateNeeded(
                null, Arrays.asList(FamilyProfile.DataType.LOCATION));
        requestProfiles(requestInProgress);
        requestProfiles(false);
        bindSwipeControl();
        // Applies the current global status at once rather than waiting for the first status
        // callback; the value must be non-null because updateStatus calls equals on it.
        updateStatus(FamilyManager.getInstance().getServerStatuses().get(ServerScope.Global));
        // Registered last, so status callbacks only arrive after the initial status has been
        // applied.
        FamilyManager.getInstance().addListener(this);
    }

    /**
     * Requests location data with a null profile argument and passes this object as the callback,
     * so results arrive in onProfilesReceived; bForce is passed through unchanged.
     */
    private void requestProfiles(boolean bForce) {
        FamilyManager.getInstance().getLocationRepository().requestProfiles(
                null, Arrays.asList(FamilyProfile.DataType.LOCATION),
                bForce,
                this);
    }

    /**
     * Always forces a new request, but only once the swipe layout has been bound.
     */
    public void onSwipeRefresh() {
        if (swipeRefresh != null) {
            requestProfiles(true);
        }
    }

    /**
     * Captures the map on the first call and installs the tooltip adapter once. Every call then
     * clears the map, adds one marker per stored location and fits the camera around them. With no
     * locations the map stays cleared and the camera is not moved.
     */
    private void updateMap(GoogleMap map) {
        if ((this.googleMap == null) && (map != null)) {
            this.googleMap = map;
            this.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // A fresh tooltip layout is inflated each time an info window is needed, and
                    // it is filled from the FamilyLocation that updateMap stored as the marker's
                    // tag.
                    View v = fragment.getLayoutInflater().inflate(R.layout.family_marker_location_tooltip, null);

                    TextView textDate = v.findViewById(R.id.family_marker_location_tooltip_date);
                    TextView textArrived = v.findViewById(R.id.family_marker_location_tooltip_arrived);
                    TextView textPermanence = v.findViewById(R.id.family_marker_location_tooltip_permanence);
                    TextView textAccuracy = v.findViewById(R.id.family_marker_location_tooltip_accuracy);
                    FamilyLocation loc = (FamilyLocation) marker.getTag();

                    // A marker without a tag gets the unfilled layout.
                    if (loc != null) {
                        // The date and the arrival time come from the same timestamp, formatted as
                        // day, month and year and as hours and minutes; Html.fromHtml renders the
                        // bold tags.
                        String date = String.format("%s <b>%s</b> ",
                                App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_date),
                                DateUtils.formatTimestamp(loc.timestamp, "dd MMMM yyyy"));

                        String arrived = String.format("%s <b>%sh</b> ",
                                App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_arrive),
                                DateUtils.formatTimestamp(loc.timestamp, "HH:mm"));

                        // The %.0f format rounds the accuracy to a whole number before the meters
                        // label is added, so 12.6 becomes 13.
                        String accuracy = String.format("%s <b>%.0f %s</b> ",
                                App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_accuracy),
                                loc.accuracy,
                                App.getAppContext().getString(R.string.family_profiles_all_locations_snippet_meters));

                        textDate.setText(Html.fromHtml(date));
                        textArrived.setText(Html.fromHtml(arrived));
                        // The permanence row is always hidden in this tooltip.
                        textPermanence.setVisibility(View.GONE);
                        textAccuracy.setText(Html.fromHtml(accuracy));
                    }

                    return v;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    // Per the Maps API this is consulted only when getInfoWindow returns null,
                    // which never happens here because getInfoWindow always returns a view.
                    return null;
                }
            });

        }
        if (this.googleMap != null) {

            // Clearing first makes each call a full redraw, so markers from an earlier profile
            // list do not stay on the map.
            this.googleMap.clear();

            if ((locations != null) && (locations.isEmpty() == false)) {
                LatLngBounds.Builder builder = LatLngBounds.builder();


                for (FamilyLocation l: locations) {

                    Log.i(TAG, "Add marker for time " + l.timestamp + " lat " + l.latitude + " long " + l.longitude + " acc " + l.accuracy);
                    LatLng position = new LatLng(l.latitude, l.longitude);
                    // Each position widens the bounds, so the camera can frame every marker at
                    // once.
                    builder.include(position);

                    // The title treats the timestamp as seconds, because Date takes milliseconds.
                    // The marker's visibility comes from the location itself.
                    Marker marker = this.googleMap.addMarker(new MarkerOptions().position(position)
                            .title(new Date(l.timestamp * 1000).toString())
                            .snippet("Accuracy " + l.accuracy)
                    .visible(l.visible));

                    // The icon is the profile-coloured bitmap that buildProfileList stored on the
                    // location; it may be null when the bitmap failed to load.
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(l.icon));

                    // The tag lets the info window adapter recover the full location for the
                    // tooltip.
                    marker.setTag(l);
                }

                MapCameraHelper.moveCameraToBounds(this.googleMap, builder, 17.0f);

            } else {
                Log.i(TAG, "onMapReady no location list");
            }
        }
    }

    /**
     *
     * @param map Map object
     */
    @Override
    public void onMapReady(GoogleMap map) {
        Log.i(TAG, "onMapReady");
        updateMap(map);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the notification center item, matched by both group and item ordinal. That
        // item counts as handled even when no navigator is set, and every other item goes to the
        // base class.
        boolean bRet = false;
        // Check if it is a notification center menu item
        if ( (item.getGroupId() == MenuIdentifiers.Group.FAMILY.ordinal()) &&
                (item.getItemId() ==MenuIdentifiers.Item.FAMILY_NOTIFICATION_CENTER_ICON.ordinal())) {
            Log.i(TAG, "onOptionsItemSelected");

            if (this.navigator != null) {
                this.navigator.navigate(
                        NavigationTarget.LAUNCH_NOTIFICATION_CENTER.ordinal(), null);
            }
            bRet = true;
        }
        if (bRet == false) {
            bRet = super.onOptionsItemSelected(item);
        }
        return bRet;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // The group and item ids are the same ordinals that onOptionsItemSelected checks, so a tap
        // on this icon is routed there.
        MenuItem menuItem = menu.add(
                MenuIdentifiers.Group.FAMILY.ordinal(),
                MenuIdentifiers.Item.FAMILY_NOTIFICATION_CENTER_ICON.ordinal(),
                Menu.CATEGORY_SYSTEM, R.string.menu_notification_center);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Load original bitmap, no count
        Bitmap originalBitmap = BitmapUtils.loadScaledBitmap(
                fragment.getContext(), R.drawable.ic_bell, 24, 24, 255);
        Bitmap finalBitmap = originalBitmap;
        // The count is stored so onNotificationCountChanged can detect later changes; a count of
        // zero or less leaves the plain bell.
        notificationCount = NotificationCenterManager.getInstance().getCount();
        if (notificationCount > 0) {
            // A positive count adds a red badge with white text carrying the count's decimal
            // string, for example "5" for five notifications.
            finalBitmap = BitmapUtils.addBadge(fragment.getContext(),
                    originalBitmap, Integer.toString(notificationCount), "99", 32,
                    Color.WHITE,
                    Color.RED);
        }

        Drawable drawable = RoundedBitmapDrawableFactory.create(
                fragment.getContext().getResources(), finalBitmap);


        menuItem.setIcon(drawable);

    }

    /**
     * Rebuilds both the tiles and the location list from scratch. It adds one profile tile per
     * non-null profile in map iteration order, then all alert tiles, then the configuration and
     * fences tiles.
     */
    private void buildProfileList(Map<String, FamilyProfile> profiles) {
        List<ViewHolderBase> listItemsHeader = new ArrayList<ViewHolderBase>();
        List<ViewHolderBase> listItemsFooter = new ArrayList<ViewHolderBase>();
        Bundle bundle = null;

        locations.clear();

        for (Map.Entry<String,FamilyProfile> entry : profiles.entrySet()) {
            FamilyProfile profile = entry.getValue();
            if (profile != null) {
                ViewHolderBase container = null;

                // Get the profile information
                FamilyProfileItemState profileState = new FamilyProfileItemState();
                profileState.profileId.set(profile.id);
                profileState.name.set(profile.name);
                // Requires a non-empty name, since substring(0, 1) takes the first character as
                // the initial.
                profileState.initial.set(profile.name.substring(0, 1));
                profileState.iconIndex.set(profile.iconIndex);
                // Profiles without a colour fall back to Color1, so the marker bitmap below always
                // has a colour to resolve its circle resource from.
                profileState.color.set((profile.color != null) ? profile.color : ProfileColors.Color1);

                // Create view holder
                container = new FamilyProfileItemView(fragment, view, profileState);
                container.setParent(this);

                // Add view holder to list
                listItemsHeader.add(container);

                // Add last known location to the map
                if (profile.settings.locationEnabled) {
                    // A location is added only when location is enabled in settings, location is
                    // allowed by permissions and a LOCATION entry exists; otherwise the profile
                    // gets a tile but no marker.
                    if (profile.permissions.isLocationAllowed()) {
                        FamilyLocation pLocation = (FamilyLocation) profile.data.get(FamilyProfile.DataType.LOCATION);
                        if (pLocation != null) {
                            // Loads the profile's semi-transparent circle scaled to 30 by 30 and
                            // draws the initial on it in white; if loading fails the icon stays
                            // null.
                            Bitmap bmLoc = BitmapUtils.loadScaledBitmap(
                                    fragment.getContext(),
                                    profileState.color.get().getCircleSemitransparentResId(),
                                    30, 30, 255);
                            if (bmLoc != null) {
                                bmLoc = BitmapUtils.drawText(
                                        fragment.getContext(),
                                        bmLoc,
                                        profileState.initial.get(),
                                        32,
                                        Color.WHITE);
                            }
                            // The icon is stored on the location object itself, which updateMap
                            // reads when it creates the marker.
                            pLocation.icon = bmLoc;
                            locations.add(pLocation);
                        }
                    }
                }

                // Add a new view holder with the profile id in its bundle
                if (profile.settings.alertsEnabled) {
                    // Alert tiles are collected separately so that they follow all profile tiles
                    // instead of interleaving with them. Each one gets its own bundle carrying the
                    // profile id under PROFILE_ID.
                    if (profile.permissions.areAlertsAllowed()) {
                        bundle = new Bundle();
                        bundle.putString(
                                ProfileExtras.PROFILE_ID.toString(),
                                profile.id);
                        container = new FamilyProfileAlertsView(fragment, view);
                        container.initialize(bundle);
                        container.setParent(this);
                        listItemsFooter.add(container);
                    }
                }
            }
        }

        // These view holders go after all profile items
        listItemsHeader.addAll(listItemsFooter);

        // Generate footer
        ViewHolderBase configTile = new FamilyHomeSupervisorConfigTileView(fragment, view);
        // The configuration and fences tiles are created anew on every rebuild and always end the
        // list, in that order.
        configTile.initialize(null);
        configTile.setParent(this);
        listItemsHeader.add(configTile);

        ViewHolderBase fencesTile = new FamilyHomeSupervisorFencesTileView(fragment, view);
        fencesTile.initialize(null);
        fencesTile.setParent(this);
        listItemsHeader.add(fencesTile);

        // List show
        showItems(listItemsHeader);

        // Update Map
        if (this.googleMap != null) {
            // Markers are redrawn now only if the map is already ready; otherwise onMapReady draws
            // them from the locations list later.
            updateMap(this.googleMap);
        }
    }

    /**
     * Maps the server status onto the connection bar and skips unchanged values. ErrorNetwork
     * shows no connection, ErrorServer shows an error, Syncronizing shows syncing, and any other
     * status shows normal.
     */
    private void updateStatus(ServerStatus newStatus) {
        if (newStatus.equals(this.connectionStatus) == false) {
            this.connectionStatus  = newStatus;

            Log.i(TAG, "New status is: " + this.connectionStatus.name());

            if (this.connectionStatus == ServerStatus.ErrorNetwork) {
                this.mainState.get().connectionStatus.set(ConnectionStatusBar.Status.NO_CONNECTION.ordinal());
            } else if (this.connectionStatus == ServerStatus.ErrorServer) {
                this.mainState.get().connectionStatus.set(ConnectionStatusBar.Status.ERROR.ordinal());
            } else if (this.connectionStatus == ServerStatus.Syncronizing) {
                this.mainState.get().connectionStatus.set(ConnectionStatusBar.Status.SYNCHRONIZING.ordinal());
            } else {
                this.mainState.get().connectionStatus.set(ConnectionStatusBar.Status.NORMAL.ordinal());
            }
        }
    }

    /**
     * Replaces every child of the main container with views that the holders create, in list
     * order.
     */
    private void showItems(List<ViewHolderBase> items) {
        if (containers.size() > 0) {
            Object containerObj = containers.get(MainViewId.MAIN_CONTAINER.ordinal()).boundView;
            if (containerObj != null) {
                ViewGroup container = (ViewGroup) containerObj;
                if (container != null) {
                    container.removeAllViews();
                    for (ViewHolderBase item : items) {
                        container.addView(item.createView(container));
                    }
                }
            } else {
                Log.e(TAG, "ERROR: No set object in list");
            }
        } else {
            Log.e(TAG, "ERROR: The object list is empty");
        }
    }

    /***************************************************************/
    /* ServerStatusListener Implementation                         */
    /***************************************************************/
    @Override
    public void onServerStatusChanged(Map<ServerScope, ServerStatus> map) {
        // Only the Global scope entry drives the connection bar; statuses for other scopes are
        // ignored.
        updateStatus(map.get(ServerScope.Global));
    }

    /***************************************************************/
    /* ProfilesInfoListener Implementation                         */
    /***************************************************************/

    @Override
    public void onProfilesReceived(FamilyManager.FamilyResultCode resultCode, Map<String, FamilyProfile> profileInfo) {
        Log.i(TAG, "onProfilesInfoReceived");
        // The spinner is stopped for every result code, whether the request succeeded or failed.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        // Only a successful result rebuilds the list; after a failure the previous tiles and
        // markers stay as they were.
        if (resultCode == FamilyManager.FamilyResultCode.Ok) {
            // The profile information is configured
            buildProfileList(profileInfo);
        } else {
            if (resultCode == FamilyManager.FamilyResultCode.ErrorNetwork) {

                // A network error shows a snackbar with a retry action that issues a forced
                // request.
                SnackbarHelper.make(view,
                        fragment.getString(R.string.family_error_default_no_connection))
                        .setAction(fragment.getString(R.string.family_error_default_try),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestProfiles(true);

                                    }
                                }).show();
            } else if (resultCode == FamilyManager.FamilyResultCode.Unauthorized) {
                // An unauthorized result opens the login target, but only when a navigator is set.
                if (this.navigator != null) {
                    this.navigator.navigate(NavigationTarget.LAUNCH_PAS_LOGIN.ordinal(), null);
                }
            } else {
                // Any other failure shows a long snackbar with a generic loading error.
                SnackbarHelper.makeWithDuration(view,
                        fragment.getResources().getString(R.string.family_error_default_loading_data),
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }


}
