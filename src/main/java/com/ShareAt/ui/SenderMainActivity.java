/*
 * File-picking activity. onCreate builds five tab fragments on a pager, loads a banner ad and
 * wires the header, clear and send controls to their listeners. select() applies each tab's check
 * or uncheck to FileUtils.selectedFiles, and updateSelection() redraws the bar from that list. The
 * list is static and outlives this activity, so the bar opens showing any earlier selection.
 * updateGpsStatus serves the location step of the setup sheet held in permissionBinding.
 */
package com.ShareAt.ui;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.TitledFragmentAdapter;
import app.ads.BannerAds;
import app.binding.MainTabsBinding;
import app.binding.PermissionSheetBinding;
import app.files.AppsFragment;
import app.files.FilesFragment;
import app.files.MusicFragment;
import app.files.PhotosFragment;
import app.files.SenderTabListener;
import app.files.VideosFragment;
import app.model.FileItem;
import app.share.ui.home.AdLoadListener;
import app.share.ui.home.BackClickListener;
import app.share.ui.home.ClearClickListener;
import app.share.ui.home.ConnectionListener;
import app.share.ui.home.FacebookAdListener;
import app.share.ui.home.SendButtonClickListener;
import app.util.FileUtils;
import app.util.RefreshListener;

/**
 * Picks the files to send: tabs Files, Photos, Videos, Music and Apps, a selection bar with the
 * count and a clear icon, and the Send button. Opened with ReceiverSendFiles (from the receiver)
 * or isAddNew (from the transfer screen), the selection goes back to the caller as the result.
 */
public class SenderMainActivity extends AppCompatActivity {

    public MainTabsBinding binding;
    public View adView;
    // Refresh callbacks of the tabs; ClearClickListener calls them to drop the check marks.
    public SenderTabListener tabListener;
    public RefreshListener photosRefresh;
    public RefreshListener videosRefresh;
    public RefreshListener musicRefresh;
    public RefreshListener appsRefresh;
    public RefreshListener fourthRefresh;
    // Picking for the receiver's send-back: Send returns the selection instead of starting a transfer.
    public boolean connected;
    public PermissionSheetBinding permissionBinding;
    public BottomSheetDialog sheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        adView = BannerAds.load(this, binding.adPlaceholder, binding.adContainer,
                new AdLoadListener(this), new FacebookAdListener(this), new ConnectionListener(this));

        // Defaults to false when the extra is absent.
        connected = getIntent().getBooleanExtra("ReceiverSendFiles", false);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        // Fragments and titles are kept as parallel lists, so each pair is added together in tab
        // order.
        adapter.fragments.add(new FilesFragment());
        adapter.titles.add("Files");
        adapter.fragments.add(new PhotosFragment());
        adapter.titles.add("Photos");
        adapter.fragments.add(new VideosFragment());
        adapter.titles.add("Videos");
        adapter.fragments.add(new MusicFragment());
        adapter.titles.add("Music");
        adapter.fragments.add(new AppsFragment());
        adapter.titles.add("Apps");
        // With a limit of size - 1, here 4, all five pages stay created whichever one is shown, so
        // switching tabs destroys no fragment.
        binding.viewPager.setOffscreenPageLimit(adapter.fragments.size() - 1);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.headerLayout.setOnClickListener(new BackClickListener(this));
        binding.clearSelectionImage.setOnClickListener(new ClearClickListener(this));
        binding.selectionButton.setOnClickListener(new SendButtonClickListener(this));
        // Called once here so the bar matches a selection left in the static list.
        updateSelection();
    }

    /**
     * Adds a checked item to FileUtils.selectedFiles or removes an unchecked one (matched by
     * path, so a file listed in two tabs is sent once), then updates the selection bar.
     */
    public void select(FileItem item) {
        // Example: a photo listed in both Files and Photos has one path. Checking it in both adds
        // one entry, and unchecking it in either tab removes that entry. The stored object is the
        // one checked first.
        FileItem listed = null;
        for (FileItem selected : FileUtils.selectedFiles) {
            if (selected.path != null && selected.path.equals(item.path)) {
                listed = selected;
                break;
            }
        }
        // item.selected holds the new state; checking a path that is already listed adds nothing.
        if (item.selected) {
            if (listed == null) {
                FileUtils.selectedFiles.add(item);
            }
        } else if (listed != null) {
            FileUtils.selectedFiles.remove(listed);
        }
        updateSelection();
    }

    /**
     * Shows the selection bar with the count and the Send button while anything is selected.
     */
    public void updateSelection() {
        int count = FileUtils.selectedFiles.size();
        if (count > 0) {
            binding.selectionLayout.setVisibility(View.VISIBLE);
            binding.selectionInfo.setVisibility(View.VISIBLE);
            // Formatted with the default locale; 3 items give "3 selected".
            binding.selectionInfo.setText(String.format("%d selected", count));
            binding.selectionButton.show();
        } else {
            binding.selectionLayout.setVisibility(View.GONE);
            binding.selectionInfo.setVisibility(View.GONE);
            binding.selectionButton.hide();
        }
    }

    /**
     * Marks the GPS step of the setup sheet done once location is on.
     */
    public void updateGpsStatus() {
        if (permissionBinding == null) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checks the GPS provider specifically, unlike MainHomeActivity.isLocationEnabled, which
        // asks whether location is on at all.
        boolean gpsOn = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        permissionBinding.gpsDoneIcon.setVisibility(gpsOn ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FileUtils.REQUEST_LOCATION_SETTINGS) {
            // The result code is ignored; the icon reflects the provider's state after the return
            // from settings.
            updateGpsStatus();
        }
    }
}
