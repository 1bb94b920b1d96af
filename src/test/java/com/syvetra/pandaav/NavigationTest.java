/*
 * Drives MainActivity under Robolectric to check navigation by target ordinal. One test starts the
 * activity with the emergency dialog's target as its intent action, puts a ResultScreen under it,
 * and checks that each dialog button closes the dialog and hands the screen a result code and a
 * boolean extra. The other test opens each launch target from the home screen, identifies the
 * shown layout by its root view's tag, and checks that back returns home and that a last back
 * finishes the activity. Each check idles the main looper first, so that pending fragment work has
 * run.
 */
package com.syvetra.pandaav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mydata.security.R;
import com.syvetra.commons.views.ViewModelFragment;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorFragment;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** A screen that keeps what the activity hands it. */
    public static class ResultScreen extends ViewModelFragment {
        /**
         * Stays -1 until onViewResult is called, so a missing result shows up as a wrong code.
         */
        int result = -1;
        Bundle extras;

        /**
         * Fragments are re-created through a public no-argument constructor, so the layout goes
         * into the arguments here rather than into a constructor parameter.
         */
        public ResultScreen() {
            setArguments(new Bundle());
            getArguments().putInt(LAYOUT_ID, R.layout.fragment_vpn);
        }

        @Override
        public void onViewResult(int result, Bundle extras) {
            this.result = result;
            this.extras = extras;
        }
    }

    private static Fragment screen(MainActivity activity) {
        // Running queued main-thread work first lets pending fragment transactions settle before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theEmergencyDialogFromAnIntentHandsItsChoiceToTheScreenUnderIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(NavigationTarget.FAMILY_SUPERVISED_EMERGENCY_DIALOG.name());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ResultScreen under = new ResultScreen();
        // commitNow applies the replace at once, so ResultScreen is the screen under the dialog
        // before any button is clicked.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, under).commitNow();

        // Cancel is tried first, then remove; each pass expects a showing dialog under the tag
        // "dialog".
        for (int button : new int[] {R.id.family_supervised_confirm_emergency_cancel, R.id.family_supervised_confirm_emergency_remove}) {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            assertTrue(dialog.getDialog().isShowing());
            dialog.getDialog().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
            assertEquals(NavigationTarget.FAMILY_SUPERVISED_EMERGENCY_DIALOG_RESULT.ordinal(), under.result);
            // The boolean under RESULT_KEY is true only for the remove button.
            assertEquals(button == R.id.family_supervised_confirm_emergency_remove,
                    under.extras.getBoolean(NavigationTargets.RESULT_KEY));
            // Reopens the dialog so the next pass has one to click.
            activity.navigate(NavigationTarget.FAMILY_SUPERVISED_EMERGENCY_DIALOG.ordinal(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachLaunchTargetShowsItsScreenAndBackReturnsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screen(activity) instanceof FamilyHomeSupervisorFragment);
        NavigationTarget[] targets = {NavigationTarget.LAUNCH_FAMILY_MAIN_CONFIG, NavigationTarget.LAUNCH_FAMILY_FENCES_CONFIG,
                NavigationTarget.LAUNCH_NOTIFICATION_CENTER, NavigationTarget.LAUNCH_PAS_LOGIN};
        // Indexed in step with targets: layouts[i] is the layout that targets[i] should show.
        String[] layouts = {"family_supervisor_config_main", "family_supervisor_config_fences", "notification_center", "fragment_pas_login"};
        for (int i = 0; i < targets.length; i++) {
            activity.navigate(targets[i].ordinal(), null);
            assertEquals("layout/" + layouts[i] + "_0", screen(activity).getView().getTag());

            activity.onBackPressed();
            assertTrue(screen(activity) instanceof FamilyHomeSupervisorFragment);
        }
        // A back press on the home screen finishes the activity rather than popping anything.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
