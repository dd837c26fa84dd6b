// Stand-in for Baidu LocSDK (not served): LocationClient, fed from Android's LocationManager (network, and GPS when
// the option opens it) with Geocoder for the city.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager manager;
    private final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) {
                manager.removeUpdates(this);
            }
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Hands over the newest last known fix; with a scan span of 1000 ms or more, or with no last fix, also
     * listens for updates. Without the location permission nothing is delivered.
     */
    public void start() {
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.NETWORK_PROVIDER);
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        // If this throws for want of permission, or if no provider is enabled and none has a last
        // fix, no listener is called; Baidu's SDK instead calls onReceiveLocation with a location
        // whose loc type is an error code.
        try {
            Location last = null;
            for (String provider : new ArrayList<>(providers)) {
                if (!manager.isProviderEnabled(provider)) {
                    providers.remove(provider);
                    continue;
                }
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                final Location fix = last;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
            }
            if (last == null || option.scanSpan >= 1000) {
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates,
                            Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // No location permission: no fix.
        }
    }

    public void stop() {
        manager.removeUpdates(updates);
    }

    private void deliver(Location location) {
        BDLocation bd = new BDLocation();
        // Only the GPS and network types are produced here; the SDK also reports other kinds, such
        // as cached or offline fixes.
        bd.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    bd.city = found.get(0).getLocality();
                }
            } catch (IOException e) {
                // No address service: the city stays null.
            }
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(bd);
        }
    }
}
