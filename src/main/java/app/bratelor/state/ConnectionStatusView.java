/*
 * The connectivity receiver is registered when the view is attached to a window and unregistered
 * on detach, so the two calls always come in pairs. update runs on attach and on every
 * connectivity broadcast, reading the text and the current connection state afresh each time.
 */
package app.bratelor.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.bratelor.config.AppDictionary;
import app.bratelor.tools.NetworkUtil;

/**
 * A bar that shows a "no connection" text while the device has no network, and hides otherwise.
 */
public class ConnectionStatusView extends FrameLayout {
    private final TextView textView;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An opaque red, given as an ARGB value.
        setBackgroundColor(0xFFC62828);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // These padding values are raw pixels, not dp.
        textView.setPadding(0, 8, 0, 8);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The view stays hidden until the first update runs on attach.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This must follow a matching registration. Attach always comes before detach, so the pair
        // holds.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private void update() {
        // Setting the text on every update lets a language change appear at the next broadcast or
        // attach.
        textView.setText(AppDictionary.getInstance().getWord("a61"));
        setVisibility(NetworkUtil.isNetworkConnected(getContext()) ? GONE : VISIBLE);
    }
}
