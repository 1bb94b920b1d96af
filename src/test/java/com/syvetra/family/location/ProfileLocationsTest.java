/*
 * Drives MainActivity under Robolectric against a local FamilyServer fed by data(), opening a
 * profile's locations screen through navigate and checking its list, selection, map, filters,
 * profile drop-down, date picker and error handling. Each test first calls open, which starts the
 * server, builds the activity into the shared activity field, waits for the home's profiles and
 * then for the list adapter to hold the expected number of points. Every helper reads views
 * through that field, so open must run before any of them. Clicks and dialog confirmations are
 * followed by idling the main looper, so posted UI work has run before the asserts.
 */
package com.syvetra.family.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mydata.security.R;
import com.syvetra.FamilyServerTestBase;
import com.syvetra.family.FamilyManager;
import com.syvetra.family.views.locations.FamilyProfileLocationsFragment;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorFragment;
import com.syvetra.pandaav.MainActivity;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaav.NavigationTargets.ProfileExtras;
import com.syvetra.utils.DateUtils;
import com.syvetra.widgets.ProfileMapFragment;

import familyserver.FamilyServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** A profile's locations screen against the family server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLocationsTest extends FamilyServerTestBase {
    /**
     * Date pattern used to build the expected date strings, both for the header date and for the
     * marker info window.
     */
    private static final String DAY = "dd MMMM yyyy";
    private MainActivity activity;

    /** Epoch seconds of h:m on the day `day` days from today. */
    private static long at(int day, int h, int m) {
        // Starting from midnight makes the result independent of the current time of day; for
        // example at(-1, 12, 0) is noon yesterday, and dividing by 1000 turns milliseconds into
        // the epoch seconds the JSON timestamps use.
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.getStartOfDay(new Date()));
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Longitude is fixed, so only latitude moves the points apart; the single quotes become double
     * quotes in data().
     */
    private static String loc(long time, double lat, int acc) {
        return "{'profile':'anna','timestamp':" + time + ",'latitude':" + lat + ",'longitude':-3.7,'accuracy':" + acc + "}";
    }

    /** Anna: 2 points yesterday; 7 today (8:20 is 33 m from 8:00, 9:00 has accuracy 500); 1 tomorrow. */
    private static String data() {
        // The closing replace turns every single quote into a double quote, so no value here may
        // hold an apostrophe. Only Home is enabled, which is why one circle is expected on the
        // map, and the battery levels 80 and 40 feed the header and the drop-down icons.
        return ("{'profiles':[{'id':'anna','name':'Anna','color':'Color1','batteryLevel':80},"
                + "{'id':'ben','name':'Ben','color':'Color2','batteryLevel':40}],"
                + "'geofences':[{'name':'Home','enabled':true,'latitude':40.4,'longitude':-3.7,'radius':150},"
                + "{'name':'School','enabled':false,'latitude':40.41,'longitude':-3.69,'radius':200}],'locations':["
                + String.join(",", loc(at(-1, 12, 0), 40.5, 20), loc(at(-1, 12, 30), 40.503, 20),
                loc(at(0, 8, 0), 40.4, 20), loc(at(0, 8, 20), 40.4003, 10), loc(at(0, 9, 0), 40.402, 500),
                loc(at(0, 9, 5), 40.402, 20), loc(at(0, 9, 20), 40.404, 20), loc(at(0, 9, 45), 40.406, 20),
                loc(at(0, 10, 5), 40.406, 30), loc(at(1, 12, 0), 40.6, 20)) + "]}").replace('\'', '"');
    }

    /** Starts the app, waits for the home's profiles, opens the profile as its tile does; waits for n points. */
    private void open(String profileId, int points) throws Exception {
        startServer(data());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation waits until the repository returns profiles, matching a tap on a tile of a
        // home that has already loaded.
        waitUntil(() -> FamilyManager.getInstance().getLocationRepository().getProfiles(null, null) != null);
        Bundle extras = new Bundle();
        extras.putString(ProfileExtras.PROFILE_ID.toString(), profileId);
        // navigate takes the target's ordinal, and the profile id travels in the bundle under the
        // string form of ProfileExtras.PROFILE_ID.
        activity.navigate(NavigationTarget.LAUNCH_FAMILY_PROFILE_LOCATIONS.ordinal(), extras);
        waitPoints(points);
    }

    private static void idle(int ms) {
        // idleFor advances the main looper's clock by ms and runs every task due by then; idle(0)
        // runs only the tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Fragment screen() {
        // The top-level screen fragment lives in android.R.id.content, so this returns whichever
        // screen is currently shown.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private static String text(View parent, int id) {
        // Trimming drops whitespace around the text, so expected values such as "(now)" compare
        // exactly.
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private boolean checked(int id) {
        return ((CheckBox) v(id)).isChecked();
    }

    private void click(int id) {
        v(id).performClick();
        idle(0);
    }

    private ListView list() {
        return v(R.id.family_profiles_all_location_list_all_locations);
    }

    private int count() {
        // Returns -1 while the list view or its adapter does not exist yet, which keeps "not
        // loaded" apart from an empty list of 0.
        ListAdapter adapter = (list() == null) ? null : list().getAdapter();
        return (adapter == null) ? -1 : adapter.getCount();
    }

    /** Waits for n listed points, then lets late answers settle. */
    private void waitPoints(int n) throws Exception {
        waitUntil(() -> count() == n);
        // The sleep is wall-clock time, giving answers still in flight a chance to replace the
        // list before the count is checked a second time.
        Thread.sleep(150);
        waitUntil(() -> count() == n);
    }

    /** List row i as "index|time range|duration". */
    private String row(int i) {
        // A null convertView makes the adapter inflate a fresh row, so rows are read whether or
        // not they are on screen.
        View row = list().getAdapter().getView(i, null, list());
        return text(row, R.id.family_profile_location_list_item_index_text) + "|"
                + text(row, R.id.family_profile_location_list_item_range_time) + "|"
                + text(row, R.id.family_profile_location_list_item_minutes_text);
    }

    private void pickTime(int buttonId, int h, int m) {
        click(buttonId);
        // The dialog the click just opened is the latest one; updateTime followed by the positive
        // button applies the time the way a user would.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(h, m);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private GoogleMap map() {
        // The one-element array lets the callback lambda store the map; idle(0) runs the
        // getMapAsync callback, and without it map[0] would still be null on return.
        GoogleMap[] map = new GoogleMap[1];
        ((ProfileMapFragment) screen().getChildFragmentManager()
                .findFragmentById(R.id.family_profiles_map_last_location)).getMapAsync(m -> map[0] = m);
        idle(0);
        return map[0];
    }

    private int sheetState() {
        return BottomSheetBehavior.from(v(R.id.family_profile_all_location_bottomsheet)).getState();
    }

    private void expandSheet() {
        BottomSheetBehavior.from(v(R.id.family_profile_all_location_bottomsheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        // 500 ms of looper time lets the sheet's settle animation finish before its state is read.
        idle(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState());
    }

    /** Opens the profile drop-down; returns its list. */
    private ListView dropDown() {
        click(R.id.locations_profiles);
        // The latest popup window recorded by the application shadow is the drop-down the click
        // just showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_scroll_container_layout);
    }

    private static void choose(ListView list, int i) {
        // Position and id are both passed as i, and the row view is freshly inflated by the
        // adapter.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle(0);
    }

    private static boolean shows(View view, String text) {
        // A matching TextView answers with isShown, which requires it and all its ancestors to be
        // visible; a hidden match returns false, and the search then goes on in the parent's
        // remaining children.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void headerShowsProfileAndToday() throws Exception {
        open("anna", 4);
        assertEquals("Anna", text(R.id.locations_name));
        // The initial is the first letter of the name, and the battery text is batteryLevel 80
        // followed by a percent sign.
        assertEquals("A", text(R.id.locations_initial));
        assertEquals("80%", text(R.id.locations_battery));
        assertEquals(DateUtils.formatDate(new Date().getTime(), DAY), text(R.id.locations_date));
    }

    @Test
    public void pointsAreFilteredAndLongStaysListed() throws Exception {
        open("anna", 4);
        // 8:20 (near) and 9:00 (inaccurate) are dropped; 9:05 stays 15 min, so it is not listed
        assertEquals("1 of 4|08:00 - 09:05|(1H 5M)", row(0));
        assertEquals("2 of 4|09:20 - 09:45|(25M)", row(1));
        assertEquals("3 of 4|09:45 - 10:05|(20M)", row(2));
        assertEquals("4 of 4|10:05|(now)", row(3));
        // With no user choice, the selection starts on the last point.
        assertEquals("4 of 4", text(R.id.locations_selected_index));
        assertEquals("10:05 (now)", text(R.id.locations_selected_time));
    }

    @Test
    public void nextPreviousAndListTapMoveTheSelection() throws Exception {
        open("anna", 4);
        // Next on the last point stays at 4 of 4, and four presses of previous from 4 stop at 1,
        // so neither end wraps around.
        click(R.id.locations_next);
        assertEquals("4 of 4", text(R.id.locations_selected_index));
        for (int i = 0; i < 4; i++) {
            click(R.id.locations_previous);
        }
        assertEquals("1 of 4", text(R.id.locations_selected_index));
        assertEquals("08:00 - 09:05 (1H 5M)", text(R.id.locations_selected_time));
        click(R.id.locations_next);
        assertEquals("2 of 4", text(R.id.locations_selected_index));

        expandSheet();
        // Tapping row 2 while the sheet is expanded selects the third point, centers the map on
        // its latitude 40.406 at zoom 15 and collapses the sheet; idle(500) lets the sheet
        // animation end.
        list().performItemClick(list().getAdapter().getView(2, null, list()), 2, 2);
        idle(500);
        assertEquals("3 of 4", text(R.id.locations_selected_index));
        assertEquals("09:45 - 10:05 (20M)", text(R.id.locations_selected_time));
        assertEquals(40.406, map().getCameraPosition().target.latitude, 1e-9);
        assertEquals(15f, map().getCameraPosition().zoom, 0f);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState());
    }

    @Test
    public void mapHasKeptPointsEnabledFencesAndInfoWindows() throws Exception {
        open("anna", 4);
        GoogleMap map = map();
        // Five markers, one for each kept point including 9:05, which is not listed; one circle,
        // because School is disabled.
        assertEquals(5, map.getMarkers().size());
        assertEquals(1, map.getCircles().size());
        assertEquals(40.4, map.getCircles().get(0).getCenter().latitude, 1e-9);
        assertEquals(150, map.getCircles().get(0).getRadius(), 0);

        View info = map.getInfoWindowAdapter().getInfoWindow(map.getMarkers().get(0));
        assertEquals("Date: " + DateUtils.formatTimestamp(at(0, 8, 0), DAY), text(info, R.id.family_marker_location_tooltip_date));
        assertEquals("Arrived: 08:00h", text(info, R.id.family_marker_location_tooltip_arrived));
        // Marker 0 is 8:00 and stays until 9:05, shown as 01:05h, while marker 1's 15 minutes is
        // written as "15 min" rather than in the hours format.
        assertEquals("Stayed: 01:05h", text(info, R.id.family_marker_location_tooltip_permanence));
        assertEquals("Accuracy: 20 m", text(info, R.id.family_marker_location_tooltip_accuracy));
        info = map.getInfoWindowAdapter().getInfoWindow(map.getMarkers().get(1));
        assertEquals("Stayed: 15 min", text(info, R.id.family_marker_location_tooltip_permanence));
    }

    @Test
    public void hoursFilterKeepsPointsInTheRange() throws Exception {
        open("anna", 4);
        idle(300);
        View hours = v(R.id.family_profiles_all_location_time_filter_by_hours);
        // The hours panel stays GONE until the toggle is checked; the 300 ms idles let its show
        // animation run.
        assertEquals(View.GONE, hours.getVisibility());
        click(R.id.locations_hours_toggle);
        idle(300);
        assertEquals(View.VISIBLE, hours.getVisibility());
        assertTrue(checked(R.id.locations_hours_toggle));

        pickTime(R.id.locations_start_time, 9, 10);
        pickTime(R.id.locations_end_time, 10, 30);
        assertEquals("09:10", text(R.id.locations_start_time));
        assertEquals("10:30", text(R.id.locations_end_time));
        click(R.id.locations_show_all);
        // With 09:10 to 10:30 the kept points 9:20, 9:45 and 10:05 remain, so the list shows 3 and
        // its first range is 9:20 to 9:45.
        waitPoints(3);
        assertEquals("1 of 3|09:20 - 09:45|(25M)", row(0));
        assertEquals("3 of 3|10:05|(now)", row(2));
    }

    @Test
    public void durationFilterAsksForLongStaysAndResetClearsFilters() throws Exception {
        open("anna", 4);
        click(R.id.locations_duration_toggle);
        pickTime(R.id.locations_duration, 0, 30);
        assertEquals("00:30", text(R.id.locations_duration));
        click(R.id.locations_show_all);
        // the server keeps 8:20 (40 min to 9:00) and 10:05 (to tomorrow)
        waitPoints(2);
        // The range runs from the server's 8:20 to its next point, 10:05, which gives 1H 45M.
        assertEquals("1 of 2|08:20 - 10:05|(1H 45M)", row(0));

        // Reset is pressed with the hours toggle checked and the sheet expanded, so the checks
        // below show that it unchecks both toggles, sets the duration back to 00:00, reloads all 4
        // points and collapses the sheet.
        click(R.id.locations_hours_toggle);
        expandSheet();
        click(R.id.locations_reset);
        waitPoints(4);
        idle(500);
        assertFalse(checked(R.id.locations_hours_toggle));
        assertFalse(checked(R.id.locations_duration_toggle));
        assertEquals("00:00", text(R.id.locations_duration));
        assertEquals("2 of 4|09:20 - 09:45|(25M)", row(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState());
    }

    @Test
    public void showAllShowsTheListAndBackClosesItFirst() throws Exception {
        open("anna", 4);
        // The list stays GONE until show all is checked.
        assertEquals(View.GONE, list().getVisibility());
        click(R.id.locations_show_all);
        waitPoints(4);
        assertEquals(View.VISIBLE, list().getVisibility());
        assertTrue(checked(R.id.locations_show_all));

        // The first back only closes the list and unchecks show all while keeping the locations
        // screen; the second back returns to the supervisor home.
        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof FamilyProfileLocationsFragment);
        assertEquals(View.GONE, list().getVisibility());
        assertFalse(checked(R.id.locations_show_all));
        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof FamilyHomeSupervisorFragment);
    }

    @Test
    public void profileDropDownSwitchesProfileAndHelpOpens() throws Exception {
        // Ben has no locations in data(), so 0 points are awaited.
        open("ben", 0);
        assertEquals("Ben", text(R.id.locations_name));

        ListView profiles = dropDown();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(2, profiles.getAdapter().getCount());
        // Anna's 80 is expected to draw the full battery icon and Ben's 40 the half one, compared
        // through the resource id each drawable was created from.
        int[] icons = {R.drawable.ic_battery_full_icon, R.drawable.ic_battery_half_icon};
        String[] texts = {"Anna A 80", "Ben B 40"};
        for (int i = 0; i < 2; i++) {
            View row = profiles.getAdapter().getView(i, null, profiles);
            assertEquals(texts[i], text(row, R.id.nameProfile) + " " + text(row, R.id.initialProfile) + " "
                    + text(row, R.id.batteryLevel));
            assertEquals(icons[i],
                    shadowOf(((ImageView) row.findViewById(R.id.batteryLevelImage)).getDrawable()).getCreatedFromResId());
        }

        // Picking row 0 dismisses the popup, switches the header to Anna and loads her 4 points,
        // again selecting the last one.
        choose(profiles, 0);
        waitPoints(4);
        assertFalse(popup.isShowing());
        assertEquals("Anna", text(R.id.locations_name));
        assertEquals("4 of 4", text(R.id.locations_selected_index));

        click(R.id.locations_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof AlertDialog && help.isShowing());
    }

    @Test
    public void datePickerLimitsToThirtyDaysAndLoadsThePickedDay() throws Exception {
        open("anna", 4);
        click(R.id.locations_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The picker's maximum is now and its minimum 30 days earlier, each compared within one
        // minute.
        assertEquals(day.getTimeInMillis(), dialog.getDatePicker().getMaxDate(), 60000);
        day.add(Calendar.DAY_OF_MONTH, -30);
        assertEquals(day.getTimeInMillis(), dialog.getDatePicker().getMinDate(), 60000);

        // -30 plus 29 is yesterday, whose two points at 12:00 and 12:30 give a single range of
        // 30M.
        day.add(Calendar.DAY_OF_MONTH, 29);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitPoints(2);
        assertEquals(DateUtils.formatDate(day.getTimeInMillis(), DAY), text(R.id.locations_date));
        assertEquals("1 of 2|12:00 - 12:30|(30M)", row(0));
    }

    @Test
    public void errorsShowSnackbarsOrGoToLogin() throws Exception {
        open("ben", 0);
        View root = screen().getView();
        // With the server stopped, switching profile shows the no-connection snackbar, and the
        // list is empty (count 0) rather than absent (-1).
        server.stop();
        choose(dropDown(), 0);
        waitUntil(() -> shows(root, "No connection to the server"));
        assertEquals(0, count());
        startServer(data());
        // After the restart, the snackbar's action asks again and loads all 4 points.
        click(com.google.android.material.R.id.snackbar_action);
        waitPoints(4);

        // the server can't read a latitude of the day
        server.stop();
        // Every point with latitude 40.406 gets the string "x" as its latitude; the screen is
        // expected to show the loading error after 61 s of looper time and a new request.
        startServer(data().replace("40.406", "\"x\""));
        idle(61000);
        click(R.id.locations_show_all);
        waitUntil(() -> shows(root, "Error loading data"));

        server.stop();
        // The server is built with a token other than the one the app sends, and the request ends
        // on the login layout, recognised by its root view's tag.
        startServer(new FamilyServer(new JSONObject(data()), "another-token"));
        idle(61000);
        click(R.id.locations_show_all);
        waitUntil(() -> screen().getView() != null
                && "layout/fragment_pas_login_0".equals(screen().getView().getTag()));
    }
}
