/*
 * Hosts the home screen. On first creation only, it sets up a toolbar with no up button or title,
 * adds the home grid fragment to R.id.container, and loads a banner that is shown only if an ad
 * arrives. The nested PlaceholderFragment wires seven tiles to one click listener. Six tiles
 * replace the container with a DesignsFragment that receives a "title" string resource and a
 * "view" index from 0 to 5; the seventh opens a ColorsFragment. Every replacement goes on the back
 * stack, so Back and the toolbar home button return to the grid before the activity finishes.
 */
package com.jalvorio.decoration.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jalvorio.decoration.R;
import com.jalvorio.decoration.fragments.ColorsFragment;
import com.jalvorio.decoration.fragments.DesignsFragment;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public static boolean isHome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setToolbar();
        // A non-null bundle means the fragment manager is restoring the existing fragment. Adding
        // a new one then would stack a second grid in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
        loadBanner();

    }

    /**
     * Clears the title. The grid fragment's own setToolbar runs later, from onCreateView, and sets
     * the app name, so its title is the one shown.
     */
    public void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(null);
        }
    }
    private void loadBanner() {
        // The initialization listener does nothing, and the banner request below is issued right
        // away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner view is collapsed when loading fails and shown when an ad loads, so an empty
        // ad slot takes no space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A back-stack entry exists while a designs or colors screen is shown. Popping it returns
        // to the grid, and only at zero entries does the default handling finish the activity.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Routes the toolbar's home button through the same back-stack logic as the Back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The home grid. As a public static class with a public no-argument constructor, it can be
     * re-created by the fragment framework when state is restored.
     */
    public static class PlaceholderFragment extends Fragment {

        @Override
        public String toString() {
            return super.toString();
        }

        public PlaceholderFragment() {

        }

        /**
         * One listener serves all tiles and picks the destination from the clicked view's id. An
         * id that matches no case does nothing, and the transaction it began is never committed.
         */
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the manager that holds this fragment, which is the activity's, so the
                // replacement lands in the same R.id.container.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Bundle bundle;
                DesignsFragment designsFragment = new DesignsFragment();
                switch (v.getId()) {

                    // Example: tapping paperView passes title R.string.bedroom_designs, a resource
                    // id rather than text, together with view index 0.
                    case R.id.paperView:
                        bundle = new Bundle();
                        bundle.putInt("title", R.string.bedroom_designs);
                        bundle.putInt("view", 0);
                        designsFragment.setArguments(bundle);
                        // Tagged "Designs", with a null back-stack name, so one Back press pops
                        // exactly this replacement.
                        ft.replace(R.id.container, designsFragment, "Designs").addToBackStack(null).commit();
                        break;
                    case R.id.fabricView:
                        bundle = new Bundle();
                        bundle.putInt("title", R.string.living_room_designs);
                        bundle.putInt("view", 1);
                        designsFragment.setArguments(bundle);
                        ft.replace(R.id.container, designsFragment, "Designs").addToBackStack(null).commit();
                        break;
                    case R.id.ribbonView:
                        bundle = new Bundle();
                        bundle.putInt("title", R.string.kitchen_designs);
                        bundle.putInt("view", 2);
                        designsFragment.setArguments(bundle);
                        ft.replace(R.id.container, designsFragment, "Designs").addToBackStack(null).commit();
                        break;
                    case R.id.forthView:
                        bundle = new Bundle();
                        bundle.putInt("title", R.string.drawing_designs);
                        bundle.putInt("view", 3);
                        designsFragment.setArguments(bundle);
                        ft.replace(R.id.container, designsFragment, "Designs").addToBackStack(null).commit();
                        break;
                    case R.id.fifthView:
                        bundle = new Bundle();
                        bundle.putInt("title", R.string.kids_designs);
                        bundle.putInt("view", 4);
                        designsFragment.setArguments(bundle);
                        ft.replace(R.id.container, designsFragment, "Designs").addToBackStack(null).commit();
                        break;
                    case R.id.wallpaintView:
                        bundle = new Bundle();
                        bundle.putInt("title", R.string.wall_designs);
                        bundle.putInt("view", 5);
                        designsFragment.setArguments(bundle);
                        ft.replace(R.id.container, designsFragment, "Designs").addToBackStack(null).commit();
                        break;
                    // ColorsFragment gets no arguments and is tagged "Colors".
                    case R.id.colorView:
                        ColorsFragment colorsFragment = new ColorsFragment();
                        ft.replace(R.id.container, colorsFragment, "Colors").addToBackStack(null).commit();
                        break;
                }

            }
        };

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_home_copy, container, false);
            // Runs each time the view is created, including after a pop back from a detail screen,
            // so the grid restores the app-name title.
            setToolbar();

            FrameLayout bedroom = rootView.findViewById(R.id.paperView);
            FrameLayout livingRoom = rootView.findViewById(R.id.fabricView);
            FrameLayout kitchen = rootView.findViewById(R.id.ribbonView);
            FrameLayout drawing = rootView.findViewById(R.id.forthView);
            FrameLayout kids = rootView.findViewById(R.id.fifthView);
            FrameLayout wall = rootView.findViewById(R.id.wallpaintView);
            FrameLayout color = rootView.findViewById(R.id.colorView);
            setHasOptionsMenu(false);


            // All seven tiles share one listener, which tells them apart by id.
            bedroom.setOnClickListener(clickListener);
            livingRoom.setOnClickListener(clickListener);
            kitchen.setOnClickListener(clickListener);
            drawing.setOnClickListener(clickListener);
            kids.setOnClickListener(clickListener);
            wall.setOnClickListener(clickListener);
            color.setOnClickListener(clickListener);

            return rootView;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        void setToolbar() {
            try {
                // If the fragment is not attached, requireNonNull throws, and a host that is not
                // an AppCompatActivity fails the cast. The catch below handles both by printing
                // the stack trace and leaving the toolbar as it is.
                if (Objects.requireNonNull(((AppCompatActivity) getActivity())).getSupportActionBar() != null) {
                    assert ((AppCompatActivity) getActivity()).getSupportActionBar() != null;
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
                    assert ((AppCompatActivity) getActivity()).getSupportActionBar() != null;
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    assert ((AppCompatActivity) getActivity()).getSupportActionBar() != null;
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
                }

            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


}
