/*
 * Lists the entries of the basic string array in a RecyclerView. onCreate reads the array into
 * heading before onCreateView runs. onCreateView inflates the list layout, sets a vertical linear
 * layout manager and attaches a ListViewAdapter built from the headings, the host activity and the
 * tag "basic".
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

public class BasicFragment extends Fragment {

    public ListViewAdapter adapter;
    /**
     * Null until onCreate runs. It then holds a fixed-size list backed by the basic resource
     * array, one list row per entry.
     */
    public List<String> heading = null;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading = Arrays.asList(getResources().getStringArray(R.array.basic));


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview, container, false);
        recyclerView = view.findViewById(R.id.listview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ListViewAdapter("basic",getActivity(), heading);
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

}
