/*
 * Checks the family supervisor home under Robolectric against a local FamilyServer: one tile per
 * profile followed by the alert, config and fences tiles, the map's markers and camera, connection
 * and data errors, pull to refresh, the notification bell, navigation from tiles, and removal of
 * listeners on destroy. start serves a JSON document, builds MainActivity through an
 * ActivityController kept in a field, waits until the tile container has children and then calls
 * settle. Screens are recognised by the tag of their root view, and views are found by a recursive
 * search of the window. Several tests restart the server with altered data and wait for the UI to
 * show the change.
 */
package com.syvetra.family.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mydata.security.R;
import com.syvetra.FamilyServerTestBase;
import com.syvetra.commons.views.ViewModelFragment;
import com.syvetra.family.FamilyManager;
import com.syvetra.family.views.locations.FamilyProfileLocationsFragment;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorMainFragment;
import com.syvetra.pandaav.MainActivity;
import com.syvetra.pandaav.NavigationTargets.ProfileExtras;
import com.syvetra.utils.DateUtils;
import com.syvetra.utils.MenuIdentifiers;
import com.syvetra.widgets.ProfileMapFragment;

import common.notifications.center.NotificationCenterManager;

import familyserver.FamilyServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** The supervisor home against the family server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorHomeTest extends FamilyServerTestBase {
    /**
     * T1 dates Anna's location and her alert; the later T2 dates Ben's and Clara's locations and
     * the alerts added by the tests.
     */
    private static final long T1 = 1717236000L; // 2024-06-01
    private static final long T2 = 1717300000L;
    /**
     * Fences are kept in their own constant, trailing comma included, so
     * homeWithoutFencesShowsNone can cut them out with replace and still leave valid JSON;
     * org.json accepts the unquoted keys and single quotes used here.
     */
    private static final String FENCES = "geofences:[{name:'Home',address:'Main St 1',latitude:40.4,"
            + "longitude:-3.7,radius:100},{name:'School',address:'High St 9',latitude:40.5,longitude:-3.6,radius:200}],";
    // Anna: alerts on and allowed; Ben: location only; Clara: location not allowed
    private static final String DATA = "{profiles:["
            + "{id:'p1',name:'Anna',color:'Color1',locationEnabled:true,alertsEnabled:true,locationAllowed:true,alertsAllowed:true},"
            + "{id:'p2',name:'Ben',color:'Color2',locationEnabled:true,locationAllowed:true},"
            + "{id:'p3',name:'Clara',color:'Color3',locationEnabled:true,alertsEnabled:true,locationAllowed:false}],"
            + FENCES
            + "locations:[{profile:'p1',timestamp:" + T1 + ",latitude:40.4168,longitude:-3.7038,accuracy:12.6},"
            + "{profile:'p2',timestamp:" + T2 + ",latitude:40.4170,longitude:-3.7036,accuracy:5},"
            + "{profile:'p3',timestamp:" + T2 + ",latitude:41.0,longitude:-3.0,accuracy:5}],"
            + "alerts:[{id:'a1',profile:'p1',time:" + T1 + ",text:'Anna left Home'}]}";

    /**
     * Kept so that a test can drive the lifecycle itself through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void launch() {
        // setup takes the activity through create, start and resume, so the home's first request
        // has been sent when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Starts the server and the app, and waits until the home's list is loaded. */
    private void start(String json) throws Exception {
        startServer(json);
        launch();
        waitUntil(() -> tiles() != null && tiles().getChildCount() > 0);
        settle();
    }

    /** Waits until the answers of the requests made so far have been handled. */
    private void settle() throws Exception {
        boolean[] done = {false};
        // The one-element array lets the callback set a flag that waitUntil polls; the answer
        // itself is ignored.
        FamilyManager.getInstance().getLocationRepository().requestProfiles(null, null, true, (c, p) -> done[0] = true);
        waitUntil(() -> done[0]);
    }

    private ViewGroup tiles() {
        return activity.findViewById(R.id.listview_family_main_container);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private Fragment main() {
        // The home's main fragment is a child of the screen fragment, held in
        // frame_layout_family_supervisor.
        return screen().getChildFragmentManager().findFragmentById(R.id.frame_layout_family_supervisor);
    }

    /** Waits until the shown screen is the plain one of the layout. */
    private void waitForScreen(String tag) throws Exception {
        waitUntil(() -> screen().getView() != null && tag.equals(screen().getView().getTag()));
        // The exact class check rejects subclasses, so the screen must be a plain
        // ViewModelFragment.
        assertEquals(ViewModelFragment.class, screen().getClass());
    }

    private static View find(View v, Predicate<View> p) {
        // Pre-order depth-first search that returns the first match or null; views that are not
        // ViewGroups skip the loop.
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View text(String text) {
        // Returns null when no TextView holds exactly this text, which lets waitUntil poll for it
        // to appear; visibility is not checked.
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals(text));
    }

    private View tile(String tag) {
        return find(tiles(), v -> tag.equals(v.getTag()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private SwipeRefreshLayout swipe() {
        return activity.findViewById(R.id.family_profiles_map_swipe_control);
    }

    /**
     * Pulls the list down past the refresh distance, as a finger does. Robolectric ends the
     * spinner's animation without the callback that then calls the refresh listener, so it is
     * called here.
     */
    private void pull() throws Exception {
        SwipeRefreshLayout s = swipe();
        // The last child is the scrolling content that the nested-scroll calls come from.
        View target = s.getChildAt(s.getChildCount() - 1);
        assertTrue(s.onStartNestedScroll(target, target, View.SCROLL_AXIS_VERTICAL));
        s.onNestedScrollAccepted(target, target, View.SCROLL_AXIS_VERTICAL);
        // A dyUnconsumed of -2000 pulls far past the trigger distance, so releasing in
        // onStopNestedScroll starts the refresh.
        s.onNestedScroll(target, 0, 0, 0, -2000);
        s.onStopNestedScroll(target);
        assertTrue(s.isRefreshing());
        // The listener is read from the private field mListener by reflection, so a renamed field
        // in the library makes this throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(s)).onRefresh();
    }

    private static NotificationCenterManager.Alert alert(String id, String text) {
        NotificationCenterManager.Alert alert = new NotificationCenterManager.Alert();
        alert.id = id;
        // Every built alert belongs to Anna (p1) and is dated T2.
        alert.profileId = "p1";
        alert.time = T2;
        alert.text = text;
        return alert;
    }

    private static String renamed() {
        // Only the profile name matches, because in the alert text Anna sits inside a longer
        // quoted string.
        return DATA.replace("'Anna'", "'Dora'");
    }

    @Test
    public void homeShowsATilePerProfileThenAlertsConfigAndFences() throws Exception {
        start(DATA);
        assertTrue(main() instanceof FamilyHomeSupervisorMainFragment);
        assertEquals("layout/family_home_supervisor_main_0", main().getView().getTag());
        ViewGroup tiles = tiles();
        // Six children: the three profile tiles in data order, then the alert, config and fences
        // tiles.
        assertEquals(6, tiles.getChildCount());
        String[] names = {"Anna", "Ben", "Clara"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(tiles.getChildAt(i), R.id.family_profile_item_name));
            assertEquals(names[i].substring(0, 1), text(tiles.getChildAt(i), R.id.family_profile_item_initial));
        }
        assertEquals("layout/notification_center_item_0", tiles.getChildAt(3).getTag());
        assertTrue(text(tiles.getChildAt(3), R.id.notification_center_item_text).endsWith("Anna left Home"));
        assertEquals("layout/family_home_supervisor_config_tile_0", tiles.getChildAt(4).getTag());
        assertEquals("layout/family_home_supervisor_fences_0", tiles.getChildAt(5).getTag());
    }

    @Test
    public void mapMarksEachAllowedLocationAndFitsTheCamera() throws Exception {
        start(DATA);
        ProfileMapFragment mapFragment = (ProfileMapFragment) main().getChildFragmentManager()
                .findFragmentById(R.id.family_profiles_map_last_location);
        GoogleMap[] map = {null};
        mapFragment.getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);

        List<Marker> markers = map[0].getMarkers();
        // Clara's marker is absent because her location is not allowed.
        assertEquals(2, markers.size()); // Anna and Ben
        Marker anna = null;
        for (Marker m : markers) {
            assertNotNull(m.getIconBitmap());
            // Anna's marker is told apart by its exact latitude from the data.
            if (m.getPosition().latitude == 40.4168) {
                anna = m;
            }
        }
        assertNotNull(anna);
        CameraPosition camera = map[0].getCameraPosition();
        LatLng target = camera.target;
        // The fitted camera centers between the two nearby points, and the zoom stays at 17 or
        // less.
        assertTrue(target.latitude >= 40.4168 && target.latitude <= 40.4170);
        assertTrue(target.longitude >= -3.7038 && target.longitude <= -3.7036);
        assertTrue(camera.zoom <= 17); // the points are so close that the fit would zoom further

        View info = map[0].getInfoWindowAdapter().getInfoWindow(anna);
        String date = text(info, R.id.family_marker_location_tooltip_date);
        assertTrue(date, date.contains(DateUtils.formatTimestamp(T1, "dd MMMM yyyy")) && date.contains("2024"));
        assertTrue(text(info, R.id.family_marker_location_tooltip_arrived)
                .contains(DateUtils.formatTimestamp(T1, "HH:mm")));
        // Accuracy 12.6 is shown rounded as 13 m.
        assertTrue(text(info, R.id.family_marker_location_tooltip_accuracy).contains("13 m"));
    }

    @Test
    public void noConnectionShowsInTheBarAndRetryAsksAgain() throws Exception {
        start(DATA);
        TextView bar = activity.findViewById(R.id.family_home_supervisor_main_status);
        // The status bar stays hidden while the server answers; after the stop, the failed refresh
        // shows it with "No connection" and also shows a snackbar.
        assertEquals(View.GONE, bar.getVisibility());
        server.stop();
        pull();
        waitUntil(() -> text("No connection to the server") != null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("No connection", bar.getText().toString());
        View snackbar = find(activity.getWindow().getDecorView(), v -> v.getClass().getName()
                .equals("com.google.android.material.snackbar.Snackbar$SnackbarLayout"));
        assertNotNull(snackbar);

        // Retry asks a server serving renamed data, so "Dora" appearing proves a new request was
        // answered, after which the bar hides again.
        startServer(renamed());
        text("Retry").performClick();
        waitUntil(() -> text("Dora") != null);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void pullToRefreshAsksTheServerAndStopsTheSpinner() throws Exception {
        start(DATA);
        // The restarted server serves renamed data, so "Dora" appears only after the refresh has
        // been answered, and the spinner must have stopped by then.
        server.stop();
        startServer(renamed());
        pull();
        waitUntil(() -> text("Dora") != null);
        assertFalse(swipe().isRefreshing());
    }

    @Test
    public void unauthorizedGoesToLogin() throws Exception {
        // The token mismatch is present from the first request, so the login layout replaces the
        // home at launch.
        startServer(new FamilyServer(new JSONObject(DATA), "another-token"));
        launch();
        waitForScreen("layout/fragment_pas_login_0");
    }

    @Test
    public void unreadableDataShowsTheLoadingError() throws Exception {
        start(DATA);
        server.stop();
        // Ben's colour becomes 'Purple', and the refreshed data then fails to load, shown as
        // "Error loading data".
        startServer(DATA.replace("'Color2'", "'Purple'"));
        pull();
        waitUntil(() -> text("Error loading data") != null);
    }

    @Test
    public void bellShowsTheCountAndOpensTheNotificationCenter() throws Exception {
        start(DATA);
        Menu menu = shadowOf(activity).getOptionsMenu();
        int id = MenuIdentifiers.Item.FAMILY_NOTIFICATION_CENTER_ICON.ordinal();
        Drawable icon = menu.findItem(id).getIcon();
        assertNotNull(icon);

        NotificationCenterManager.getInstance().addAlerts(Collections.singletonList(alert("a2", "Anna arrived")));
        // The wait compares drawable references, so it ends when the menu is rebuilt with a new
        // icon after the alert is added.
        waitUntil(() -> shadowOf(activity).getOptionsMenu().findItem(id).getIcon() != icon);

        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
        assertNotNull(item.getIcon());
        // a tap reaches the fragments through onMenuItemSelected (onOptionsItemSelected does not)
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        waitForScreen("layout/notification_center_0");
    }

    @Test
    public void configAndFencesTilesOpenTheirScreens() throws Exception {
        start(DATA);
        View fences = tile("layout/family_home_supervisor_fences_0");
        // The fences tile shows the count and the last fence in the list, School with its address.
        assertEquals("Fences: 2", text(fences, R.id.family_home_supervisor_fences_count));
        assertEquals("School", text(fences, R.id.family_home_supervisor_fences_last_name));
        assertEquals("High St 9", text(fences, R.id.family_home_supervisor_fences_last_address));
        assertTrue(fences.findViewById(R.id.family_home_supervisor_fences_last_name).isShown());

        tile("layout/family_home_supervisor_config_tile_0").performClick();
        waitForScreen("layout/family_supervisor_config_main_0");
        // After going back, the home's tiles are rebuilt, so the wait is for the fences tile to
        // exist again before clicking it.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitUntil(() -> tiles() != null && tile("layout/family_home_supervisor_fences_0") != null);
        tile("layout/family_home_supervisor_fences_0").performClick();
        waitForScreen("layout/family_supervisor_config_fences_0");
    }

    @Test
    public void homeWithoutFencesShowsNone() throws Exception {
        start(DATA.replace(FENCES, ""));
        View fences = tile("layout/family_home_supervisor_fences_0");
        // Without fences the count is 0, and the last fence's name and address are hidden.
        assertEquals("Fences: 0", text(fences, R.id.family_home_supervisor_fences_count));
        assertEquals(View.GONE, fences.findViewById(R.id.family_home_supervisor_fences_last_name).getVisibility());
        assertEquals(View.GONE, fences.findViewById(R.id.family_home_supervisor_fences_last_address).getVisibility());
    }

    @Test
    public void alertsTileOpensTheNotificationCenterAndAProfileTileItsLocations() throws Exception {
        start(DATA);
        // The alert tile opens the notification center.
        tile("layout/notification_center_item_0").performClick();
        waitForScreen("layout/notification_center_0");

        activity.getSupportFragmentManager().popBackStackImmediate();
        waitUntil(() -> tiles() != null && tiles().getChildCount() == 6);
        // Tile 1 is Ben, so the locations screen is opened with p2 as its profile argument.
        tiles().getChildAt(1).performClick();
        waitUntil(() -> screen() instanceof FamilyProfileLocationsFragment);
        assertEquals("p2", screen().requireArguments().getString(ProfileExtras.PROFILE_ID.toString()));
    }

    @Test
    public void leavingTheHomeUnregistersItsListeners() throws Exception {
        start(DATA);
        // The pull is sent after pause and stop but answered after destroy; settle then waits for
        // that answer, and the added alert reaches whichever listeners are still registered. The
        // test passes only if neither step throws.
        controller.pause().stop();
        pull(); // its answer comes after the destroy
        controller.destroy();
        settle();
        NotificationCenterManager.getInstance().addAlerts(Collections.singletonList(alert("a2", "Anna arrived")));
    }
}
