/*
 * Robolectric tests, with native graphics, for J42TextView and J42Toolbar. Views are laid out at
 * 100 by 100 and drawn into a bitmap, so colours are read from real pixels. J42TextView.firstRun
 * is set to true before and after each test, because only a view created while it is true gets the
 * fade-in animation. ThemeColors is reset so that a colour index set by one test does not leak
 * into the next.
 */
package com.symevex.android42.types;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.appkit.common.util.ThemeColors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypesTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        J42TextView.firstRun = true;
    }

    @After
    public void tearDown() {
        ThemeColors.reset();
        J42TextView.firstRun = true;
    }

    /**
     * Builds the view from an attribute set whose background is either a colour literal or a
     * drawable reference.
     */
    private J42TextView text(String background) {
        return new J42TextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, background).build());
    }

    private static int centre(J42TextView view) {
        return pixel(view, 50, 50);
    }

    private static int pixel(J42TextView view, int x, int y) {
        // Layout is forced on each call because the views are never attached to a window.
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void textViewFillsWithItsBackgroundColour() {
        J42TextView first = text("#FF00FF00");
        assertEquals(0xFF00FF00, centre(first));
        // The first view gets a 500 ms AlphaAnimation. The second, made after firstRun has
        // cleared, gets none.
        assertEquals(500, ((AlphaAnimation) first.getAnimation()).getDuration());
        assertNull(text("#FF00FF00").getAnimation());
    }

    @Test
    public void textViewColourSettersRepaint() {
        J42TextView view = text("#FF00FF00");
        // The setters take colour strings. The fill shows at the centre and the outline at x=2,
        // just inside the left edge.
        view.setColorFill("#FF0000FF");
        view.setColorOutline("#FFFF0000");
        assertEquals(0xFF0000FF, centre(view));
        assertEquals(0xFFFF0000, pixel(view, 2, 50));
    }

    @Test
    public void textViewWithoutPlainColourTakesAccent() {
        // A drawable background has no plain colour, so the fill comes from the theme accent for
        // colour index 1.
        ThemeColors.colorIndex = 1;
        assertEquals(ThemeColors.getAccentColor(activity), centre(text("@drawable/dice_01_128x126")));
    }

    @Test
    public void toolbarHoldsViewsInItsContainerAndKeepsMenuItems() {
        J42Toolbar toolbar = new J42Toolbar(activity, null);
        // Orientation is set before the toolbar is attached; the container takes it over once
        // attached.
        toolbar.setOrientation(LinearLayout.VERTICAL);
        View child = new View(activity);
        // A view added before attach goes into the container, so the toolbar itself has no
        // children yet.
        toolbar.addView(child);
        assertSame(toolbar.container, child.getParent());
        assertEquals(0, toolbar.getChildCount());
        FrameLayout root = new FrameLayout(activity);
        root.addView(toolbar, 300, 40);
        // Attaching makes the container the toolbar's first child, sized to the toolbar's 300 px
        // width.
        activity.setContentView(root);
        assertSame(toolbar.container, toolbar.getChildAt(0));
        assertEquals(LinearLayout.VERTICAL, toolbar.container.getOrientation());
        assertEquals(300, toolbar.container.getLayoutParams().width);
        View direct = new View(activity);
        // A view added with LinearLayout.LayoutParams after attach goes to the toolbar itself. The
        // re-attach must neither move it nor detach the container.
        toolbar.addView(direct, new LinearLayout.LayoutParams(10, 10));
        root.removeView(toolbar);
        root.addView(toolbar);
        assertSame("a view added to the toolbar itself stays after a re-attach", toolbar, direct.getParent());
        assertSame(toolbar, toolbar.container.getParent());
        toolbar.getMenu().add("Roll");
        assertEquals("Roll", toolbar.getMenu().getItem(0).getTitle());
    }
}
