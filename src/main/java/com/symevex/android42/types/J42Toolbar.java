package com.symevex.android42.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import lib.ui.kit.widgets.ToolbarContainer;
import lib.ui.kit.widgets.ToolbarMenu;

/**
 * Views added through addView(View) go into an inner container that is attached on window attach;
 * clipping is off here and on the parent so children can draw outside the bounds.
 */
public class J42Toolbar extends LinearLayout {

    public final ToolbarManager manager = new ToolbarManager(this);
    public final Menu menu = new ToolbarMenu(this);
    public final LinearLayout container;

    public J42Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        container = new ToolbarContainer(this, context);

        setClipChildren(false);
        setClipToPadding(false);
        setGravity(Gravity.CENTER);
    }

    public ToolbarManager getManager()
    {
        return this.manager;
    }

    public Menu getMenu() {
        return menu;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewParent parent = getParent();

        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;

            // The parent's clipping is turned off as well; otherwise content overflowing this
            // toolbar would still be cut off at the parent.
            parentGroup.setClipChildren(false);
            parentGroup.setClipToPadding(false);
        }

        ViewGroup.LayoutParams params = super.getLayoutParams();
        int width = container.getLayoutParams() == null ? params.width : container.getLayoutParams().width;
        int orientation = super.getOrientation();

        container.setOrientation(orientation);
        params.width = LayoutParams.MATCH_PARENT;

        if (orientation == VERTICAL) {
            params.width = LayoutParams.WRAP_CONTENT;
        }

        // The container takes the toolbar's original width, read on the first attach before
        // params.width was overwritten and kept in the container's params for later attaches.
        container.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        super.addView(container);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the container so the next attach can add it again; a view that still has a parent
        // cannot be added to another. Views added to the toolbar itself stay.
        super.removeView(container);
    }

    // proxies

    @Override
    public void addView(View view) {
        // Only this overload is redirected; the other addView overloads still add directly to the
        // toolbar.
        container.addView(view);
    }

    public static class ToolbarManager {
        public ToolbarManager(J42Toolbar component) {}
    }
}
