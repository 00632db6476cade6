/*
 * One network's SSID and whether it is secured, serializable with Java serialization.
 */
package app.wifi.adapter;

import java.io.Serializable;

public class WifiItem implements Serializable {
    public String ssid;
    public boolean secured;
}
