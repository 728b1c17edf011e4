package com.alnelix.htq.fragment.indicator.buildteam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.RadioAdapter;
import com.alnelix.htq.bean.TeamPrice;
import com.alnelix.htq.callback.OnTeamSelectorChangeListener;
import com.alnelix.htq.view.TeamMemberInfoDialog;
import com.google.gson.Gson;

/**
 * 团队详细信息
 */
@SuppressLint("ValidFragment")
public class TeamDetailsFragment extends Fragment {

    @BindView(R.id.lv_team_type_listview)
    ListView lvTeamTypeListview;
    Unbinder unbinder;
    private TeamPrice teamPrice;
    private int index;
    private RadioAdapter adapter;
    private OnTeamSelectorChangeListener listener;

    /** The system re-creates the fragment with this constructor, from the arguments the other one keeps. */
    public TeamDetailsFragment() {
    }

    /**
     * The page shares teamPrice with the listener, which adds up the picks. The position and a copy
     * of the quotes are also kept in the arguments, and the page's parent is the listener, for a
     * page that the system re-creates. This is why the ValidFragment lint warning is suppressed on
     * the class.
     */
    public TeamDetailsFragment(int position, TeamPrice teamPrice, OnTeamSelectorChangeListener listener) {
        this.index = position;
        this.listener = listener;
        this.teamPrice = teamPrice;
        Bundle arguments = new Bundle();
        arguments.putInt("index", position);
        arguments.putString("teamPrice", new Gson().toJson(teamPrice));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (teamPrice == null) {
            index = getArguments().getInt("index");
            teamPrice = new Gson().fromJson(getArguments().getString("teamPrice"), TeamPrice.class);
            listener = (OnTeamSelectorChangeListener) getParentFragment();
        }
        View view = inflater.inflate(R.layout.fragment_team_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // index selects one entry of teamPrice.getData(), so it must be inside that list's range
        // or get throws.
        adapter=new RadioAdapter(index,getActivity(),teamPrice.getData().get(index),listener);
        lvTeamTypeListview.setAdapter(adapter);
        lvTeamTypeListview.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked row position is used directly as an index into getList(), which assumes
            // the adapter shows that list in the same order.
            TeamPrice.DataBean.ListBean listBean = teamPrice.getData().get(index).getList().get(position);
            TeamMemberInfoDialog dialog = new TeamMemberInfoDialog(getActivity(), R.style.MyDialog,listBean );
            dialog.show();
        }
    };

}
