package app.ads;

import d.e.f.x.a.h;
import d.g.d.a2.c_2;
import d.g.d.c2.g_2;

/**
 * Only e() does anything here. The manager argument is not stored.
 */
public class AdProviderListener implements g_2 {

    public AdProviderListener(AdManager manager) {
    }

    @Override
    public void a(c_2 error) {
    }

    // Restart cooldown and load the next interstitial
    @Override
    public void e() {
        // This uses the same shared static cooldown as the AdMob and Facebook close callbacks.
        AdManager.startCooldown();
        h.h0();

    }

    // Not used callbacks, left empty for cleanliness
    @Override
    public void f() {
    }

    @Override
    public void g() {

    }

    @Override
    public void b(c_2 error) {
    }


    @Override
    public void h() {
    }

    @Override
    public void k() {
    }

}
