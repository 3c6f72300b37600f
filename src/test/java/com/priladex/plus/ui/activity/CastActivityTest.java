/*
 * Checks that CastActivity's device list follows the discovery listener's added and removed
 * events. Found devices are listed ahead of four entries the list always ends with. The test calls
 * the activity's own listener directly with devices it builds. It reads the names by binding each
 * adapter position into a new holder, so nothing has to be laid out.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The cast screen lists the devices that the device search reports, before the app's own entries. */
@RunWith(RobolectricTestRunner.class)
public class CastActivityTest {

    @After
    public void close() throws Exception {
        // Closes the screens ScreenSupport opened, so none carries into the next test.
        ScreenSupport.closeAll();
    }

    private static ConnectableDevice device(String name, String ip) {
        // Only a name and an IP address are set, and the name is what the list shows.
        ConnectableDevice device = new ConnectableDevice();
        device.setFriendlyName(name);
        device.setIpAddress(ip);
        return device;
    }

    /** The names of the devices the list shows, before the app's four entries. */
    private static List<String> devices(RecyclerView list) {
        // Lets the list updates posted to the main thread run before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder of view type 0. The name is read from the
            // first child of the item view.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).getText().toString());
        }
        // Drops the last four items, the entries the list always ends with. This needs at least
        // four items in the list.
        return names.subList(0, names.size() - 4);
    }

    @Test
    public void aDeviceThatGoesAwayLeavesTheListAndStaysAway() {
        CastActivity activity = ScreenSupport.start(CastActivity.class, null);
        // The listener is a private field, reached by reflection so the test can feed it devices
        // without a real search.
        DiscoveryManagerListener search = ReflectionHelpers.getField(activity, "discoveryManagerListener");
        DiscoveryManager manager = DiscoveryManager.getInstance();
        ConnectableDevice kitchen = device("Kitchen TV", "10.0.0.2");

        search.onDeviceAdded(manager, device("Bedroom TV", "10.0.0.3"));
        search.onDeviceAdded(manager, kitchen);
        // The object removed is the same one that was added, and its row must leave the list.
        search.onDeviceRemoved(manager, kitchen);
        assertEquals(List.of("Bedroom TV"), devices(activity.deviceListView));

        // A device added after the removal shows after the remaining one, and the removed device
        // does not come back.
        search.onDeviceAdded(manager, device("Living room TV", "10.0.0.4"));
        assertEquals(List.of("Bedroom TV", "Living room TV"), devices(activity.deviceListView));
    }
}
