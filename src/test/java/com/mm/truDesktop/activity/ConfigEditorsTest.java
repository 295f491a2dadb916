/*
 * Tests the connection editors under Robolectric. A connection is saved through ConnectionBean, an
 * editor is opened on it by id, its tab pages and dialogs are driven through their views, and what
 * was saved is read back from the Database. Every click and spinner selection is followed by idle,
 * so work posted to the main looper has run before the next step. type sets text without idling,
 * since only a later save or connect reads the fields. Each test starts from a fresh application,
 * so the database holds only what that test saved.
 */
package com.mm.truDesktop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.iiordanov.pubkeygenerator.GeneratePubkeyActivity;
import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.TvMacConfig;
import com.mm.truDesktop.activityTv.TvRdpConfig;
import com.mm.truDesktop.activityTv.TvVncConfig;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;
import com.mm.truDesktop.dialogs.AutoXCustomizeDialog;
import com.mm.truDesktop.dialogs.ImportExportDialog;
import com.mm.truDesktop.dialogs.ImportTlsCaDialog;
import com.mm.truDesktop.dialogs.RepeaterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ConfigEditorsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each row is built by the same ConnectionBean save path as the app: a context is set, the
     * caller fills in fields, and saveAndWriteRecent(false) writes the row. The id it assigns is
     * what open passes as "ConnectionInfo".
     */
    private long saved(Consumer<ConnectionBean> fill) {
        ConnectionBean bean = new ConnectionBean();
        bean.setContext(context);
        fill.accept(bean);
        bean.saveAndWriteRecent(false);
        return bean.get_Id();
    }

    /**
     * A new Database is opened on each call, so it sees whatever the editor last wrote. assertTrue
     * fails the test when no row has the id, and the bean is returned after the database is
     * closed.
     */
    private ConnectionBean read(long id) {
        Database database = new Database(context);
        ConnectionBean bean = new ConnectionBean();
        assertTrue(bean.Gen_read(database.getReadableDatabase(), id));
        database.close();
        return bean;
    }

    /**
     * Runs every task waiting on the main looper, such as click handlers, spinner selections and
     * fragment setup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id travels in the "ConnectionInfo" extra, and tests pass 0 when they need no saved row.
     * Idling after setup lets the pager create its page fragments, so tab can find them.
     */
    private <T extends GenericMainFragmentActivity> T open(Class<T> editor, long id) {
        T activity = Robolectric.buildActivity(editor, new Intent(context, editor).putExtra("ConnectionInfo", id)).setup().get();
        idle();
        return activity;
    }

    /** The view of a page, by the tag FragmentPagerAdapter gives it. */
    private static View tab(GenericMainFragmentActivity activity, int page) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position. A
        // page that was never created gives null, and the getView call then throws.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no focus change and no looper idle.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static boolean checked(View root, int id) {
        return ((CheckBox) root.findViewById(id)).isChecked();
    }

    /**
     * onItemSelected reaches the spinner's listener through the looper, so views that depend on
     * the choice change only after idle.
     */
    private static void select(View root, int spinner, int position) {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        idle();
    }

    /**
     * One editor from a saved connection: its tabs show it, connect starts the remote screen with
     * it, an empty server is refused with the editor's message, and an edit on each tab is saved
     * with the editor's remote type.
     */
    private void editorRoundTrip(Class<? extends MainConfigurationActivity> editor, int remoteType, int advancedBox,
                                 Consumer<ConnectionBean> setAdvanced, Predicate<ConnectionBean> advanced, int emptyMessage) {
        // Puts a value on each tab: nickname, address and port on General, the editor's advanced
        // flag on Advanced, and rotate-dpad on Local.
        long id = saved(bean -> {
            bean.setNickname("office");
            bean.setAddress("127.0.0.1");
            bean.setPort(5901);
            bean.setRotateDpad(true);
            setAdvanced.accept(bean);
        });
        MainConfigurationActivity activity = open(editor, id);
        // General, Advanced and Local: one page a tab, and no other.
        assertEquals(3, activity.getActionBar().getTabCount());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Page 0 is General, page 1 is Advanced and page 2 is Local, matching the saved values
        // checked below.
        View general = tab(activity, 0), advancedTab = tab(activity, 1), local = tab(activity, 2);
        assertEquals("office", text(general, R.id.textNickname));
        assertEquals("127.0.0.1", text(general, R.id.textIP));
        assertEquals("5901", text(general, R.id.textPORT));
        assertTrue(checked(advancedTab, advancedBox));
        assertTrue(checked(local, R.id.checkboxRotateDpad));

        // Connect with the saved values starts RemoteCanvasActivity. The connection rides in the
        // intent as ContentValues under "com.iiordanov.VNC.CONNECTION", and REMOTETYPE is 2 for
        // VncConfig, 1 for RdpConfig, 3 for SpiceConfig and 5 for MacConfig.
        click(activity.findViewById(R.id.button_connect));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteCanvasActivity.class.getName(), started.getComponent().getClassName());
        ContentValues values = started.getParcelableExtra("com.iiordanov.VNC.CONNECTION");
        assertEquals("127.0.0.1", values.getAsString("ADDRESS"));
        assertEquals(remoteType, (int) values.getAsInteger("REMOTETYPE"));

        // With the address cleared, connect only shows the editor's toast. The earlier start was
        // already taken by getNextStartedActivity, so null here means nothing new started.
        type(general, R.id.textIP, "");
        click(activity.findViewById(R.id.button_connect));
        assertEquals(context.getString(emptyMessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(general, R.id.textIP, "127.0.0.2");
        type(general, R.id.textNickname, "home");
        // Both boxes start checked, so each click turns its value off. The saved false values
        // therefore prove both edits were kept.
        click(advancedTab.findViewById(advancedBox));
        click(local.findViewById(R.id.checkboxRotateDpad));
        // Save writes the row and finishes the editor; read then checks the stored values.
        click(activity.findViewById(R.id.button_save));
        assertTrue(activity.isFinishing());
        ConnectionBean bean = read(id);
        assertEquals(remoteType, bean.get_remoteType());
        assertEquals("home", bean.getNickname());
        assertEquals("127.0.0.2", bean.getAddress());
        assertFalse(advanced.test(bean));
        assertFalse(bean.getRotateDpad());
    }

    @Test
    public void vncEditor() {
        // MacConfig reuses the VNC editor's view-only box and empty-server message.
        editorRoundTrip(VncConfig.class, 2, R.id.checkboxViewOnly, b -> b.setViewOnly(true), ConnectionBean::getViewOnly, R.string.vnc_server_empty);
    }

    @Test
    public void rdpEditor() {
        editorRoundTrip(RdpConfig.class, 1, R.id.checkboxConsoleMode, b -> b.setConsoleMode(true), ConnectionBean::getConsoleMode, R.string.rdp_server_empty);
    }

    @Test
    public void spiceEditor() {
        editorRoundTrip(SpiceConfig.class, 3, R.id.checkboxEnableSound, b -> b.setEnableSound(true), ConnectionBean::getEnableSound, R.string.spice_server_empty);
    }

    @Test
    public void macEditor() {
        editorRoundTrip(MacConfig.class, 5, R.id.checkboxViewOnly, b -> b.setViewOnly(true), ConnectionBean::getViewOnly, R.string.vnc_server_empty);
    }

    @Test
    public void vncConnectionTypesShowTheirFieldsAndTabsFollowPages() {
        // Id 0 opens the editor with no saved connection loaded.
        VncConfig activity = open(VncConfig.class, 0);
        View general = tab(activity, 0);
        // Connection type position 1 shows the SSH server and X11 fields, hides the repeater, and
        // sets the address to "localhost".
        select(general, R.id.connectionType, 1);
        assertEquals(View.VISIBLE, general.findViewById(R.id.sshServerEntry).getVisibility());
        assertEquals(View.VISIBLE, general.findViewById(R.id.layoutUseX11Vnc).getVisibility());
        assertEquals(View.GONE, general.findViewById(R.id.repeaterEntry).getVisibility());
        assertEquals("localhost", text(general, R.id.textIP));

        // Position 3 shows the repeater entry and hides the SSH server again.
        select(general, R.id.connectionType, 3);
        assertEquals(View.GONE, general.findViewById(R.id.sshServerEntry).getVisibility());
        assertEquals(View.VISIBLE, general.findViewById(R.id.repeaterEntry).getVisibility());

        // Position 5 hides the repeater and gives the username field the VeNCrypt hint.
        select(general, R.id.connectionType, 5);
        assertEquals(View.GONE, general.findViewById(R.id.repeaterEntry).getVisibility());
        assertEquals(context.getString(R.string.username_hint_vencrypt),
                ((EditText) general.findViewById(R.id.textUsername)).getHint().toString());

        // Position 2 fixes the OS type spinner at position 1 and disables it.
        select(general, R.id.connectionType, 2);
        Spinner osType = (Spinner) general.findViewById(R.id.osType);
        assertEquals(1, osType.getSelectedItemPosition());
        assertFalse(osType.isEnabled());

        // Tabs and pages are linked both ways: choosing a tab moves the pager, and moving the
        // pager selects the tab.
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(2));
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(1);
        assertEquals(1, activity.getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void manualGeometryShowsSizeFieldsAndIsSavedAndShown() {
        // Each case holds an editor, its geometry spinner, and its width and height fields; both
        // editors show the size fields in a row with the same id.
        Object[][] cases = {
                {RdpConfig.class, R.id.spinnerRdpGeometry, R.id.rdpWidth, R.id.rdpHeight},
                {SpiceConfig.class, R.id.spinnerSpiceGeometry, R.id.spiceWidth, R.id.spiceHeight}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends MainConfigurationActivity> editor = (Class<? extends MainConfigurationActivity>) c[0];
            long id = saved(bean -> bean.setAddress("127.0.0.1"));
            MainConfigurationActivity activity = open(editor, id);
            View advanced = tab(activity, 1);
            assertEquals(View.GONE, advanced.findViewById(R.id.screen_row_height_width).getVisibility());
            // Geometry position 3 shows the size row, which is hidden for a connection saved with
            // only an address.
            select(advanced, (int) c[1], 3);
            assertEquals(View.VISIBLE, advanced.findViewById(R.id.screen_row_height_width).getVisibility());
            assertTrue(advanced.findViewById((int) c[2]).isEnabled());
            type(advanced, (int) c[2], "1280");
            type(advanced, (int) c[3], "800");
            click(activity.findViewById(R.id.button_save));
            ConnectionBean bean = read(id);
            // Both editors store the choice in the Rdp* fields: type 3, width 1280, height 800.
            // The editor's name labels a failure.
            assertEquals(editor.getSimpleName(), 3, bean.getRdpResType());
            assertEquals(editor.getSimpleName(), 1280, bean.getRdpWidth());
            assertEquals(editor.getSimpleName(), 800, bean.getRdpHeight());

            // A new editor on the same id shows the saved choice and sizes, with the row visible.
            advanced = tab(open(editor, id), 1);
            assertEquals(3, ((Spinner) advanced.findViewById((int) c[1])).getSelectedItemPosition());
            assertEquals("1280", text(advanced, (int) c[2]));
            assertEquals(View.VISIBLE, advanced.findViewById(R.id.screen_row_height_width).getVisibility());
        }
    }

    @Test
    public void generatedKeyIsStoredByEveryEditor() {
        // The list covers each phone editor and the TV VNC and RDP editors, all of which have the
        // generate-key button.
        List<Class<? extends GenericMainFragmentActivity>> editors = new ArrayList<>();
        editors.add(VncConfig.class);
        editors.add(RdpConfig.class);
        editors.add(SpiceConfig.class);
        editors.add(MacConfig.class);
        editors.add(TvVncConfig.class);
        editors.add(TvRdpConfig.class);
        for (Class<? extends GenericMainFragmentActivity> editor : editors) {
            GenericMainFragmentActivity activity = open(editor, 0);
            click(tab(activity, 0).findViewById(R.id.buttonGeneratePubkey));
            // The editor starts the generator itself, so the result comes back to its own
            // onActivityResult with request code 1.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            // Started by the activity itself, so its onActivityResult gets request code 1.
            assertEquals(editor.getSimpleName(), 1, request.requestCode);
            // Only create is run: the generator sets RESULT_OK and its key extras during onCreate.
            GeneratePubkeyActivity generator = Robolectric.buildActivity(GeneratePubkeyActivity.class, request.intent).create().get();
            assertEquals(Activity.RESULT_OK, shadowOf(generator).getResultCode());
            Intent result = shadowOf(generator).getResultIntent();
            // receiveResult hands the generator's intent to the editor. The read below shows the
            // key reached the database without pressing save.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);

            ConnectionBean bean = read(activity.getSelected().get_Id());
            assertEquals(result.getStringExtra("PrivateKey"), bean.getSshPrivKey());
            // The public key is checked through the raw "SSHPUBKEY" value, since the bean is read
            // without a getter for it.
            assertEquals(result.getStringExtra("PublicKey"), bean.Gen_getValues().getAsString("SSHPUBKEY"));
            // A stored private key longer than 100 characters shows a real key was kept, not an
            // empty value.
            assertTrue(bean.getSshPrivKey().length() > 100);
        }
    }

    @Test
    public void repeaterIdAndAutoXAreShownAndSaved() {
        List<Class<? extends GenericMainFragmentActivity>> editors = new ArrayList<>();
        editors.add(VncConfig.class);
        editors.add(MacConfig.class);
        editors.add(TvVncConfig.class);
        editors.add(TvMacConfig.class);
        for (Class<? extends GenericMainFragmentActivity> editor : editors) {
            // Each editor opens on a connection saved with an address and connection type 1.
            long id = saved(bean -> {
                bean.setAddress("127.0.0.1");
                bean.setConnectionType(1);
            });
            GenericMainFragmentActivity activity = open(editor, id);
            View general = tab(activity, 0);
            click(general.findViewById(R.id.buttonRepeater));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof RepeaterDialog);
            // type needs a root view, so the dialog's fields are reached through its window's
            // decor view.
            type(dialog.getWindow().getDecorView(), R.id.textRepeaterInfo, "ID:1234");
            click(dialog.findViewById(R.id.buttonRepeaterOk));
            // A non-empty id goes through RepeaterDialog to updateRepeaterInfo with the flag true,
            // and General then shows the id.
            assertEquals("ID:1234", text(general, R.id.textRepeaterId));

            click(general.findViewById(R.id.buttonCustomizeX11Vnc));
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AutoXCustomizeDialog);
            // The click turns Auto X on, as the saved getAutoXEnabled below confirms.
            click(dialog.findViewById(R.id.checkboxAutoX));
            click(dialog.findViewById(R.id.buttonAutoXOk));
            assertFalse(dialog.isShowing());
            // Only the VNC editors show the Auto X status text, so only they are checked for it.
            if (editor == VncConfig.class || editor == TvVncConfig.class) {
                assertEquals(context.getString(R.string.auto_x_enabled), text(general, R.id.autoXStatus));
            }
            click(activity.findViewById(R.id.button_save));
            ConnectionBean bean = read(id);
            assertTrue(editor.getSimpleName(), bean.getUseRepeater());
            assertEquals("ID:1234", bean.getRepeaterId());
            assertTrue(editor.getSimpleName(), bean.getAutoXEnabled());
        }
    }

    @Test
    public void optionsMenuExportsAndImportsSettings() throws Exception {
        long id = saved(bean -> bean.setNickname("exported"));
        VncConfig vnc = open(VncConfig.class, id);
        Menu menu = new RoboMenu(vnc);
        vnc.onCreateOptionsMenu(menu);
        // The menu item ids are layout resource ids: the VNC editor offers import/export but not
        // the CA certificate import.
        assertNotNull(menu.findItem(R.layout.importexport));
        assertNull(menu.findItem(R.layout.import_tls_ca_dialog));
        // clickMenuItem returns true only when the activity handled the item, which here opens
        // ImportExportDialog.
        assertTrue(shadowOf(vnc).clickMenuItem(R.layout.importexport));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ImportExportDialog);
        File file = new File(context.getCacheDir(), "editor-settings.xml");
        type(dialog.getWindow().getDecorView(), R.id.textExportPath, file.getPath());
        click(dialog.findViewById(R.id.buttonExport));
        assertFalse(dialog.isShowing());
        // The exported file holds the saved nickname, showing the row was written.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("exported"));

        // RdpConfig takes the dialog from the base; an import adds the rows again.
        RdpConfig rdp = open(RdpConfig.class, 0);
        shadowOf(rdp).clickMenuItem(R.layout.importexport);
        dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.textImportUrl, file.getPath());
        click(dialog.findViewById(R.id.buttonImport));
        assertFalse(dialog.isShowing());
        ArrayList<ConnectionBean> all = new ArrayList<>();
        Database database = new Database(context);
        ConnectionBean.getAll(database.getReadableDatabase(), "CONNECTION_BEAN", all, ConnectionBean.newInstance);
        database.close();
        // Two rows carry the nickname: the saved one and the imported copy, which got a new id
        // because import drops _id.
        assertEquals(2, all.stream().filter(bean -> bean.getNickname().equals("exported")).count());

        // SpiceConfig adds the CA certificate import: it refuses a file that holds none, and a
        // certificate it reads is saved with the connection.
        SpiceConfig spice = open(SpiceConfig.class, 0);
        menu = new RoboMenu(spice);
        spice.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.layout.importexport));
        shadowOf(spice).clickMenuItem(R.layout.import_tls_ca_dialog);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ImportTlsCaDialog);
        // The settings XML holds no certificate, so the import is refused and the dialog stays
        // open.
        type(dialog.getWindow().getDecorView(), R.id.textCaCertPath, file.getPath());
        click(dialog.findViewById(R.id.buttonImportCa));
        assertTrue(dialog.isShowing());
        File ca = new File(context.getCacheDir(), "ca.pem");
        // The ca.pem test resource is copied to the cache so the dialog can read it by path.
        Files.copy(getClass().getResourceAsStream("ca.pem"), ca.toPath());
        type(dialog.getWindow().getDecorView(), R.id.textCaCertPath, ca.getPath());
        click(dialog.findViewById(R.id.buttonImportCa));
        assertFalse(dialog.isShowing());
        // After save, the certificate text stored under CACERT begins with "MIIB".
        click(spice.findViewById(R.id.button_save));
        assertTrue(read(spice.getSelected().get_Id()).Gen_getValues().getAsString("CACERT").startsWith("MIIB"));
    }
}
