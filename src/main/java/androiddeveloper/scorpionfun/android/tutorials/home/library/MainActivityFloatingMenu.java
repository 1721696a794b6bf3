/*
 * Sets up a floating action menu with four buttons. Opening or closing the menu vibrates briefly.
 * Tapping any button shows a toast naming it, then closes the menu with animation. The menu field
 * is shared with the button listeners, so it is assigned before them in onCreate. onResume
 * requests a banner ad each time.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivityFloatingMenu extends AppCompatActivity {

    /**
     * Bound in onCreate. Each id must exist in the layout, or the setOnClickListener call on it
     * throws a NullPointerException.
     */
    FloatingActionButton b1, b2, b3, b4;
    FloatingActionMenu menu;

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
        setContentView(R.layout.example_floating_menu);

        menu = findViewById(R.id.menu);
        // Lets a touch outside the open menu close it, not only a tap on the menu button.
        menu.setClosedOnTouchOutside(true);
        menu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // getSystemService can return null, so each vibrate call is guarded.
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Both branches vibrate for 50 milliseconds, so opening and closing feel the same.
                if(opened){
                    if(v != null) v.vibrate(50);
                }else{
                    if(v != null) v.vibrate(50);
                }
            }
        });

        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        b4 = findViewById(R.id.b4);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivityFloatingMenu.this, "Button 1 is Clicked", Toast.LENGTH_SHORT).show();
                // Passing true closes the menu with its animation after the toast is queued; the
                // same pattern repeats for every button.
                menu.close(true);
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivityFloatingMenu.this, "Button 2 is Clicked", Toast.LENGTH_SHORT).show();
                menu.close(true);
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivityFloatingMenu.this, "Button 3 is Clicked", Toast.LENGTH_SHORT).show();
                menu.close(true);
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivityFloatingMenu.this, "Button 4 is Clicked", Toast.LENGTH_SHORT).show();
                menu.close(true);
            }
        });
    }
}
