/*
 * Hosts the receiver's Received and Sent pages in a view pager with icon tabs. Arguments read at
 * attach time supply the sender's IP, SSID and port. The port is also written to
 * ReceiverFragment's static serverPort before any view exists. The layout is bound by hand, and a
 * missing appbar, tab layout or pager throws with that view's resource name.
 */
package app.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.adapter.TitledFragmentAdapter;
import app.binding.AppPagerBinding;

import com.ShareAt.R;
import com.ShareAt.customView.MyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class ReceiverTabsFragment extends Fragment {

    /**
     * All three stay null when no arguments bundle was set, and in that case
     * ReceiverFragment.serverPort keeps whatever value it had.
     */
    public String ssid=null,senderIp=null,port=null;
    public AppPagerBinding binding;

    /**
     * Indexed by tab position, matching the order pages are added in onCreateView.
     */
    public final int[] tabIcons = {
            R.drawable.ic_downward,
            R.drawable.ic_sendfloat
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments()!=null){
            senderIp = getArguments().getString("senderIp");
            ssid = getArguments().getString("ssid");
            port = getArguments().getString("port");
            // The Sent tab serves the receiver's files on the same port.
            ReceiverFragment.serverPort = port;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rec_main, container, false);

        // Bind the required views; the first one missing is reported by its resource name.
        int missingId = R.id.appbar_layout;
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar_layout);
        if (appBarLayout != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                missingId = R.id.view_pager;
                MyViewPager viewPager = view.findViewById(R.id.view_pager);
                if (viewPager != null) {
                    // The cast requires the root of fragment_rec_main to be a LinearLayout.
                    binding = new AppPagerBinding((LinearLayout) view, appBarLayout, tabLayout, viewPager);

                    // Set up the ViewPager with the sections adapter.
                    TitledFragmentAdapter adapter = new TitledFragmentAdapter(getActivity().getSupportFragmentManager());
                    // Fragments and titles are parallel lists, so each pair must be added in the
                    // same order for titles to match pages.
                    adapter.fragments.add(new ReceivedFragment());
                    adapter.titles.add("Received");
                    adapter.fragments.add(new ReceiverFragment());
                    adapter.titles.add("Sent");
                    binding.viewPager.setAdapter(adapter);
                    binding.viewPager.setOffscreenPageLimit(2);

                    // This creates one tab per adapter page, so the tabs exist only after this
                    // call and the icon lookups below depend on it.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    // A missing tab makes requireNonNull throw, and the catch only logs it,
                    // leaving the tabs without icons instead of crashing.
                    try {
                        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
                        Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setIcon(tabIcons[1]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    return binding.rootLayout;
                }
            }
        }
        // missingId holds the last lookup tried; with the appbar and tabs present but no pager, it
        // names view_pager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
