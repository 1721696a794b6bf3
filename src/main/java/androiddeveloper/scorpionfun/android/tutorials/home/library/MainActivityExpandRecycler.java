/*
 * Shows a fixed two-level list of mobile OS names and their phones in a RecyclerView. onCreate
 * fills mobileOSes through setData before building the adapter from it, so the adapter starts with
 * all three groups. The activity forwards its save and restore bundles to the adapter, which lets
 * the adapter keep whatever state it stores across recreation. onResume requests a banner ad on
 * each resume.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivityExpandRecycler extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Created once in onCreate. The save and restore callbacks rely on it already existing.
     */
    private RecyclerAdapter adapter;
    /**
     * Filled once in onCreate and handed to the adapter; it holds three entries after setData.
     */
    private ArrayList<MobileOS> mobileOSes;

    @Override
    protected void onResume() {
        super.onResume();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_expand_recycler);

        recyclerView = findViewById(R.id.recycler_view);

        mobileOSes = new ArrayList<>();
        // setData must fill the list before the adapter is created below, because the adapter is
        // handed this list.
        setData();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // A LinearLayoutManager built from just a context stacks rows vertically. Without any
        // layout manager, the RecyclerView shows nothing.
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new RecyclerAdapter(this, mobileOSes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the adapter writes its entries into the same outState bundle the
        // framework saves.
        adapter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the adapter created there already exists
        // when its saved state is handed back.
        adapter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Builds three phone lists, with 8 iOS, 8 Android and 7 Windows Phone names. It appends one
     * MobileOS per list to mobileOSes in that order. It appends rather than replaces, so a second
     * call would add the three groups again.
     */
    private void setData() {
        ArrayList<Phone> iOSPhones = new ArrayList<>();
        iOSPhones.add(new Phone("iPhone 4"));
        iOSPhones.add(new Phone("iPhone 4S"));
        iOSPhones.add(new Phone("iPhone 5"));
        iOSPhones.add(new Phone("iPhone 5S"));
        iOSPhones.add(new Phone("iPhone 6"));
        iOSPhones.add(new Phone("iPhone 6Plus"));
        iOSPhones.add(new Phone("iPhone 6S"));
        iOSPhones.add(new Phone("iPhone 6S Plus"));

        ArrayList<Phone> AndroidPhones = new ArrayList<>();
        AndroidPhones.add(new Phone("Nexus One"));
        AndroidPhones.add(new Phone("Nexus S"));
        AndroidPhones.add(new Phone("Nexus 4"));
        AndroidPhones.add(new Phone("Nexus 5"));
        AndroidPhones.add(new Phone("Nexus 6"));
        AndroidPhones.add(new Phone("Nexus 5X"));
        AndroidPhones.add(new Phone("Nexus 6P"));
        AndroidPhones.add(new Phone("Nexus 7"));

        ArrayList<Phone> WPPhones = new ArrayList<>();
        WPPhones.add(new Phone("Nokia Lumia 800"));
        WPPhones.add(new Phone("Nokia Lumia 710"));
        WPPhones.add(new Phone("Nokia Lumia 900"));
        WPPhones.add(new Phone("Nokia Lumia 610"));
        WPPhones.add(new Phone("Nokia Lumia 510"));
        WPPhones.add(new Phone("Nokia Lumia 820"));
        WPPhones.add(new Phone("Nokia Lumia 920"));

        mobileOSes.add(new MobileOS("iOS", iOSPhones));
        mobileOSes.add(new MobileOS("Android", AndroidPhones));
        mobileOSes.add(new MobileOS("Window Phone", WPPhones));
    }
}
