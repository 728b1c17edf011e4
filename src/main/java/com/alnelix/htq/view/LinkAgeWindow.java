/*
 * Popup list of named items, sorted by the pinyin of each name, with a side letter bar for jumping
 * and a search box for filtering. The caller builds it with a context and calls showPop with a
 * size, an anchor, the items and a listener. initViews turns the LinkAgeInfo items into
 * SortModelInfo entries through filledData, sorts them with PinyinComparator and shows them in a
 * SortAdapter. It then opens a new PopupWindow, stored in popupWindow, below the anchor. Text
 * typed in the search box runs filterData, which feeds a sorted subset of SourceDateList back into
 * the same adapter. Tapping a row sends its name and id to the listener and closes the popup.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.SortAdapter;
import com.alnelix.htq.bean.LinkAgeInfo;
import com.alnelix.htq.bean.SortModelInfo;
import com.alnelix.htq.callback.LinkAgeListener;
import com.alnelix.htq.tools.CharacterParser;
import com.alnelix.htq.tools.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按拼音排序、可搜索的选项弹窗
 */

public class LinkAgeWindow extends PopupWindow {
    private Context context;
    /**
     * Items passed to the latest showPop; filledData reads names and ids from this list directly.
     */
    private List<LinkAgeInfo> linkAgeInfoList;

    public LinkAgeWindow(Context context) {
        this.context = context;
    }

    private ClearEditText mClearEditText;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Full sorted list for the current popup; filterData always filters from this, never from the
     * last filtered result.
     */
    private List<SortModelInfo> SourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private ListView sortListView;

    /**
     * The popup actually shown and dismissed; a new one is built on every showPop.
     */
    public PopupWindow popupWindow;
    LinkAgeListener linkAgeListener;

    /**
     * width and height go straight to the PopupWindow; autoSideBar only decides whether the letter
     * bar is visible or gone.
     */
    public void showPop(int width,int height,View anchor, List<LinkAgeInfo> linkAgeInfos,LinkAgeListener linkAgeListener,boolean autoSideBar) {
        this.linkAgeListener = linkAgeListener;
        this.linkAgeInfoList = linkAgeInfos;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_country_selector, null);
        initViews(width, height,view, anchor,autoSideBar);
    }

    private void initViews(int width, int height,View view, View anchor,boolean autoSideBar) {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar)view.findViewById(R.id.sidrbar);
        if (autoSideBar) {
            sideBar.setVisibility(View.VISIBLE);
        } else {
            sideBar.setVisibility(View.GONE);
        }
        dialog = (TextView)view.findViewById(R.id.dialog);
        // The bar is handed the overlay TextView from the same inflated layout.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row in the adapter's current list has that letter, so the list stays
                // where it is.
                if(position != -1){
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView = (ListView)view.findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position indexes the adapter's current list, which may be filtered, so the item
            // comes from adapter.getItem and not from linkAgeInfoList.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                linkAgeListener.checkedResult(((SortModelInfo)adapter.getItem(position)).getName(),((SortModelInfo)adapter.getItem(position)).getId());
                popupWindow.dismiss();
            }
        });

        ArrayList<String> SourceDateStrings = new ArrayList<>();
        for (int i = 0; i < linkAgeInfoList.size(); i++) {
            SourceDateStrings.add(linkAgeInfoList.get(i).name);
        }
        //对数据进行填充
        SourceDateList = filledData(SourceDateStrings);
        //根据a-z进行排序
        Collections.sort(SourceDateList, pinyinComparator);
        // The adapter starts with the full sorted list; later filtering replaces its data through
        // updateListView, not by creating a new adapter.
        adapter = new SortAdapter(context, SourceDateList);
        sortListView.setAdapter(adapter);

        mClearEditText = (ClearEditText) view.findViewById(R.id.filter_edit);
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, so each keystroke rebuilds and re-sorts the
                // visible list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The popup is focusable from construction, so the search box inside it can take keyboard
        // input.
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.gray_shallow));
        popupWindow.showAsDropDown(anchor);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // update() pushes the flags set after showAsDropDown onto the popup already showing.
        popupWindow.update();
    }

     /**
     * 为ListView填充数据
     * @param data
     * @return
     */
    private List<SortModelInfo> filledData(ArrayList<String> data){
        List<SortModelInfo> mSortList = new ArrayList<>();

        // One entry per element of linkAgeInfoList, in the same order, carrying that element's
        // name and id.
        for(int i=0; i<linkAgeInfoList.size(); i++){
            SortModelInfo sortModel = new SortModelInfo();
            sortModel.setName(linkAgeInfoList.get(i).name);
            sortModel.setId(linkAgeInfoList.get(i).id);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(linkAgeInfoList.get(i).name);
            // The pinyin must be non-empty, because substring(0, 1) throws on an empty string;
            // only its first character is kept, upper-cased.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                sortModel.setSortLetters(sortString.toUpperCase());
            }else{
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr
     */
    private void filterData(String filterStr){
        List<SortModelInfo> filterDateList = new ArrayList<>();

        // An empty query reuses SourceDateList itself, so the sort below reorders that shared list
        // in place.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = SourceDateList;
        }else{
            filterDateList.clear();
            for(SortModelInfo sortModel : SourceDateList){
                String name = sortModel.getName();
                // A row matches if the query appears anywhere in its name, or if the pinyin from
                // getSelling starts with the query; startsWith is case-sensitive.
                if(name.indexOf(filterStr) != -1 || characterParser.getSelling(name).startsWith(filterStr)){
                    filterDateList.add(sortModel);
                }
            }
        }

        //根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter is handed the filtered list, and the full list stays in SourceDateList for
        // the next query.
        adapter.updateListView(filterDateList);
    }
}
