/*
 * Stand-in for SwipeBackLayout's SwipeBackActivity: an AppCompatActivity whose content is set
 * inside a SwipeBackLayout, so that a drag from an enabled edge closes it.
 */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        swipeBackLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, swipeBackLayout, true);
        super.setContentView(swipeBackLayout);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
