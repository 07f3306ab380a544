/*
 * Shows an ad in a dialog when a broadcast arrives for an activity that has registered for it.
 * Each registered activity gets its own receiver for the "MyApplication.INTENT_DISPLAY_ERROR"
 * action. When an intent carries an AdsBean under "AlertService", the receiver opens a cancelable
 * dialog on that activity. The dialog shows the ad image, which opens the ad URL when tapped, and
 * a close icon. Receivers are kept in a static map keyed by activity, so unregisterReceiver can
 * only find a receiver that registerReceiver added for the same activity.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.transform.RoundCornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.smallnine.live.R;

import java.util.HashMap;

/**
 * Dialog for display the ads/notification alert
 */
public class AdsDialog {
    
    /**
     * showing dialog
     */
    private static void showDialog(final Context context, final AdsBean adsBean) {
        // The dialog closes on back or on a touch outside it, as well as through the close icon.
        final Dialog d = new Dialog(context, R.style.dialog);
        d.setContentView(R.layout.dialog_ads);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        
        final ImageView ads_image = (ImageView) d.findViewById(R.id.image);
        // A tap on the image opens the ad link but leaves the dialog open.
        ads_image.setOnClickListener(v -> openAdUrl(adsBean, context, v));
        
        ImageView close = (ImageView) d.findViewById(R.id.iv_close);
        // The close icon is made visible in code, so it shows whatever the layout's default
        // visibility is.
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> dismissDialog(d, v));
        
        String imgUrl = adsBean.getImgAddress();
        // The address goes through ApiClient.resolveDefaultUrl before loading. Transforms run in
        // the listed order, so CenterCrop comes first and the radius-10 rounding second.
        Glide.with(context).load(ApiClient.resolveDefaultUrl(imgUrl))
                .transform(new CenterCrop(), new RoundCornerTransform(10))
                .into(ads_image);
        
        d.show();
    }
    
    /**
     * Builds an ACTION_VIEW intent from the bean's advertising URL and starts it from the dialog's
     * context. Any exception, such as ActivityNotFoundException when no app can handle the URI, is
     * caught and ignored, so the tap then does nothing.
     */
    private static void openAdUrl(AdsBean adsBean, Context context, View v) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(adsBean.getAdvertisingUrl()));
            context.startActivity(browserIntent);
        } catch (Exception e) {
        }
    }
    
    
    /**
     * Package-level entry point that the receiver uses to open the dialog.
     */
    static void showAd(Context mContext, AdsBean adsBean) {
        showDialog(mContext, adsBean);
    }
    
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
    
    /**
     * Must be paired with unregisterReceiver for the same activity.
     */
    public static void registerReceiver(Activity activity) {
        AdReceiver.register(activity);
    }
    
    public static void unregisterReceiver(Activity activity) {
        AdReceiver.unregister(activity);
    }
    
    private static class AdReceiver extends BroadcastReceiver {
        /**
         * The registering activity, used as the dialog's context instead of the context passed to
         * onReceive, because a dialog needs an activity window.
         */
        private final Context context;
        
        /**
         * Maps each registered activity to its receiver so unregister can look it up; the entry is
         * removed only in unregister.
         */
        private static final HashMap<Activity, AdReceiver> receivers = new HashMap<>();
        
        private AdReceiver(Activity activity) {
            this.context = activity;
        }
        
        static void register(Activity activity) {
            AdReceiver receiver = new AdReceiver(activity);
            int sdkVersion = Build.VERSION.SDK_INT;
            // From Android 13 (TIRAMISU) an export flag can be given; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps from reaching this receiver.
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver,
                        new IntentFilter("MyApplication.INTENT_DISPLAY_ERROR"),
                        Context.RECEIVER_NOT_EXPORTED
                );
            } else {
                activity.registerReceiver(receiver,
                        new IntentFilter("MyApplication.INTENT_DISPLAY_ERROR")
                );
            }
            receivers.put(activity, receiver);
        }
        
        static void unregister(Activity activity) {
            AdReceiver receiver = receivers.get(activity);
            // Without this check, unregistering an activity that was never registered, or was
            // already unregistered, would make unregisterReceiver throw IllegalArgumentException.
            if (receiver != null) {
                activity.unregisterReceiver(receiver);
                receivers.remove(activity);
            }
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // For an ordered broadcast, this keeps lower-priority receivers from getting it.
            abortBroadcast();
            AdsBean adsBean = (AdsBean) intent.getSerializableExtra("AlertService");
            // A missing extra yields null, and then no dialog is shown.
            if (null != adsBean) {
                AdsDialog.showAd(this.context, adsBean);
            }
        }
    }
}
