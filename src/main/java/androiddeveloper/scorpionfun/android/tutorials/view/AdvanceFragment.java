/*
 * Shows the entries of the advance string array as a vertical list. onCreate loads the array into
 * heading. onCreateView, which the fragment lifecycle calls after onCreate, inflates the shared
 * list layout and gives its RecyclerView a linear layout manager. It then hands the headings, the
 * host activity and the tag "advance" to a ListViewAdapter.
 */
package androiddeveloper.scorpionfun.android.tutorials.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.adapter.ListViewAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public class AdvanceFragment extends Fragment {

    public ListViewAdapter adapter;
    /**
     * Stays null until onCreate fills it. Arrays.asList gives a fixed-size list backed by the
     * resource array, so entries cannot be added or removed.
     */
    public List<String> heading = null;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading = Arrays.asList(getResources().getStringArray(R.array.advance));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview, container, false);
        recyclerView= view.findViewById(R.id.listview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext()); // Pass in the context
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ListViewAdapter("advance",getActivity(), heading);
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        return view;
    }


}
