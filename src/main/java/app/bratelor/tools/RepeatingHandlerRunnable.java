package app.bratelor.tools;

import android.os.Handler;

/**
 * Once posted to its handler, runs doWork every INTERVAL ms until removed from the handler.
 */
public abstract class RepeatingHandlerRunnable implements Runnable {
    public static final long INTERVAL = 1000;

    private final Handler handler;

    public RepeatingHandlerRunnable(Handler handler) {
        this.handler = handler;
    }

    public abstract void doWork();

    @Override
    public void run() {
        doWork();
        handler.postDelayed(this, INTERVAL);
    }
}
