/*
 * Builds the history screen from HistoryBinding, loads a banner into its AD slot, and sets up a
 * two-page pager whose tabs take their titles from the adapter. The back and clear buttons get
 * listener objects that hold the activity itself, so they reach its public fields, such as
 * dbHelper and the two refresh listeners, directly.
 */
package com.ShareAt.ui.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ShareAt.R;

import app.adapter.TitledFragmentAdapter;
import app.ads.BannerAds;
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
        // adView keeps the view that BannerAds.load returns; AdManagerTest expects it to be the
        // container's first child after an AdMob banner loads.
        adView = BannerAds.load(this, binding.adPlaceholder, binding.adContainer,
                new AdMobBannerListener(this), new FacebookBannerListener(this), new AdLoadCallback(this));

        dbHelper = new HistoryDbHelper(this);
        // Fragments and titles are added in pairs, so index 0 is Send and index 1 is Receive in
        // both lists; keep them in step when adding a page.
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
