/*
 * Hosts each screen as a fragment in android.R.id.content and carries out navigation by
 * NavigationTarget ordinal. onCreate shows the supervisor home first, then follows any target
 * named by the launch Intent's action. navigate turns each target into a fragment through show, or
 * opens or closes the emergency dialog. The dialog tag ties opening that dialog to dismissing it.
 * currentScreen lets the fragment on show take results and Back presses before the activity does.
 */
package com.syvetra.pandaav;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mydata.security.R;
import com.syvetra.commons.views.ViewModelFragment;
import com.syvetra.family.supervisedemergency.SupervisedConfirmEmergencyFragment;
import com.syvetra.family.views.locations.FamilyProfileLocationsFragment;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorFragment;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;

/**
 * The launcher: shows the supervisor home and is the app's navigator. An Intent whose action
 * names a NavigationTarget (as a notification's does) is then followed with the Intent's extras.
 */
public class MainActivity extends AppCompatActivity implements ActivityNavigator {
    /**
     * The same tag is used when the dialog is shown and when it is looked up for dismissal, so the
     * result case can find the open dialog.
     */
    private static final String DIALOG_TAG = "dialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragments itself, so navigating again
        // here would stack a second copy of each screen.
        if (savedInstanceState == null) {
            navigate(NavigationTarget.LAUNCH_FAMILY_SUPERVISOR_HOME.ordinal(), null);
            // Enum names are unique, so at most one target matches. For example, an action of
            // "LAUNCH_NOTIFICATION_CENTER" puts the notification center over the home, and Back
            // then returns to the home.
            for (NavigationTarget target : NavigationTarget.values()) {
                if (target.name().equals(getIntent().getAction())) {
                    navigate(target.ordinal(), getIntent().getExtras());
                }
            }
        }
    }

    @Override
    public void navigate(int target, Bundle extras) {
        // The index must be a valid ordinal, or the array lookup throws.
        switch (NavigationTarget.values()[target]) {
            case LAUNCH_FAMILY_SUPERVISOR_HOME:
                // The home is not added to the back stack because it is the base screen every
                // other screen returns to.
                show(new FamilyHomeSupervisorFragment(), extras, false);
                break;
            case LAUNCH_FAMILY_PROFILE_LOCATIONS:
                show(new FamilyProfileLocationsFragment(), extras, true);
                break;
            case LAUNCH_FAMILY_MAIN_CONFIG:
                show(ViewModelFragment.forLayout(R.layout.family_supervisor_config_main), extras, true);
                break;
            case LAUNCH_FAMILY_FENCES_CONFIG:
                show(ViewModelFragment.forLayout(R.layout.family_supervisor_config_fences), extras, true);
                break;
            case LAUNCH_NOTIFICATION_CENTER:
                show(ViewModelFragment.forLayout(R.layout.notification_center), extras, true);
                break;
            case LAUNCH_PAS_LOGIN:
                show(ViewModelFragment.forLayout(R.layout.fragment_pas_login), extras, true);
                break;
            case FAMILY_SUPERVISED_EMERGENCY_DIALOG:
                DialogFragment dialog = new SupervisedConfirmEmergencyFragment();
                dialog.setArguments(extras);
                dialog.show(getSupportFragmentManager(), DIALOG_TAG);
                break;
            case FAMILY_SUPERVISED_EMERGENCY_DIALOG_RESULT:
                // The dialog may already be gone, for example if it dismissed itself, so the
                // lookup can return null.
                Fragment shown = getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
                if (shown != null) {
                    ((DialogFragment) shown).dismiss();
                }
                ViewModelFragment screen = currentScreen();
                if (screen != null) {
                    // The ordinal of the result target is passed on, so the screen can tell which
                    // result it is receiving.
                    screen.onViewResult(target, extras);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ViewModelFragment screen = currentScreen();
        // The screen handles Back first; the activity's default Back runs only when there is no
        // screen or the screen returns false.
        if (screen == null || !screen.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private ViewModelFragment currentScreen() {
        // Returns the fragment in the container that show replaces into, or null if there is none.
        return (ViewModelFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void show(Fragment screen, Bundle extras, boolean addToBackStack) {
        if (extras != null) {
            // Any arguments the fragment already carries are kept. The extras are added on top and
            // overwrite values with the same key.
            Bundle arguments = (screen.getArguments() != null) ? screen.getArguments() : new Bundle();
            arguments.putAll(extras);
            screen.setArguments(arguments);
        }
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, screen);
        // Only screens added to the back stack are popped by Back, which brings back the screen
        // underneath.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
