/* IronSource ad unit stand-in (not served on Maven Central). */
package d.g.d;

public enum f0 {
    INTERSTITIAL
}
