/*
 * Runs the app against a local FamilyServer loaded with the sample data, then waits for the home
 * list to fill and expects six tiles in it. Afterwards it draws the whole window into a bitmap and
 * writes it as a PNG, while the log is printed to standard output.
 */
package com.syvetra.pandaav;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.mydata.security.R;
import com.syvetra.FamilyServerTestBase;

import familyserver.FamilyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the app against the sample data; prints the log and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends FamilyServerTestBase {

    @Test
    public void startShowsATilePerProfileThenAlertsConfigAndFences() throws Exception {
        // Sends Robolectric's log output to standard output so it shows in the test run.
        ShadowLog.stream = System.out;
        startServer(FamilyServer.fromFile(new File(FamilyServer.DEFAULT_DATA), FamilyServer.DEFAULT_TOKEN));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The container appears before its tiles do, so the test waits twice: first for the view,
        // then for children.
        waitUntil(() -> activity.findViewById(R.id.listview_family_main_container) != null);
        ViewGroup tiles = activity.findViewById(R.id.listview_family_main_container);
        waitUntil(() -> tiles.getChildCount() > 0);

        // three profiles, Anna's alerts, config, fences
        assertEquals(6, tiles.getChildCount());

        View screen = activity.getWindow().getDecorView();
        // In native graphics mode, drawing the decor view produces real pixels at the window's
        // size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
