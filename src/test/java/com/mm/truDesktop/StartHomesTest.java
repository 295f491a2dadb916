/*
 * Starts each home screen the way its launcher would and checks what it shows. The activity is
 * resolved through the package manager, so it follows the manifest. Each test prints the visible
 * texts and compares them, or the options menu titles, against a fixed list.
 */
package com.mm.truDesktop;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts each home as its launcher would (the manifest's MAIN activity of that launcher category)
 * and prints what its screen shows. The README's start commands:
 * mvn -B -ntp test -Dtest=StartHomesTest#phone, and #tv.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHomesTest {

    /** The texts of the visible TextViews of a view tree, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // A view that is GONE or INVISIBLE hides its whole branch, even children that are
        // themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and EditTexts are TextViews, so their labels count too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A parent's text comes before its children's texts, and the children are read in
                // index order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The visible TextView showing this text. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so styled or spanned text still matches. The
        // first match in that same walk order wins, and null means none was found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Activity start(String category) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app, and resolveActivity picks the MAIN activity
        // declared for the category.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(context.getPackageName());
        ActivityInfo launcher = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Naming the resolved class makes the intent explicit, so the started activity gets the
        // same action and category a launcher would send. setup then takes it through create,
        // start, resume and visible.
        intent.setClassName(context, launcher.name);
        return Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void phone() throws Exception {
        Activity home = start(Intent.CATEGORY_LAUNCHER);
        List<String> menu = new ArrayList<String>();
        // RoboMenu keeps items in the order onCreateOptionsMenu adds them, so the assertion checks
        // order as well as titles.
        Menu options = new RoboMenu(home);
        home.onCreateOptionsMenu(options);
        for (int i = 0; i < options.size(); i++) {
            menu.add(options.getItem(i).getTitle().toString());
        }
        System.out.println("Phone home (" + home.getClass().getSimpleName() + "): " + texts(home.getWindow().getDecorView())
                + "\n  menu: " + menu);
        assertEquals(Arrays.asList("Add RDP connection", "Add VNC connection", "Add SPICE connection",
                "Add Mac connection", "Import/export settings", "Touchpad remote control"), menu);
    }

    @Test
    public void tv() throws Exception {
        // The leanback category picks the TV home rather than the phone home.
        Activity home = start(Intent.CATEGORY_LEANBACK_LAUNCHER);
        List<String> screen = texts(home.getWindow().getDecorView());
        System.out.println("TV home (" + home.getClass().getSimpleName() + "): " + screen);
        // With no saved connection, only the cards marked forceView are shown.
        assertEquals(Arrays.asList("Remote Desktop", "New connection", "VNC", "Add a VNC connection",
                "RDP", "Add an RDP connection", "Mac", "Add a Mac connection", "SPICE", "Add a SPICE connection",
                "Selected connection"), screen);
    }
}
