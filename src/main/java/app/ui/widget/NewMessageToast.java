/*
 * When run, flags one new message: it shows a badge of "1" on the request's notifier, turns its
 * indicator red, and shows a long, centered hint with the formatted message text and a screen
 * drawable through ToastHelper. All state comes from the MessageRequest given to the constructor.
 */
package app.ui.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.symevex.games.j42ceelo01.R;

import app.util.ToastHelper;

public class NewMessageToast implements Runnable {
    public final MessageController.MessageRequest source;

    public NewMessageToast( MessageController.MessageRequest source ) {
        this.source = source;
    }

    @Override
    public void run() {
        source.notifier.showBadge("1", true);
        source.colorTarget.setIndicatorColor(Color.RED);
        String message = source.outer.themeFactory.resources.getString( R.string.app_text_new_message_received, "1" );
        ToastHelper.showHint(
            source.outer.activity,
            Gravity.CENTER,
            Toast.LENGTH_LONG,
            source.outer.activity.getResources().getDrawable( R.drawable.j42_hint_screen_064x064_01_9p ),
            message,
            new String[]{}
        );
    }

}
