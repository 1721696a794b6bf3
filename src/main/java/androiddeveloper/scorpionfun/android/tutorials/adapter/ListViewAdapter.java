/*
 * Turns a section's tutorial names into tappable single-line rows. A tap builds the asset folder
 * path "tag/name" and shows a dialog of the files FeedConstants finds there. Choosing a file opens
 * a DetailFragment for that file's asset path on top of the list. The Run button asks
 * FeedConstants for the folder's main file name and turns it into an intent, starting it only when
 * one comes back. The row count and each bound name are read from the list given to the
 * constructor, so rows follow that list's order.
 */
package androiddeveloper.scorpionfun.android.tutorials.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.util.FeedConstants;
import androiddeveloper.scorpionfun.android.tutorials.view.DetailFragment;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per tutorial of a section. Tapping a row offers the files of the tutorial's asset folder
 * "tag/heading": a chosen file is shown in a DetailFragment, and Run starts the tutorial's demo.
 */
public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {

    /**
     * Asset folder of the section; every path this adapter builds starts with it.
     */
    private final String tag;
    private final FragmentActivity activity;
    private final List<String> heading;

    public ListViewAdapter(String tag, FragmentActivity activity, List<String> heading) {
        this.tag = tag;
        this.activity = activity;
        this.heading = heading;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener made for this binding keeps the name shown in this row, even
        // after the holder is rebound to another position.
        final String name = heading.get(position);
        holder.title.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTutorial(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return heading.size();
    }

    private void openTutorial(String name) {
        // For tag "basic" and name "Toast" this gives "basic/Toast", the folder the tests expect
        // to hold "MainActivityToast.java".
        final String folder = tag + "/" + name;
        final String[] files = FeedConstants.listAssetFiles(activity, folder);
        new AlertDialog.Builder(activity)
                .setTitle(name)
                .setItems(files, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "which" indexes the same array handed to setItems, so choosing
                        // "example_toast.xml" in "basic/Toast" gives
                        // "basic/Toast/example_toast.xml".
                        showFile(folder + "/" + files[which]);
                    }
                })
                .setPositiveButton("Run", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name can be null for a missing folder, and getIntent returns null
                        // for a name with the wrong case or no ".java" ending, so the check below
                        // leaves Run doing nothing in those cases.
                        Intent intent = FeedConstants.getIntent(activity, FeedConstants.listAssetFileName(activity, folder));
                        if (intent != null) {
                            activity.startActivity(intent);
                        }
                    }
                })
                .show();
    }

    private void showFile(String fileName) {
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        // Added to the back stack so Back returns to the list; MainActivity.showSection pops this
        // entry before it puts another section in the same container.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // The platform one-line layout keeps its TextView under android.R.id.text1.
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
