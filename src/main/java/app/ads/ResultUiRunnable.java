/*
 * Everything run() needs is captured in final fields at construction, so it reads no other state;
 * it sets text and enables buttons, so it must run on the UI thread.
 */
package app.ads;

import android.widget.Button;
import android.widget.TextView;

import com.symevex.games.j42ceelo01.MainActivity;

/**
 * Shows a roll's outcome in the rolled side's status and info, then enables the button of the
 * side that rolls next: the other side after a score, the same side again after no score.
 */
public class ResultUiRunnable implements Runnable {
    public final MainActivity activity;
    public final TextView info;
    public final boolean hasPair;
    /**
     * Appears in the text only for a triple or a pair; 4-5-6, 1-2-3 and no score ignore it.
     */
    public final int point;
    public final TextView status;
    public final Button otherButton;
    public final Button inProgressButton;
    public final boolean isSmall;
    public final boolean isBig;
    public final boolean isTrip;

    public ResultUiRunnable(MainActivity activity, TextView info, boolean hasPair, int point, TextView status,
            Button otherButton, Button inProgressButton, boolean isSmall, boolean isBig, boolean isTrip) {
        this.activity = activity;
        this.info = info;
        this.hasPair = hasPair;
        this.point = point;
        this.status = status;
        this.otherButton = otherButton;
        this.inProgressButton = inProgressButton;
        this.isSmall = isSmall;
        this.isBig = isBig;
        this.isTrip = isTrip;
    }

    @Override
    public void run() {
        // Flags are tested in priority order, so a triple beats 4-5-6, then 1-2-3, then a pair;
        // e.g. isTrip and hasPair both true with point 5 shows "Triple 5".
        String result;
        if (isTrip) {
            result = "Triple " + point;
        } else if (isBig) {
            result = "4-5-6";
        } else if (isSmall) {
            result = "1-2-3";
        } else if (hasPair) {
            result = "Point " + point;
        } else {
            result = "No score";
        }
        status.setText(result);
        info.setText(result);
        // Any of the four scoring outcomes enables inProgressButton, and only "No score" enables
        // otherButton; neither button is disabled here.
        if (isTrip || isBig || isSmall || hasPair) {
            inProgressButton.setEnabled(true);
        } else {
            otherButton.setEnabled(true);
        }
    }
}
