/*
 * Shows the entries of the library string array as a scrolling list. onCreate reads the array into
 * heading, which onCreateView needs, since the lifecycle runs it afterwards. onCreateView inflates
 * the list layout, sets a vertical linear layout manager and attaches a ListViewAdapter given the
 * headings, the host activity and the tag "library".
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

public class LibraryFragment extends Fragment {

    public ListViewAdapter adapter;
    /**
     * Null until onCreate. It then holds a fixed-size list backed by the library resource array,
     * so its size is the row count.
     */
    public List<String> heading = null;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading = Arrays.asList(getResources().getStringArray(R.array.library));


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview, container, false);
        recyclerView = view.findViewById(R.id.listview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ListViewAdapter("library",getActivity(), heading);
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

}
