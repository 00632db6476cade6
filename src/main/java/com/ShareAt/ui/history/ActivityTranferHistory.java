package com.ShareAt.ui.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ShareAt.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.adapter.TitledFragmentAdapter;
import app.ads.AdConfig;
import app.history.HistoryDbHelper;
import app.history.ui.AdLoadCallback;
import app.history.ui.AdMobBannerListener;
import app.history.ui.BackClickListener;
import app.history.ui.ClearHistoryClickListener;
import app.history.ui.FacebookBannerListener;
import app.history.ui.ReceiveHistoryFragment;
import app.history.ui.SendHistoryFragment;

/**
 * Transfer history: a Send tab (sendHistory) and a Receive tab (receiveHistory), a back button, a
 * clear button that empties both, and a banner.
 */
public class ActivityTranferHistory extends AppCompatActivity {

    public HistoryBinding binding;
    public View adView;
    public HistoryDbHelper dbHelper;
    // Set by the fragments when their views are created; the clear button reloads both lists.
    public RefreshListener sendRefreshListener;
    public RefreshListener receiveRefreshListener;

    public interface RefreshListener {
        void refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        binding.adPlaceholder.setVisibility(View.VISIBLE);
        binding.adContainer.setVisibility(View.GONE);
        if (AdConfig.useAdMob) {
            AdView v = new AdView(this);
            v.setAdSize(AdSize.BANNER);
            v.setAdUnitId(AdConfig.admobBannerUnitId);
            v.setAdListener(new AdMobBannerListener(this));
            adView = v;
            v.loadAd(new AdRequest.Builder().build());
        } else if (AdConfig.useFacebookAds) {
            com.facebook.ads.AdView v = new com.facebook.ads.AdView(this, AdConfig.facebookBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView = v;
            v.loadAd(v.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this)).build());
        } else if (AdConfig.useIronSource) {
            d.g.d.e0 banner = d.e.f.x.a.h.createBanner(this);
            banner.setBannerListener(new AdLoadCallback(this));
            adView = banner;
            d.e.f.x.a.h.loadBanner(banner);
        }

        dbHelper = new HistoryDbHelper(this);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        adapter.fragments.add(new SendHistoryFragment());
        adapter.titles.add(getString(R.string.history_send));
        adapter.fragments.add(new ReceiveHistoryFragment());
        adapter.titles.add(getString(R.string.history_receive));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.backButton.setOnClickListener(new BackClickListener(this));
        binding.clearButton.setOnClickListener(new ClearHistoryClickListener(this));
    }
}
