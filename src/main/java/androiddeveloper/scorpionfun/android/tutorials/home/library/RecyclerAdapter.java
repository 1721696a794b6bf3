/*
 * Flattens a list of groups into one RecyclerView list. Each group takes one row, followed by one
 * row per phone while its flag in the open array is set. The list is never stored; getItemCount
 * sums the rows and locate walks the same flags to map a position back to a group and a phone
 * index. A click on a group row flips its flag before notifying the inserted or removed range, so
 * the counts agree when RecyclerView asks again. The host saves and restores the flags by calling
 * the two state methods.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each MobileOS as a group row; tapping a group opens or closes the rows of its phones. The
 * open groups are kept in the activity's saved state.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Bundle key; prefixed with the class name so it stays apart from the activity's other saved
     * keys.
     */
    private static final String OPEN_GROUPS = "RecyclerAdapter.openGroups";
    private static final int GROUP = 0;
    private static final int PHONE = 1;

    private final Context context;
    private final ArrayList<MobileOS> mobileOSes;
    /**
     * One open flag per group, in the same order as mobileOSes; all start closed.
     */
    private final boolean[] open;

    public RecyclerAdapter(Context context, ArrayList<MobileOS> mobileOSes) {
        this.context = context;
        this.mobileOSes = mobileOSes;
        // Sized once, so groups added to the list later have no flag and would make locate and
        // getItemCount index past it.
        open = new boolean[mobileOSes.size()];
    }

    /**
     * The group at a row and, for a phone row, the phone's index in it (-1 for the group's row).
     */
    private int[] locate(int position) {
        // Each pass first consumes the group's own row, then its visible phone rows. Example:
        // group 0 open with 2 phones, group 1 closed. For position 3, group 0 leaves 2 after its
        // row, skips its 2 phones to reach 0, and group 1 then returns {1, -1}.
        for (int group = 0; group < mobileOSes.size(); group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            position--;
            // A closed group shows no phone rows, so it counts as zero here.
            int phones = open[group] ? mobileOSes.get(group).getPhones().size() : 0;
            if (position < phones) {
                return new int[]{group, position};
            }
            position -= phones;
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < mobileOSes.size(); group++) {
            // Same rule as locate: one row for the group plus its phones when open. With the
            // example above this gives 3 + 1 = 4.
            count += 1 + (open[group] ? mobileOSes.get(group).getPhones().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A phone index of -1 marks a group row.
        return locate(position)[1] < 0 ? GROUP : PHONE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        if (viewType == GROUP) {
            // The view type is fixed per holder, so the bold title and the indent are set once
            // here instead of on every bind.
            holder.text.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Triples the start padding so phone rows sit indented under their group.
            view.setPaddingRelative(view.getPaddingStart() * 3, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        int[] location = locate(position);
        final MobileOS mobileOS = mobileOSes.get(location[0]);
        if (location[1] >= 0) {
            holder.text.setText(mobileOS.getPhones().get(location[1]).getName());
            // Holders are recycled between group and phone rows only within one view type, but the
            // listener is cleared anyway so a phone row never keeps a toggle.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.text.setText(mobileOS.getTitle());
        // Captured for the listener; the group index does not move when other groups open or
        // close, unlike the row position.
        final int group = location[0];
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open[group] = !open[group];
                // The holder's current position is read at click time because the one passed to
                // onBindViewHolder goes stale once rows above are inserted or removed.
                int firstPhone = holder.getAdapterPosition() + 1;
                if (open[group]) {
                    // Example: opening a group at row 0 with 2 phones inserts rows 1 and 2;
                    // closing it removes the same range.
                    notifyItemRangeInserted(firstPhone, mobileOS.getPhones().size());
                } else {
                    notifyItemRangeRemoved(firstPhone, mobileOS.getPhones().size());
                }
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBooleanArray(OPEN_GROUPS, open);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        boolean[] saved = savedInstanceState.getBooleanArray(OPEN_GROUPS);
        if (saved != null) {
            // Copies only as many flags as both arrays hold, so a saved array of another length
            // cannot overflow.
            System.arraycopy(saved, 0, open, 0, Math.min(saved.length, open.length));
            // The whole list changes shape when several groups reopen at once, so everything is
            // redrawn.
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
