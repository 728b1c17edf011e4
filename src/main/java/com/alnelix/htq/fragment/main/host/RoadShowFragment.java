/*
 * Shows the host's broadcasts as a paged list inside a pull-to-refresh SpringView, with search and
 * entry into the streaming screen. A refresh or a search asks for page 1 through sHandler, which
 * replaces projectList and attaches the adapter. Load-more asks for later pages through mHandler,
 * which appends rows to that same projectList, so it needs a first page to have loaded. The page,
 * isHasNext and searchContent fields are shared by initDatas, query and both handlers. Tapping a
 * row either opens CapStreamingActivity or, for an ended broadcast, shows a toast.
 */
package com.alnelix.htq.fragment.main.host;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.activity.HostQueryActivity;
import com.alnelix.htq.adapter.ProjectBeginAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.ProjectList;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.SMForHostInfo;
import com.alnelix.htq.view.SimpleFooter;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 主持人路演记录
 */


public class RoadShowFragment extends Fragment {


    @BindView(R.id.lv_att_record)
    ListView lvAttRecord;
    @BindView(R.id.sv_att_record)
    SpringView svAttRecord;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    Unbinder unbinder;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    /**
     * Number of the last page requested. Refresh and search reset it to 1. Load-more raises it
     * before sending. mHandler lowers it again on a what-2 reply, so the next load-more asks for
     * the same page.
     */
    private int page = 1;
    /**
     * Holds the rows from page 1 onward. sHandler replaces it, mHandler appends to its list, and
     * row clicks index into it by position.
     */
    private ProjectList projectList;
    public ProjectBeginAdapter adapter;
    /**
     * Taken from has_next in each response. When false, load-more only stops the spinner and sends
     * nothing.
     */
    private boolean isHasNext;/*是否还有更多数据*/
    private boolean isQuery;/*刚从搜索返回*/
    /**
     * Null makes load-more page through the plain list. A value makes load-more page through the
     * search results instead.
     */
    private String searchContent;/*当前搜索内容*/


    public RoadShowFragment() {

    }

   /**
    * The search screen's text comes back through onActivityResult under requestCode.
    */
   @OnClick({R.id.layout_SlideMenu, R.id.image_seach})
   public void onViewClicked(View view) {

       switch (view.getId()) {
           case R.id.layout_SlideMenu:
               SMForHostInfo mForHostInfo = new SMForHostInfo(getActivity(), R.layout.left_menu_host_info);
               mForHostInfo.showMenu();
               break;
           case R.id.image_seach:
               startActivityForResult(new Intent(getActivity(), HostQueryActivity.class), requestCode);
               break;
       }
   }
   /**
    * onActivityResult treats only the value 1 as a search return, so changing this value also
    * means changing that case.
    */
   public int requestCode = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roadshow_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind because it uses titlemsg, lvAttRecord and svAttRecord.
        initViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, except on the return from a search, whose result
        // stays on the list until the host refreshes it.
        if (!isQuery) {
            initDatas(true);
        }
        isQuery = false;
    }

    private void initViews() {
        titlemsg.setText(getActivity().getString(R.string.road_show));
        // The adapter is only attached to the list by sHandler, after a non-empty first page.
        adapter = new ProjectBeginAdapter(getActivity());
        lvAttRecord.setOnItemClickListener(onItemClickListener);
        svAttRecord.setListener(onFreshListener);
        svAttRecord.setType(SpringView.Type.FOLLOW);
        svAttRecord.setHeader(new SimpleHeader(getActivity()));
        svAttRecord.setFooter(new SimpleFooter(getActivity()));
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Status 2 only shows the "ended" toast. Any other status enters the room. The row
            // index matches projectList because the adapter is given that same object.
            if (projectList.getData().getList().get(position).getBoadcast_status() == 2) {
                ToastUtil.showToast("该路演已经结束");
            } else {
                hostEntersRoadshow(projectList.getData().getList().get(position).getBoadcastid(), projectList.getData().getList().get(position).getName());
            }
        }
    };

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initDatas(true);
        }

        @Override
        public void onLoadmore() {
            initDatas(false);
        }
    };

    /**
     * Passes the id and name as the "boadcastid" and "roomName" extras.
     */
    private void hostEntersRoadshow(int boadcastid, String name) {
        Intent intent = new Intent();
        intent.putExtra("boadcastid", boadcastid);
        intent.putExtra("roomName", name);
        Log.e("boadcastid： " + boadcastid, "roomName: " + name);
        intent.setClass(getActivity(), CapStreamingActivity.class);

        startActivity(intent);
    }

    /**
     * Handles load-more replies. On what 1 it parses the JSON and appends its rows to the list
     * that sHandler stored, then hands the whole list back to the adapter. On what 2 it steps page
     * back by one so the page can be retried.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Bindings are null after onDestroyView, so a reply that arrives late is dropped.
            if (svAttRecord == null) {
                return;
            }
            // Ends the header or footer animation whatever the reply was.
            svAttRecord.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("观众获取项目列表", msg.obj.toString());
                    Gson gson = new Gson();
                    // This local shadows the field, so the field is reached as
                    // RoadShowFragment.this.projectList.
                    ProjectList projectList = gson.fromJson(msg.obj.toString(), ProjectList.class);
                    if (projectList != null) {
                        isHasNext = projectList.getData().isHas_next();
                        if (projectList.getData().getList() != null) {
                            RoadShowFragment.this.projectList.getData().getList().addAll(projectList.getData().getList());
                            adapter.setData(RoadShowFragment.this.projectList);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }

                    break;
                case 2:
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    /**
     * Handles page-1 replies from both refresh and search, and replaces the field projectList. A
     * non-empty list shows the rows. An empty list sets isHasNext to false, so load-more does
     * nothing, and shows the clickable empty text.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (svAttRecord == null) {
                return;
            }
            svAttRecord.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("主持人获取项目列表", msg.obj.toString());

                    Gson gson = new Gson();
                    projectList = gson.fromJson(msg.obj.toString(), ProjectList.class);
                    if (projectList.getData().getList() != null && projectList.getData().getList().size() > 0) {
                        isHasNext = projectList.getData().isHas_next();
                        adapter.setData(projectList);
                        lvAttRecord.setAdapter(adapter);
                        tvNoProject.setVisibility(View.GONE);
                        lvAttRecord.setVisibility(View.VISIBLE);
                    } else {
                        isHasNext = false;
                        tvNoProject.setVisibility(View.VISIBLE);
                        lvAttRecord.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // page is left alone here because this reply was for page 1.
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * isRefresh true 刷新 false加载更多
     *
     * @param isRefresh
     */
    private void initDatas(boolean isRefresh) {
        // Example: after page 1 arrives with has_next true, load-more sends page 2. If that
        // request comes back as what 2, mHandler sets page back to 1.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
        if (isRefresh) {
            page = 1;
            // Clearing the search means a refresh leaves search mode, and later load-mores page
            // through the plain list.
            searchContent = null;
            map.put("page", "" + page);//加入页面
            Http.POST(sHandler, Url.MasterGetBoadcastList, map, null);
        } else {
            if (!isHasNext) {
                // The spinner is still stopped so the footer does not stay open.
                svAttRecord.onFinishFreshAndLoad();
                return;
            }
            map.put("page", "" + (++page));//加入页面
            if (searchContent != null) {
                map.put("search", searchContent);
                Http.POST(mHandler, Url.MasterSearchBoadcast, map, null);
            } else {
                Http.POST(mHandler, Url.MasterGetBoadcastList, map, null);
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once views are unbound, both handlers see a null svAttRecord and ignore any reply.
        unbinder.unbind();
    }

    /**
     * Empty or null input shows a prompt and sends nothing. Results go through sHandler and
     * replace the list like a page 1; page is reset to 1.
     */
    public void query(String seach) {
        if (TextUtils.isEmpty(seach)) {
            ToastUtil.showToast(getString(R.string.Please_enter_the_search_content));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
        page = 1;
        // Stored so that load-more keeps paging through this search.
        searchContent = seach;
        map.put("search", seach);
        map.put("page", String.valueOf(1));//加入页面

        Http.POST(sHandler, Url.MasterSearchBoadcast, map, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When no Intent comes back, getStringExtra throws on null data. The empty catch then ends
        // the call without a request.
        try {
            String queryContent = data.getStringExtra("queryContent");
            switch (requestCode) {
                case 1:
                    // Set before query so that the following onResume does not replace the search
                    // results with page 1.
                    isQuery = true;
                    query(queryContent);
                    break;
                default:
                    ToastUtil.showToast("What's going on");
            }

        } catch (Exception e) {

        }
    }


    /**
     * Tapping the empty-list text reloads page 1.
     */
    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        initDatas(true);
    }
}
