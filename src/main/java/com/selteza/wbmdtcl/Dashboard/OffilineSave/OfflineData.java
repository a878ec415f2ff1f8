package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;

import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.RoomDatabase.OfflineRoomDatabaseClass;

/**
 * Host of the offline screens. The fragments, adapters and callbacks of this package reach the
 * fragment manager, the database, the connection state and the API through these statics; Back
 * pops the fragment back stack first and closes the screen when it is empty.
 */
public class OfflineData extends AppCompatActivity {
    public static FragmentManager fragmentManager;
    /**
     * Built with allowMainThreadQueries, because every DAO call of this package runs on the UI
     * thread.
     */
    public static OfflineRoomDatabaseClass roomDatabaseClass;
    /**
     * "Online" or "Offline"; set in onCreate and kept current by the receiver while resumed.
     */
    public static String ConStringStatus = "";
    public static ApiServices apiServices;

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setConStringStatus(context);
        }
    };

    // Same rule as the other screens: only these two status strings count as online.
    private static void setConStringStatus(Context context) {
        String status = Connectivity.getConnectivityStatusString(context);
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            ConStringStatus = "Online";
        } else {
            ConStringStatus = "Offline";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_offline_data);

        // Set before the first fragment is shown, since OfflineViewFragment reads it in
        // onCreateView.
        setConStringStatus(this);
        apiServices = ApiClient.getClient().create(ApiServices.class);
        if (roomDatabaseClass == null || !roomDatabaseClass.isOpen()) {
            roomDatabaseClass = Room.databaseBuilder(getApplicationContext(), OfflineRoomDatabaseClass.class, "OfflineLocationDatabase")
                    .allowMainThreadQueries()
                    .build();
        }
        fragmentManager = getSupportFragmentManager();

        // On a re-creation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.frame_layout_container, new OfflineViewFragment(), null).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(broadcastReceiver);
    }
}
