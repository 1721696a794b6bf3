/*
 * Lists the entries of the pro string array in a RecyclerView. onCreate loads the array into
 * heading. onCreateView, called after it, inflates the list layout, applies a vertical linear
 * layout manager and connects a ListViewAdapter built from the headings, the host activity and the
 * tag "pro".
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

public class ProFragment extends Fragment {

    public ListViewAdapter adapter;
    /**
     * Set only in onCreate. Arrays.asList wraps the pro resource array in a fixed-size list, so
     * adding or removing entries would throw.
     */
    public List<String> heading = null;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading = Arrays.asList(getResources().getStringArray(R.array.pro));


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview, container, false);
        recyclerView = view.findViewById(R.id.listview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ListViewAdapter("pro",getActivity(), heading);
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

}
