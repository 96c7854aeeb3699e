/*
 * Robolectric tests of the two lists on HomeActivity's pages. They cover each list's layout
 * manager, its sequence of row types, whether ad rows have started loading, the spacing around
 * grid cells, and which intent a tap starts. Each test gets a freshly set up activity. The helpers
 * find a page's RecyclerView, spell its view types as a digit string, fetch the view of a laid-out
 * row, and check that the next started activity is WebViewActivity with a given URL extra.
 */
package com.allalio.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.allalio.telugunewspapers.view.Activity.HomeActivity;
import com.allalio.telugunewspapers.view.Activity.WebViewActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void newspapersTabListsPapersWithLoadingAdRows() {
        RecyclerView list = list(0);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // Of the 17 rows, every fourth one (positions 3, 7, 11 and 15) is an ad, which is the set
        // the loop below steps through.
        assertEquals("00010001000100010", types(list));
        for (int position = 3; position < 17; position += 4) {
            // isLoading turns true only after loadAd is called, so this checks that every banner
            // was loaded once created.
            assertTrue(((AdView) row(list, position)).isLoading());
        }
        assertEquals(R.drawable.eenadu, shadowOf(((ImageView) row(list, 0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.vaartha, shadowOf(((ImageView) row(list, 16)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOnAPaperOpensIt() {
        RecyclerView list = list(0);
        row(list, 0).performClick();
        // The first paper opens through an ACTION_VIEW intent on its URL. The last one opens
        // inside WebViewActivity, so the two rows take different paths.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.eenadu_url), intent.getDataString());

        row(list, 16).performClick();
        assertOpensInApp(R.string.vartha_url);
    }

    @Test
    public void websitesTabIsATwoColumnGridWithSpacing() {
        RecyclerView grid = list(1);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Read in pairs for two columns, this is two rows of news cells followed by one row of two
        // ads, repeated, ending with two news rows: 22 cells.
        assertEquals("0000110000110000110000", types(grid));
        int spacing = activity.getResources().getDimensionPixelSize(R.dimen.ten_dp);
        RecyclerView.LayoutManager layout = grid.getLayoutManager();
        for (int position = 0; position < 22; position++) {
            View cell = row(grid, position);
            // Ad cells and news cells alike get the same ten_dp space on all four sides.
            assertEquals(spacing, layout.getLeftDecorationWidth(cell));
            assertEquals(spacing, layout.getTopDecorationHeight(cell));
            assertEquals(spacing, layout.getRightDecorationWidth(cell));
            assertEquals(spacing, layout.getBottomDecorationHeight(cell));
        }
    }

    @Test
    public void tapOnAWebsiteOpensItInTheApp() {
        row(list(1), 3).performClick();
        assertOpensInApp(R.string.eenadu_website_url);
    }

    private RecyclerView list(int page) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static String types(RecyclerView list) {
        StringBuilder types = new StringBuilder();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            types.append(list.getAdapter().getItemViewType(position));
        }
        return types.toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The
        // positions used here must therefore all be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertOpensInApp(int url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL travels as a string extra whose key is the webURL string resource.
        assertEquals(activity.getString(url), intent.getStringExtra(activity.getString(R.string.webURL)));
    }
}
