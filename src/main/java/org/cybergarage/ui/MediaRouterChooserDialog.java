/*
 * Shows a dialog listing UPnP devices taken from ControllerManager, and starts playback on
 * whichever row the user taps. onCreate copies the manager's current devices into mDevices, binds
 * them to a ListView through RouteAdapter and sizes the window with MediaRouterDialogHelper. While
 * the dialog is attached to a window, updateRoutes redraws the list and schedules itself again
 * every 300 ms on a main-thread handler. Detaching removes all pending messages, which ends that
 * loop. The list is copied only once, so each refresh redraws the same entries rather than
 * fetching new ones.
 */
package org.cybergarage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.smallnine.live.R;
import org.cybergarage.upnp.Device;

/**
 * The media route chooser dialog shows the available routes to the user.
 */
class MediaRouterChooserDialog extends AlertDialog{
    static final String TAG = "MediaRouteChooserDialog";


    /**
     * Message codes for mHandler: MSG_UPDATE_ROUTES runs updateRoutes again, and MSG_NOTIFY_DATA
     * redraws the list.
     */
    static final int MSG_UPDATE_ROUTES = 1;
    static final int MSG_NOTIFY_DATA = 2;

    /**
     * Delay between refreshes: an updateRoutes call at uptime 1000 ms queues the next
     * MSG_UPDATE_ROUTES for 1300 ms.
     */
    private static final long UPDATE_ROUTES_DELAY_MS = 300;

    private ListView mListView;
    private RouteAdapter mAdapter;
    private TextView mTitleView;
    private long mLastUpdateTime;
    /**
     * getCount reads this field, but getItem reads the list given to the adapter's constructor, so
     * both must stay the same list object.
     */
    private List<Device> mDevices = new ArrayList<>();
    private boolean mAttachedToWindow;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NOTIFY_DATA) {
                mAdapter.notifyDataSetChanged();
            }

            if (msg.what == MSG_UPDATE_ROUTES) {
                updateRoutes();
            }
        }
    };

    /**
     * Creates a media route chooser dialog.
     *
     * @param context The context.
     */
    public MediaRouterChooserDialog(Context context) {
        this(context, 0);
    }

    /**
     * Creates a media route chooser dialog, specifying a theme resource ID or 0
     * for the default theme.
     *
     * @param context The context.
     * @param theme   A style resource describing the theme to use for the window.
     *                If 0, the default dialog theme will be used.
     */
    public MediaRouterChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        mAttachedToWindow = true;
        // Starts the refresh loop; every later updateRoutes call comes from the message this call
        // schedules.
        updateRoutes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dlna_chooser_dialog);

        // Copies the devices in the manager's order, so a row's position matches that device's
        // index in the manager's list at this moment.
        List<Device> devices = ControllerManager.newInstance().getDevices();
        for (int i = 0; i < devices.size(); i++) {
            mDevices.add(devices.get(i));
        }

        mAdapter = new RouteAdapter(getContext(),mDevices);
        mListView = (ListView) findViewById(R.id.dlna_chooser_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mAdapter);
        mListView.setEmptyView(findViewById(android.R.id.empty));
        mTitleView = (TextView) findViewById(R.id.dlna_chooser_title);

        // Both setters reassign the same adapter and list that were just created, which keeps them
        // in step with what the ListView shows.
        this.setmAdapter(mAdapter);
        this.setmDevices(mDevices);
        // The width comes from the helper and the height wraps the content; getWindow is only
        // ready once onCreate has run.
        updateLayout();
    }

    @Override
    public void onDetachedFromWindow() {
        mAttachedToWindow = false;
        // A null token removes every pending message of both kinds; without this the loop would
        // keep calling updateRoutes after the dialog has gone.
        mHandler.removeCallbacksAndMessages(null);

        super.onDetachedFromWindow();
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTitleView is assigned in onCreate, so calling either setTitle before then throws a
        // NullPointerException.
        mTitleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTitleView.setText(titleId);
    }

    void updateRoutes() {
        mLastUpdateTime = SystemClock.uptimeMillis();
        // Refresh the list now and schedule the next refresh.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_NOTIFY_DATA));
        // The time is absolute uptime, so the delay is counted from mLastUpdateTime rather than
        // from when the message is handled.
        mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_UPDATE_ROUTES, null), mLastUpdateTime + UPDATE_ROUTES_DELAY_MS);
    }

    public  class RouteAdapter extends ArrayAdapter<Device> implements AdapterView.OnItemClickListener {
        private final LayoutInflater mInflater;
        private final Drawable mDefaultIcon;

        public RouteAdapter(Context context, List<Device> routes) {
            super(context, 0, routes);
            mInflater = LayoutInflater.from(context);
            mDefaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_vol_type_tv_dark);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public int getCount() {
            return mDevices.size();
        }


        /**
         * Opens the URI through the content resolver and decodes it; a null URL, a null result, an
         * IOException or a NullPointerException each fall back to the default icon.
         */
        private Drawable getIconDrawable(String iconUrl) {
            if (iconUrl != null) {
                try {
                    Drawable drawable = Drawable.createFromStream(getContext().getContentResolver().openInputStream(Uri.parse(iconUrl)), null);
                    if (drawable != null) {
                        return drawable;
                    }
                } catch (IOException | NullPointerException e) {
                    Log.w(TAG, "Failed to load " + iconUrl, e);
                }
            }
            return getDefaultIconDrawable();
        }

        private Drawable getDefaultIconDrawable() {
            return mDefaultIcon;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // Reuses a recycled row when the list offers one, so every field set below must be
            // reset for each position.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.dlna_chooser_list_item, parent, false);
            } else {
                view = convertView;
            }

            Device route = (Device) getItem(position);
            TextView nameView = (TextView) view.findViewById(R.id.dlna_chooser_route_name);
            TextView descriptionView = (TextView) view.findViewById(R.id.dlna_chooser_route_desc);
            String name = route.getFriendlyName();
            nameView.setText(name);
            nameView.setGravity(Gravity.CENTER_VERTICAL);
            // Hides and clears the description so a recycled row can't show text left over from
            // another device.
            descriptionView.setVisibility(View.GONE);
            descriptionView.setText("");

            ImageView iv = (ImageView) view.findViewById(R.id.dlna_chooser_route_icon);
            if (iv != null) {
                // Passing null always yields the default icon.
                Drawable iconUrlDrawable = this.getIconDrawable(null);
                iv.setImageDrawable(iconUrlDrawable);
            }
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            final ImageView iconView = (ImageView) view.findViewById(R.id.dlna_chooser_route_icon);
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.dlna_chooser_route_progress_bar);
            // Dismissing first triggers onDetachedFromWindow, which stops the refresh loop before
            // playback starts for the tapped row's index.
            MediaRouterChooserDialog.this.dismiss();
            ControllerManager.newInstance().play(position);
        }
    }

    /**
     * Orders devices by friendly name without regard to case, so "alpha" sorts before "Beta"; a
     * null name throws a NullPointerException.
     */
    static final class RouteComparator implements Comparator<Device> {
        public static final RouteComparator sInstance = new RouteComparator();

        @Override
        public int compare(Device d1, Device d2) {
            return d1.getFriendlyName().compareToIgnoreCase(d2.getFriendlyName());
        }
    }

    public RouteAdapter getmAdapter() {
        return mAdapter;
    }

    public List<Device> getmDevices() {
        return mDevices;
    }

    public void setmAdapter(RouteAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void setmDevices(List<Device> mDevices) {
        this.mDevices = mDevices;
    }

    void updateLayout() {
        // Applies the helper's width to the window, leaving its height set to WRAP_CONTENT.
        int width = getDialogWidth(getContext());
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private int getDialogWidth(Context context) {
        return MediaRouterDialogHelper.getDialogWidth(context);
    }
}
