/*
 * Drives TvConnectionArrayAdapter inside a real TvHomeActivity under Robolectric, using two
 * connections saved to the database. It checks three things: a click moves the selected state from
 * one row to another; a bound row's edit icon starts SpiceConfig; confirming the delete dialog
 * drops the row from both the adapter and the database.
 */
package com.mm.truDesktop.activityTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.db.ConnectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TvConnectionArrayAdapterTest {
    /**
     * The helpers save into the database of this Robolectric application, and the adapter and the
     * later nickname read use it too.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void editOpensTheRowsEditorAndDeleteRemovesTheRowAfterYes() {
        ConnectionBean alpha = TvHomeActivityTest.save(context, "alpha", 2);
        ConnectionBean beta = TvHomeActivityTest.save(context, "beta", 3);
        // The activity is the adapter's context, so the editor intent and the delete dialog can be
        // captured through its shadow and ShadowAlertDialog; setup() takes it through create,
        // start and resume first.
        TvHomeActivity home = Robolectric.buildActivity(TvHomeActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(home);
        // Without a layout manager the RecyclerView lays out no children at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(home));
        TvConnectionArrayAdapter adapter = new TvConnectionArrayAdapter(home, R.layout.bookmark_home_list_item_tv,
                new ArrayList<ConnectionBean>(Arrays.asList(alpha, beta)), recyclerView);
        // A click on a row moves the highlight to it.
        recyclerView.setAdapter(adapter);
        // The RecyclerView has no window, so it creates no child rows until it is measured and
        // laid out by hand; getChildAt(1) would be null before this call.
        layOut(recyclerView);
        recyclerView.getChildAt(1).performClick();
        // A second layout pass binds whatever the click changed before the selected state is read.
        layOut(recyclerView);
        assertFalse(recyclerView.getChildAt(0).isSelected());
        assertTrue(recyclerView.getChildAt(1).isSelected());

        // A holder made outside the RecyclerView and bound to position 1 (beta) gives direct
        // access to its edit icon and delete view.
        TvConnectionArrayAdapter.RecycleViewHolder row = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(row, 1);

        row.edit_icon.performClick();
        assertEquals(SpiceConfig.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The holder exposes no field for the delete icon, so it is found by id.
        row.itemView.findViewById(R.id.bookmark_home_icon_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper, so the counts below see the
        // finished delete.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals(Arrays.asList("alpha"), TvHomeActivityTest.savedNicknames(context));
    }

    /**
     * Measures at exactly 800 by 800 and lays out at the origin, which this code relies on to give
     * both rows a place.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 800);
    }
}
