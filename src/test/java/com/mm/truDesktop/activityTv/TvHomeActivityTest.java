/*
 * Checks TvHomeActivity's browse screen under Robolectric, starting from two connections saved
 * before the activity is built. It checks the text shown on the screen, that each add card starts
 * its editor, and that Edit, Connect and Delete act on whichever connection card has focus. The
 * screen is read as its flat list of texts through StartHomesTest.find and texts. The static save
 * and savedNicknames helpers are also used by TvConnectionArrayAdapterTest.
 */
package com.mm.truDesktop.activityTv;

import static com.mm.truDesktop.StartHomesTest.find;
import static com.mm.truDesktop.StartHomesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.RemoteCanvasActivity;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TvHomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ConnectionBean beta;
    private TvHomeActivity home;

    static ConnectionBean save(Context context, String nickname, int remoteType) {
        ConnectionBean bean = new ConnectionBean();
        bean.setContext(context);
        bean.setNickname(nickname);
        bean.setAddress("127.0.0.1");
        bean.set_remoteType(remoteType);
        bean.saveAndWriteRecent(false);
        return bean;
    }

    /**
     * Reads every row of the CONNECTION_BEAN table through its own Database, closed before
     * returning, and keeps just the nicknames in the order getAll yields them.
     */
    static List<String> savedNicknames(Context context) {
        Database database = new Database(context);
        ArrayList<ConnectionBean> saved = new ArrayList<ConnectionBean>();
        ConnectionBean.getAll(database.getReadableDatabase(), "CONNECTION_BEAN", saved, ConnectionBean.newInstance);
        database.close();
        List<String> nicknames = new ArrayList<String>();
        for (ConnectionBean bean : saved) {
            nicknames.add(bean.getNickname());
        }
        return nicknames;
    }

    @Before
    public void startWithTwoConnections() {
        // Both rows must be in the database before the activity is built, since the screen must
        // list them as it is created.
        save(context, "alpha", 2);
        beta = save(context, "beta", 3);
        home = Robolectric.buildActivity(TvHomeActivity.class).setup().get();
    }

    private View screen() {
        // The fragment under this id holds the whole browse screen; its view exists only because
        // setup() has already created the activity.
        return home.getFragmentManager().findFragmentById(R.id.listViewHomeBookmarksTv).getView();
    }

    /** The card whose title is this text. */
    private View card(String title) {
        // find gives the TextView with that text; its parent is the card view that carries the
        // click and focus listeners.
        return (View) find(screen(), title).getParent();
    }

    private String started() {
        // Each call takes the next queued intent off the shadow, so every click must be checked by
        // exactly one call.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsARowOfConnectionsAndTheSettingsRows() {
        List<String> screen = texts(screen());
        // Index 0 is skipped; the next six texts are the row header, then nickname and address for
        // alpha and beta, then the new-connection card.
        assertEquals(Arrays.asList("Connections", "alpha", "127.0.0.1", "beta", "127.0.0.1", "New connection"),
                screen.subList(1, 7));
        // The last seven texts are the settings header followed by the title and description of
        // the Connect, Edit and Delete cards.
        assertEquals(Arrays.asList("Selected connection", "Connect", "Connect to the selected connection",
                "Edit", "Edit the selected connection", "Delete", "Delete the selected connection"),
                screen.subList(screen.size() - 7, screen.size()));
    }

    @Test
    public void addCardsOpenTheirEditors() {
        String[] cards = {"VNC", "RDP", "Mac", "SPICE"};
        // Kept parallel to cards: clicking card i must start editors[i].
        Class<?>[] editors = {TvVncConfig.class, TvRdpConfig.class, TvMacConfig.class, SpiceConfig.class};
        for (int i = 0; i < cards.length; i++) {
            card(cards[i]).performClick();
            assertEquals(editors[i].getName(), started());
        }
    }

    @Test
    public void editConnectAndDeleteActOnTheSelectedConnection() {
        // Giving beta's card focus fires the row's selected listener, which is how the activity
        // learns the selected connection used by the three cards below.
        card("beta").requestFocus();

        card("Edit").performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(SpiceConfig.class.getName(), edit.getComponent().getClassName());
        // A missing extra would read as the default 0, which cannot equal beta's saved id.
        assertEquals(beta.get_Id(), edit.getLongExtra(TvHomeActivity.PARAM_CONNECTION_REFERENCE, 0));

        card("Connect").performClick();
        Intent connect = shadowOf(home).getNextStartedActivity();
        assertEquals(RemoteCanvasActivity.class.getName(), connect.getComponent().getClassName());
        // Connect passes the whole connection as ContentValues under this key, and its _id must be
        // beta's.
        ContentValues values = connect.getParcelableExtra("com.iiordanov.VNC.CONNECTION");
        assertEquals(beta.get_Id(), values.getAsLong("_id").longValue());

        card("Delete").performClick();
        // The click alone only opens the confirmation dialog; both rows are still saved.
        assertEquals(Arrays.asList("alpha", "beta"), savedNicknames(context));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("alpha"), savedNicknames(context));
        // After the delete the screen is rebuilt without beta's card.
        assertFalse(texts(screen()).contains("beta"));
    }
}
