/*
 * Checks ToolbarMenuItem, whose view is an ImageButton. A click on the button must reach the
 * item's click listener with the item itself. The icon and enabled state set on the item must show
 * on the button, and for the icon that holds whether it is set as a drawable or as a resource.
 */
package com.mm.truDesktop.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuItemTest {

    @Test
    public void buttonClicksReachTheListenerAndShowEnabledAndIcon() {
        Context context = RuntimeEnvironment.getApplication();
        ToolbarMenuItem item = new ToolbarMenuItem(context, "Keys");
        // A one-slot array lets the anonymous listener record its argument, since captured locals
        // must be final.
        final MenuItem[] clicked = new MenuItem[1];
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                clicked[0] = menuItem;
                return true;
            }
        });
        ImageButton button = (ImageButton) item.getView();
        button.performClick();
        assertSame(item, clicked[0]);

        // The button shows no drawable until an icon is set.
        assertNull(button.getDrawable());
        ColorDrawable icon = new ColorDrawable(0xFF0288D1);
        item.setIcon(icon);
        assertSame(icon, button.getDrawable());
        item.setEnabled(false);
        assertFalse(button.isEnabled());

        // Sets the icon by resource id instead of by drawable.
        item.setIcon(android.R.drawable.ic_menu_add);
        assertNotNull(button.getDrawable());
        // The icon set last shows, a drawable after a resource too.
        ColorDrawable after = new ColorDrawable(0xFFD32F2F);
        item.setIcon(after);
        // A drawable set after a resource replaces it, so the resource does not come back.
        assertSame(after, button.getDrawable());
    }
}
