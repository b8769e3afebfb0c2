package app.ads;

import com.appkit.common.log.AppLog;
import com.symevex.android42.application.J42ApplicationMain_DATA;

import java.util.concurrent.TimeUnit;

import app.ui.widget.ThemeResources;

import support.base.ResultCallback;

/**
 * Waits off the UI thread, at most 5 s, on the app data's developer-messages gate. Nothing follows
 * in this app, which never opens the gate.
 */
public class GateAwaitRunnable implements Runnable {
    public GateAwaitRunnable(ResultCallback caller) {
    }

    @Override
    public void run() {
        final J42ApplicationMain_DATA appData =
                (J42ApplicationMain_DATA) ThemeResources.getInstance().context.getApplicationContext();
        Thread waiter = new Thread(() -> {
            try {
                boolean opened = appData.developerMessagesThreadGate.latch.await(5, TimeUnit.SECONDS);
                AppLog.debug("Developer messages gate " + (opened ? "opened" : "still closed"));
            } catch (InterruptedException e) {
                AppLog.report(e);
            }
        }, "J42-gate");
        waiter.setDaemon(true);
        waiter.start();
    }
}
