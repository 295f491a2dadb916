package com.mm.truDesktop.activityTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v17.leanback.widget.TitleView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.adapter.TvMacTabsPagerAdapter;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Each TV editor, driven through its own views: a saved connection fills the three tabs, the header
 * list and the pages stay in step with the title, edits on each tab are saved with the editor's
 * remote type, an empty server is refused and connect opens the remote screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TvConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void vncEditor() {
        ConnectionBean bean = connection();
        bean.setForceFull(1L);
        checkEditor(TvVncConfig.class, save(bean), 2, R.string.vnc_config_tv, R.id.fullscreenSwitch,
                R.string.vnc_server_empty);
        assertEquals(0L, read(bean.get_Id()).getForceFull());
    }

    @Test
    public void rdpEditor() {
        ConnectionBean bean = connection();
        bean.setConsoleMode(true);
        checkEditor(TvRdpConfig.class, save(bean), 1, R.string.rdp_config_tv, R.id.checkboxConsoleMode,
                R.string.rdp_server_empty);
        assertFalse(read(bean.get_Id()).getConsoleMode());
    }

    @Test
    public void macEditor() {
        ConnectionBean bean = connection();
        bean.setForceFull(1L);
        checkEditor(TvMacConfig.class, save(bean), 5, R.string.mac_config_tv, R.id.fullscreenSwitch,
                R.string.vnc_server_empty);
        assertEquals(0L, read(bean.get_Id()).getForceFull());

        // Opened again, as the Edit card does, it shows the saved values and saves an edit.
        Intent intent = new Intent(app, TvMacConfig.class)
                .putExtra(TvHomeActivity.PARAM_CONNECTION_REFERENCE, Long.valueOf(bean.get_Id()));
        TvMainConfigurationActivity again = Robolectric.buildActivity(TvMacConfig.class, intent).setup().get();
        EditText nickname = (EditText) again.findViewById(R.id.textNickname);
        assertEquals("Renamed", nickname.getText().toString());
        // Its pager holds only its own pages: the last editor's Local page is not reached.
        assertNull(((TvMacTabsPagerAdapter) again.viewPager.getAdapter()).getMacLocalFragment());
        nickname.setText("Studio iMac");
        click(again, R.id.button_save);
        assertEquals("Studio iMac", read(bean.get_Id()).getNickname());
    }

    private ConnectionBean connection() {
        ConnectionBean bean = new ConnectionBean();
        bean.setContext(app);
        bean.setNickname("Office");
        bean.setAddress("127.0.0.1");
        bean.setUseDpadAsArrows(true);
        return bean;
    }

    private long save(ConnectionBean bean) {
        bean.saveAndWriteRecent(false);
        return bean.get_Id();
    }

    private ConnectionBean read(long id) {
        Database database = new Database(app);
        ConnectionBean bean = new ConnectionBean();
        assertTrue(bean.Gen_read(database.getReadableDatabase(), id));
        database.close();
        return bean;
    }

    private void title(TvMainConfigurationActivity activity, int format, int tab) {
        assertEquals(activity.getString(format, activity.getString(tab)),
                ((TitleView) activity.findViewById(R.id.browse_title_group)).getText().toString());
    }

    /** Clicks through ButterKnife's debouncing listener, which re-enables clicks from the looper. */
    private void click(TvMainConfigurationActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void checkEditor(Class<? extends TvMainConfigurationActivity> editor, long id, int remoteType,
            int titleFormat, int advancedId, int serverEmpty) {
        Intent intent = new Intent(app, editor).putExtra(TvHomeActivity.PARAM_CONNECTION_REFERENCE, id);
        ActivityController<? extends TvMainConfigurationActivity> controller =
                Robolectric.buildActivity(editor, intent).setup();
        TvMainConfigurationActivity activity = controller.get();
        ListView headers = (ListView) activity.findViewById(R.id.config_list);

        // General tab filled, its header marked and its title shown.
        EditText nickname = (EditText) activity.findViewById(R.id.textNickname);
        EditText address = (EditText) activity.findViewById(R.id.textIP);
        assertEquals("Office", nickname.getText().toString());
        assertEquals("127.0.0.1", address.getText().toString());
        assertEquals(0, headers.getCheckedItemPosition());
        title(activity, titleFormat, R.string.general);
        nickname.setText("Renamed");

        // An empty server is refused with the editor's message.
        address.setText("");
        click(activity, R.id.button_connect);
        assertEquals(activity.getString(serverEmpty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        address.setText("127.0.0.1");

        // A header click shows its page, which marks the header and sets the title.
        headers.performItemClick(headers.getChildAt(1), 1, headers.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, headers.getCheckedItemPosition());
        title(activity, titleFormat, R.string.advanced);
        CompoundButton advanced = (CompoundButton) activity.findViewById(advancedId);
        assertTrue(advanced.isChecked());
        advanced.setChecked(false);

        // A page change marks its header and sets the title.
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, headers.getCheckedItemPosition());
        title(activity, titleFormat, R.string.local);
        assertTrue(((CompoundButton) activity.findViewById(R.id.checkboxUseDpadAsArrows)).isChecked());
        ((CompoundButton) activity.findViewById(R.id.checkboxRotateDpad)).setChecked(true);

        // Connect saves every tab with the editor's remote type and opens the remote screen.
        click(activity, R.id.button_connect);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mm.truDesktop.activity.RemoteCanvasActivity", started.getComponent().getClassName());
        ConnectionBean shown = new ConnectionBean();
        shown.Gen_populate((ContentValues) started.getParcelableExtra("com.iiordanov.VNC.CONNECTION"));
        assertEquals("Renamed", shown.getNickname());
        ConnectionBean saved = read(id);
        assertEquals(remoteType, saved.get_remoteType());
        assertEquals("Renamed", saved.getNickname());
        assertTrue(saved.getRotateDpad());

        // Save closes the editor.
        click(activity, R.id.button_save);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
