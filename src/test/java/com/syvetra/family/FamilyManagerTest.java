package com.syvetra.family;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syvetra.FamilyServerTestBase;
import com.syvetra.family.FamilyManager.FamilyResultCode;
import com.syvetra.family.datamodel.familydata.FamilyLocation;
import com.syvetra.family.datamodel.familydata.FamilyProfile;
import com.syvetra.family.geofence.GeofenceArea;
import com.syvetra.family.server.ServerScope;
import com.syvetra.family.server.ServerStatus;

import common.notifications.center.NotificationCenterManager;

import familyserver.FamilyServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The location repository against the family server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyManagerTest extends FamilyServerTestBase {
    /**
     * Base time in epoch seconds; every point and alert in DATA is an offset from it.
     */
    private static final long T = 1700000000L;
    // Anna's points, out of order: T, T+600 (stays 5 min), T+900 (45), T+3600 (60), T+7200 the latest
    private static final String DATA = ("{'profiles':[{'id':'a','name':'Anna','color':'Color1'}],"
            + "'geofences':[{'name':'Home','latitude':40.4,'longitude':-3.7,'radius':150}],"
            + "'locations':[" + point(T + 7200, 40.5) + "," + point(T, 40.1) + "," + point(T + 600, 40.2)
            + "," + point(T + 900, 40.3) + "," + point(T + 3600, 40.4) + "],"
            + "'alerts':[{'id':'x1','profile':'a','time':" + T + ",'text':'Anna left Home'}]}").replace('\'', '"');

    /**
     * Written by the callbacks and read by the tests; code set to null marks that no answer has
     * come yet.
     */
    private FamilyResultCode code;
    private Map<String, FamilyProfile> profiles;
    private List<FamilyLocation> list;
    private boolean cached;

    private static String point(long time, double latitude) {
        return "{'profile':'a','timestamp':" + time + ",'latitude':" + latitude + ",'longitude':-3.7}";
    }

    private static LocationRepository repo() {
        return FamilyManager.getInstance().getLocationRepository();
    }

    private void requestProfiles(boolean force) throws Exception {
        // The reset is needed so that waitUntil waits for this request's answer and does not
        // return on the previous one.
        code = null;
        repo().requestProfiles(null, null, force, (c, p) -> {
            code = c;
            profiles = p;
        });
        // The callbacks run as main-thread tasks, so they fire only while waitUntil idles the
        // looper.
        waitUntil(() -> code != null);
    }

    private List<Long> requestLocations(long start, long end, int minStay, boolean force) throws Exception {
        code = null;
        repo().getProfileLocations("a", start, end, minStay, force, new FamilyManager.ProfileLocationsListener() {
            @Override
            public void onLastProfileLocationsReceived(FamilyResultCode c, List<FamilyLocation> l) {
            }

            @Override
            public void onCurrentProfileLocationsReceived(FamilyResultCode c, List<FamilyLocation> l, boolean isCached) {
                code = c;
                list = l;
                cached = isCached;
            }
        });
        waitUntil(() -> code != null);
        // Only the timestamps are returned, so a test can compare a whole answer with one List.of.
        return list.stream().map(l -> l.timestamp).collect(Collectors.toList());
    }

    @Test
    public void profilesComeWithTheirLatestLocationAndTheGeofences() throws Exception {
        startServer(DATA);
        requestProfiles(false);

        assertEquals(FamilyResultCode.Ok, code);
        FamilyProfile anna = profiles.get("a");
        assertEquals("Anna", anna.name);
        FamilyLocation last = (FamilyLocation) anna.data.get(FamilyProfile.DataType.LOCATION);
        assertEquals(T + 7200, last.timestamp);
        assertEquals(40.5, last.latitude, 1e-9);
        List<GeofenceArea> areas = repo().getGeofenceData().areas;
        assertEquals(1, areas.size());
        assertEquals("Home", areas.get(0).name);
        assertEquals(150f, areas.get(0).radius, 0f);
    }

    @Test
    public void locationsAreThoseInTheRangeAndMinStayDropsShortStays() throws Exception {
        startServer(DATA);

        assertEquals(List.of(T + 600, T + 900, T + 3600), requestLocations(T + 500, T + 4000, 0, false));
        assertEquals(List.of(T + 900, T + 3600), requestLocations(T + 500, T + 4000, 15, false));
    }

    @Test
    public void freshAnswersComeFromCacheUnlessForcedAndAge() throws Exception {
        startServer(DATA);
        // T to T+1000 gives T, T+600 and T+900, so 3 fresh points come from the server.
        assertEquals(3, requestLocations(T, T + 1000, 0, false).size());
        assertFalse(cached);
        requestProfiles(false);
        assertFalse(repo().isUpdateNeeded(null, null));
        server.stop();
        // The new server has no data, so any answer that still holds 3 points can only come from
        // the repository's cache.
        startServer("{}");

        assertEquals(3, requestLocations(T, T + 1000, 0, false).size());
        assertTrue(cached);
        // With force set, the empty server is asked, so 0 points come back and cached is false.
        assertEquals(0, requestLocations(T, T + 1000, 0, true).size());
        assertFalse(cached);

        // Moves the looper clock 61 s ahead; the cached answer is no longer fresh after that, so
        // an unforced request goes to the empty server and gets no profiles.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(repo().isUpdateNeeded(null, null));
        requestProfiles(false);
        assertTrue(profiles.isEmpty());
    }

    @Test
    public void noServerGivesErrorNetworkAndTellsStatusListeners() throws Exception {
        List<ServerStatus> told = new ArrayList<>();
        // Each status change hands over a map keyed by ServerScope; only the Global entry is
        // recorded.
        FamilyManager.getInstance().addListener(statuses -> told.add(statuses.get(ServerScope.Global)));

        requestProfiles(false);

        assertEquals(FamilyResultCode.ErrorNetwork, code);
        assertEquals(ServerStatus.ErrorNetwork, FamilyManager.getInstance().getServerStatuses().get(ServerScope.Global));
        assertEquals(List.of(ServerStatus.Syncronizing, ServerStatus.ErrorNetwork), told);
    }

    @Test
    public void wrongTokenGivesUnauthorized() throws Exception {
        startServer(new FamilyServer(new JSONObject(DATA), "other-token"));

        requestProfiles(false);

        assertEquals(FamilyResultCode.Unauthorized, code);
    }

    @Test
    public void unreadableAnswerGivesErrorServer() throws Exception {
        // Color9 in place of Color1 makes the answer one the app cannot read, as the expected
        // ErrorServer result shows.
        startServer(DATA.replace("Color1", "Color9"));

        requestProfiles(false);

        assertEquals(FamilyResultCode.ErrorServer, code);
        assertEquals(ServerStatus.ErrorServer, FamilyManager.getInstance().getServerStatuses().get(ServerScope.Global));
    }

    @Test
    public void newAlertCountsOnceEvenWhenItComesAgain() throws Exception {
        startServer(DATA);
        int[] told = {0};
        NotificationCenterManager.getInstance().addListener(() -> told[0]++);

        // The forced second request brings alert x1 again, but addAlerts skips a known id, so the
        // count stays 1 and the listener is called only once.
        requestProfiles(false);
        requestProfiles(true);

        assertEquals(1, NotificationCenterManager.getInstance().getCount());
        assertEquals(1, told[0]);
    }
}
