/*
 * Repeating handler runnable whose work step does nothing, built on a given Android Handler.
 */
package app.bratelor.tools;

import android.os.Handler;
import android.support.annotation.NonNull;

public class TestHandler extends RepeatingHandlerRunnable {

    public TestHandler(@NonNull Handler handler) {
        super(handler);
    }

    @Override
    public void doWork() {

    }
}
