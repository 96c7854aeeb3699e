/*
 * Robolectric tests of the home screen. They check that the launcher intent resolves to
 * HomeActivity, and that its tabs and pager hold the papers page and then the websites page. They
 * also check that a back press raises an exit dialog whose No keeps the activity and whose Yes
 * finishes it. The helpers press back and click a dialog button, idling the main looper so queued
 * work runs before the assertions.
 */
package com.allalio.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.allalio.telugunewspapers.view.Activity.HomeActivity;
import com.allalio.telugunewspapers.view.fragment.NewsPapersFragment;
import com.allalio.telugunewspapers.view.fragment.NewsWebsitesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsBothTabsAndTheSecondTabShowsTheWebsites() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so this also checks which activity
        // the app opens with.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("News Papers", tabLayout.getTabAt(0).getText());
        assertEquals("News Websites", tabLayout.getTabAt(1).getText());
        // Both fragments exist at once because ViewPager keeps the neighbouring page loaded by
        // default. Index 0 is the papers page.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof NewsPapersFragment);
        assertTrue(pages.get(1) instanceof NewsWebsitesFragment);

        tabLayout.getTabAt(1).select();
        // Idling lets the work queued by the tab selection run before the pager's current item is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(pages.get(1).isVisible());
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);

        AlertDialog dialog = pressBack(activity);
        assertEquals(activity.getString(R.string.exit_title),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // No must close the dialog and leave the activity running, so the second back press has to
        // raise a fresh dialog.
        choose(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBack(activity);
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        choose(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog pressBack(HomeActivity activity) {
        activity.onBackPressed();
        // getLatestDialog gives the most recently shown dialog, which is the one this back press
        // raised.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void choose(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling makes the button's handler, and any dismissal it queues, finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
