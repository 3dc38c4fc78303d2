/*
 * Static helpers for the UI and the device: digit normalisation, a device id lookup with
 * fallbacks, and builders for a confirm dialog and a progress dialog. The dialogs use app styles
 * and a progressbar layout, and the confirm dialog reports button clicks through a listener.
 */
package app.bratelor.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import app.bratelor.R;
import app.bratelor.interfaces.ConfirmListener;

public class Device {
    /**
     * Replaces each Arabic-Indic digit with its ASCII digit, one pass per digit; for example "١٢٠"
     * becomes "120", and other characters stay as they are.
     */
    public static String convertToEnglishDigits(String number) {
        return number.replaceAll("١","1").replaceAll("٢","2").replaceAll("٣","3").replaceAll("٤","4")
                .replaceAll("٥","5").replaceAll("٦","6").replaceAll("٧","7").replaceAll("٨","8")
                .replaceAll("٩","9").replaceAll("٠","0");
    }

    /**
     * Tries the secure ANDROID_ID first, then the Wi-Fi MAC address if that was null or empty, and
     * returns "non" only when both give null.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        //Unique device ID available? Get it
        try {
            if ((id == null) || (id.length()==0)) {
                id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }
        } catch (Exception ex) {
        }
        //Unique device ID not yet found? Try Wi-Fi mac address
        try {
            if ((id == null) || (id.length()==0)) {
                WifiManager mgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = mgr.getConnectionInfo();
                id = wifiInfo.getMacAddress();
            }
        } catch (Exception ex) {
        }
        // An empty id is returned as is; only null is replaced.
        if (id == null) id="non";
        return id;
    }

    public static void getConfirmDialog(Context context, String msgHint, String positiveMsg, String negativeMsg, ConfirmListener confirmListener) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setTitle(msgHint);
        builder.setPositiveButton(positiveMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener still shows the dialog; clicks then just close it.
                if(confirmListener!=null) {
                    confirmListener.onPositive();
                }
            }
        });
        builder.setNegativeButton(negativeMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(confirmListener!=null) {
                    confirmListener.onNegative();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static Dialog getProgressDialog(Context context) {
        Dialog pDialog = new Dialog(context, R.style.NewDialog);
        // The back button may cancel it, but a touch outside does not.
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        // The context must be an Activity, or this cast throws ClassCastException.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.view_progressbar, null);
        pDialog.setContentView(view);
        return pDialog;
    }
}
