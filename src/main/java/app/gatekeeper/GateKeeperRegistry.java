/*
 * Keeps one map per app id, from gatekeeper name to GateKeeper. setGateKeepers replaces an app's
 * whole map at once, and getGateKeepers copies that map's values into a new list.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GateKeeperRegistry {
    private final ConcurrentHashMap gateKeepersByApp = new ConcurrentHashMap();

    public final List getGateKeepers(String appId) {
        // Stays null when the app id was never set, so callers get null rather than an empty list;
        // an app set with an empty list yields an empty list.
        ArrayList arrayList = null;
        Intrinsics.checkNotNullParameter(appId, "appId");
        Map gateKeepers = (ConcurrentHashMap) this.gateKeepersByApp.get(appId);
        if (gateKeepers != null) {
            ArrayList gateKeeperList = new ArrayList(gateKeepers.size());
            // Order follows the map's iteration, not the order the list had when passed to
            // setGateKeepers.
            for (Map.Entry entry : (Set<Map.Entry>) gateKeepers.entrySet()) {
                gateKeeperList.add((GateKeeper) entry.getValue());
            }
            arrayList = gateKeeperList;
        }
        return arrayList;
    }

    public final void setGateKeepers(String appId, List gateKeeperList) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
        // The map is filled before it is stored; for duplicate names the later entry replaces the
        // earlier one.
        Map gateKeepers = new ConcurrentHashMap();
        for (GateKeeper gateKeeper : (List<GateKeeper>) gateKeeperList) {
            gateKeepers.put(gateKeeper.getName(), gateKeeper);
        }
        this.gateKeepersByApp.put(appId, gateKeepers);
    }
}
