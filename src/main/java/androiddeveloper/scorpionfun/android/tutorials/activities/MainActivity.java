package androiddeveloper.scorpionfun.android.tutorials.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.util.FeedConstants;
import androiddeveloper.scorpionfun.android.tutorials.view.AdvanceFragment;
import androiddeveloper.scorpionfun.android.tutorials.view.BasicFragment;
import androiddeveloper.scorpionfun.android.tutorials.view.LibraryFragment;
import androiddeveloper.scorpionfun.android.tutorials.view.ProFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Home screen: a tab for each tutorial section, each tab showing that section's list. The options
 * menu opens the store listings of our other apps.
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] SECTIONS = {"Basic", "Advance", "Library", "Pro"};
    /**
     * Store packages in the order of the options menu items, whose ids are their indices here.
     */
    private static final String[] APPS = {FeedConstants.BODYCLUB, FeedConstants.NOCROP, FeedConstants.POCKETRESUME};
    private static final String[] APP_NAMES = {"Body Club", "No Crop", "Pocket Resume"};
    private static final String SELECTED_TAB = "selectedTab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabs = findViewById(R.id.tabs);
        for (String section : SECTIONS) {
            tabs.addTab(tabs.newTab().setText(section));
        }
        // The first tab is selected as it is added; after a turn the chosen one is marked again, and
        // its section and any open code are restored. Either way before the listener is set.
        if (savedInstanceState == null) {
            showSection(0);
        } else {
            tabs.getTabAt(savedInstanceState.getInt(SELECTED_TAB)).select();
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showSection(tab.getPosition());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_TAB, ((TabLayout) findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    private void showSection(int position) {
        Fragment section = position == 0 ? new BasicFragment()
                : position == 1 ? new AdvanceFragment()
                : position == 2 ? new LibraryFragment()
                : new ProFragment();
        // A tutorial's code shown from the previous section is closed first.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, section)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < APP_NAMES.length; i++) {
            menu.add(Menu.NONE, i, i, APP_NAMES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() >= 0 && item.getItemId() < APPS.length) {
            FeedConstants.openPlayStore(this, APPS[item.getItemId()]);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
