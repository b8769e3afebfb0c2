package app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows hint toasts.
 */
public class ToastHelper {

    /**
     * Shows text, formatted with args when there are any, in a toast framed by the drawable.
     */
    public static void showHint( Activity activity, int gravity, int duration, Drawable frame, String text, String... args ){
        String message = args.length > 0 ? String.format( text, (Object[]) args ) : text;
        TextView view = new TextView( activity );
        view.setText( message );
        view.setBackground( frame );
        int padding = DimenUtils.dpToPx( 16 );
        view.setPadding( padding, padding, padding, padding );
        Toast toast = Toast.makeText( activity, message, duration );
        toast.setView( view );
        toast.setGravity( gravity, 0, 0 );
        toast.show();
    }
}
