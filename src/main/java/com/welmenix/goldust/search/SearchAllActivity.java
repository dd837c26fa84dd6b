/*
 * Runs a search screen where the user picks a search type ("产品" or "供应商") from a popup, then types
 * a keyword or taps a hot keyword or a history entry. The keyword opens SearchScreenActivity or
 * SearchScreenActivity1. onCreate binds the views, creates the HTTP client and lists, shows the
 * stored history and then fetches hot keywords for the current type. ResponceOk parses the reply,
 * and initHot splits it into pages of up to nine that the change button cycles through. History is
 * one comma-joined string in the "search_history_home" preferences: saveHistory writes it and
 * getHistotry reads it into history_arr, which the history grid's click handler indexes.
 */
package com.welmenix.goldust.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.HomeSearchHisAdapter;
import com.welmenix.goldust.adapter.HotForAllAdapter;
import com.welmenix.goldust.adapter.PopupSearchAdapter;
import com.welmenix.goldust.adapter.SearchAllLVAdapter;
import com.welmenix.goldust.bean.HotBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener, MyOkHttpResult {
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.back1)
    TextView back1;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.tv_noData)
    TextView tvNoData;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_lv)
    LinearLayout llLv;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.myNoScrolGridView)
    MyNoScrolGridView myNoScrolGridView;
    @Bind(R.id.searchHistory_tv)
    TextView searchHistoryTv;
    @Bind(R.id.searchHistory)
    MyNoScrolGridView searchHistory;
    @Bind(R.id.ll_other)
    LinearLayout llOther;
    @Bind(R.id.screen_ll)
    LinearLayout screenLl;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.noHistory)
    TextView noHistory;
    @Bind(R.id.cleanHistory_tv)
    TextView cleanHistoryTv;
    @Bind(R.id.change)
    TextView change;
    /**
     * Created in initData, so any call to requestNet must come after initData.
     */
    MyOkHttpClient myOkHttpClient;
    /**
     * Category id sent with the hot keyword request, set from the type label in requestNet. If the
     * label matches neither type, it keeps its previous value, which is "" at first.
     */
    String cid = "";
    public static int REQUEST = 1;
    ArrayList<HotBean.DataEntity> list = null;
    /**
     * Pages of hot keywords, each holding up to nine entries, built by initHot and shown one at a
     * time in myNoScrolGridView.
     */
    List<ArrayList<HotBean.DataEntity>> hotlist;
    /**
     * Index into hotlist of the page now shown. initHot resets it to 0 and the change button
     * advances it.
     */
    int currentPage = 0;
    /**
     * Tells ResponceError whether the 1003 retry has already been used for the current request.
     * Any successful response clears it.
     */
    boolean resent = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // Views must be bound before initView and addListener, which read the bound fields
        // directly.
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        // Runs last because it reads the type label and clears the lists that initData creates.
        requestNet();

    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
        hotlist = new ArrayList<>();


    }

    /**
     * Last up to nine history keywords in stored order, oldest first. The history grid's click
     * position indexes this same array, so it must match the adapter built from it in getHistotry.
     */
    String history_arr[];

    private void initView() {
        SearchAllLVAdapter searchAllLVAdapter = new SearchAllLVAdapter(this);
        listview.setAdapter(searchAllLVAdapter);
        getHistotry();


    }

    private void addListener() {

        searchIv.setOnClickListener(this);
        back1.setOnClickListener(this);
        screenLl.setOnClickListener(this);
        cleanHistoryTv.setOnClickListener(this);
        change.setOnClickListener(this);
        searchIv.setOnClickListener(this);

        // The keyboard's search action or an Enter key hides the keyboard and searches, but only
        // when MethodTools.getSharePreference returns non-null; otherwise it shows a login toast.
        // Returning true consumes the event in both cases.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    MethodTools.hideInput(getApplication(), searchEt);
                    if (MethodTools.getSharePreference(getApplication()) == null) {
                        Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        search();
                    }

                    handled = true;
                }
                return handled;


            }
        });
        myNoScrolGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is the HotBean.DataEntity for the tapped cell, and its title
                // becomes the keyword passed to the results screen.
                HotBean.DataEntity dataEntity = (HotBean.DataEntity) myNoScrolGridView.getAdapter().getItem(position);
                String keyword = dataEntity.getTitle();
                if (MethodTools.getSharePreference(getApplication()) == null) {
                    Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // The type label picks the target screen. If the label matches neither value,
                    // nothing is started.
                    if ("产品".equals(type.getText().toString())) {
                        Intent intent = new Intent(getApplication(), SearchScreenActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    } else if ("供应商".equals(type.getText().toString())) {
                        Intent intent = new Intent(getApplication(), SearchScreenActivity1.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    }
                }
            }
        });
        searchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into history_arr, which getHistotry used to build this
                // grid's adapter.
                String keyword = history_arr[position];
                if (MethodTools.getSharePreference(getApplication()) == null) {
                    Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    if ("产品".equals(type.getText().toString())) {
                        Intent intent = new Intent(getApplication(), SearchScreenActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    } else if ("供应商".equals(type.getText().toString())) {
                        Intent intent = new Intent(getApplication(), SearchScreenActivity1.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    }
                }

            }
        });

    }


    PopupWindow mPopupWindow;

    /**
     * Creates the popup the first time it is needed and then toggles it: a tap while it is showing
     * dismisses it, otherwise it opens below the given view.
     */
    public void pupWindow(View v) {
        if (mPopupWindow == null || "".equals(mPopupWindow)) {
            initPopup();


        }
        if (mPopupWindow.isShowing()) {
            Log.i("show", "1");
            mPopupWindow.dismiss();
        } else {
            Log.i("show", "2");
            mPopupWindow.showAsDropDown(v);

        }

    }

    private void initPopup() {

        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        /** 创建一个PopuWidow对象 */

        mPopupWindow = new PopupWindow(layout, screenLl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        PopupSearchAdapter adapter = new PopupSearchAdapter(this);
        // Item taps in the popup list go to this activity's onItemClick(View, int), which changes
        // the search type.
        adapter.itemClick(this);
        lv.setAdapter(adapter);
        /** 让触摸范围扩大到全屏 */
        mPopupWindow.setOutsideTouchable(true);
        /** 让popupwindow可以响应触摸 */
        mPopupWindow.setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv:
                search();
                break;
            case R.id.back1:
                finish();
                break;
            case R.id.screen_ll:
                pupWindow(screenLl);
                break;
            case R.id.change:
                // With no pages loaded, for example before the hot keyword reply arrives, the
                // button does nothing.
                if (hotlist.isEmpty()) {
                    break;
                }
                // Cycles through the pages and wraps at the end. With three pages the shown index
                // goes 0 → 1 → 2 → 0.
                if (hotlist.size() > currentPage + 1) {
                    currentPage++;
                    HotForAllAdapter hotForAllAdapter = new HotForAllAdapter(this, hotlist.get(currentPage));
                    myNoScrolGridView.setAdapter(hotForAllAdapter);
                } else {
                    currentPage = 0;
                    HotForAllAdapter hotForAllAdapter = new HotForAllAdapter(this, hotlist.get(currentPage));
                    myNoScrolGridView.setAdapter(hotForAllAdapter);
                }

                break;
            case R.id.cleanHistory_tv:
                cleanHistory();
                // Reloads history_arr and the grid right after clearing, so the screen switches to
                // the noHistory text.
                getHistotry();

                break;
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        mPopupWindow.dismiss();
        if (postion == 0) {
            type.setText("产品");
        } else if (postion == 1) {
            type.setText("供应商");
        }
        requestNet();
    }

    //保存nhistory到sharepreference
    public void saveHistory() {
        String text = searchEt.getText().toString();
        SharedPreferences mysp = getSharedPreferences("search_history_home", MODE_PRIVATE);
        String old_text = mysp.getString("history", "");
        StringBuilder builder = new StringBuilder(old_text);
        // Builds the candidate string before the duplicate check. It is committed only when the
        // check passes, so a repeated keyword leaves the stored string unchanged. Example: with
        // old_text "gold,silver," the keyword "gold" gives ",gold,silver," containing ",gold,", so
        // nothing is written.
        builder.append(text + ",");
        // The keyword is written only when old_text does not already hold it as a whole entry.
        if (!("," + old_text).contains("," + text + ",")) {
            SharedPreferences.Editor myeditor = mysp.edit();
            myeditor.putString("history", builder.toString());
            myeditor.commit();
        }


    }

    // 清除历史记录
    public void cleanHistory() {
        SharedPreferences sp = getSharedPreferences("search_history_home", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear() removes every key in "search_history_home", not only "history".
        editor.clear();
        editor.commit();
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
    }

    public void getHistotry() {

        SharedPreferences sharedPreferences = getSharedPreferences("search_history_home",
                MODE_PRIVATE);
        String search_history = sharedPreferences.getString("history", "");
        // String.split drops the trailing empty piece left by the final comma, so "a,b," gives
        // ["a","b"]. An empty store gives [""], of length 1.
        history_arr = search_history.split(",");
        // Keeps only the newest nine entries, since new keywords are appended at the end. Example:
        // 12 entries copy indices 3 to 11.
        if (history_arr.length > 9) {
            String[] newArrays = new String[9];
            System.arraycopy(history_arr, history_arr.length - 9, newArrays, 0, 9);
            history_arr = newArrays;
        }

        // The [""] result of an empty store has a non-zero length, so the first element is also
        // checked to decide whether there is any history.
        if (history_arr.length > 0 && !("".equals(history_arr[0]))) {

            searchHistory.setVisibility(View.VISIBLE);
            noHistory.setVisibility(View.GONE);
        } else {
            searchHistory.setVisibility(View.GONE);

            noHistory.setVisibility(View.VISIBLE);

        }
        HomeSearchHisAdapter hisAdapter = new HomeSearchHisAdapter(this, history_arr);
        searchHistory.setAdapter(hisAdapter);

    }

    public void search() {
        // An empty keyword still opens the results screen, with "" as the keyword, but it is not
        // saved to history.
        if ("".equals(searchEt.getText().toString())) {

            if ("产品".equals(type.getText().toString())) {
                Intent intent = new Intent(getApplication(), SearchScreenActivity.class);
                intent.putExtra("keyword", searchEt.getText().toString());
                startActivity(intent);
            } else if ("供应商".equals(type.getText().toString())) {
                Intent intent = new Intent(getApplication(), SearchScreenActivity1.class);
                intent.putExtra("keyword", searchEt.getText().toString());
                startActivity(intent);
            }
        } else {
            // Saves before starting the activity, so the keyword is stored even if the type label
            // matches neither value and no screen opens.
            saveHistory();

            if ("产品".equals(type.getText().toString())) {
                Intent intent = new Intent(getApplication(), SearchScreenActivity.class);
                intent.putExtra("keyword", searchEt.getText().toString());
                startActivity(intent);
            } else if ("供应商".equals(type.getText().toString())) {
                Intent intent = new Intent(getApplication(), SearchScreenActivity1.class);
                intent.putExtra("keyword", searchEt.getText().toString());
                startActivity(intent);
            }
        }

    }

    public void requestNet() {
        // The loading dialog opens only when Dialogs.getShowOrDismiss() returns true. ResponceOk
        // and ResponceError both call Dialogs.dismis().
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        if ("产品".equals(type.getText().toString())) {
            cid = "23";
        } else if ("供应商".equals(type.getText().toString())) {
            cid = "22";
        }
        // Clears the old pages before the request. hotlist then stays empty until a successful
        // reply, so the change button does nothing in the meantime.
        list.clear();
        hotlist.clear();
        // The final 0 is the request type that ResponceOk switches on to parse a HotBean.
        myOkHttpClient.GetHotKeyWord("news/keyword_list", cid, this, 0);//关键字列表


    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("thirty-three", json);
            Dialogs.dismis();
            switch (type) {
                case 0:
                    Gson gson = new Gson();
                    // Any parse failure, or a null bean, lands in the catch below, and the grid
                    // keeps its previous adapter.
                    HotBean bean = gson.fromJson(json, HotBean.class);
                    if (bean.getReturn_code() == 0) {
                        if (bean.getData() != null) {
                            initHot(bean);
                        }
                    }
                    break;

            }


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-threeError", error + "-" + errorCode);
        REQUEST++;
        // Error code 1003 sends the same request again once and keeps the loading dialog open; a
        // second 1003 in a row closes it. Any other error closes the dialog.
        if (errorCode == 1003 && !resent) {
            resent = true;

            requestNet();

        } else {
            resent = false;
            Dialogs.dismis();
        }
    }


    public void initHot(HotBean bean) {
        // Splits up to the first 27 entries into pages of nine, and any further entries are
        // dropped. Example: 20 entries give pages of indices 0 to 8, 9 to 17 and 18 to 19, while 5
        // entries give one page of 5. An empty list still adds one empty page, so hotlist.get(0)
        // below has a page to read.
        if (bean.getData().size() < 9) {
            ArrayList<HotBean.DataEntity> entityList = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                entityList.add(bean.getData().get(i));
            }
            hotlist.add(entityList);
        }
        if (bean.getData().size() >= 9) {
            ArrayList<HotBean.DataEntity> entityList = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                entityList.add(bean.getData().get(i));
            }
            hotlist.add(entityList);
        }

        // Only reached for 10 to 17 entries, which produce the shorter second page. An exact 9
        // adds no second page.
        if (bean.getData().size() > 9 && bean.getData().size() < 18) {
            ArrayList<HotBean.DataEntity> entityList = new ArrayList<>();
            for (int i = 9; i < bean.getData().size(); i++) {
                entityList.add(bean.getData().get(i));
            }
            hotlist.add(entityList);
        }
        if (bean.getData().size() >= 18) {
            ArrayList<HotBean.DataEntity> entityList = new ArrayList<>();
            for (int i = 9; i < 18; i++) {
                entityList.add(bean.getData().get(i));
            }
            hotlist.add(entityList);
            // With 18 or more entries the third page holds entries 18 to 26, or whatever lies
            // between 18 and the end. Exactly 18 gives no third page.
            if (bean.getData().size() >= 27) {
                ArrayList<HotBean.DataEntity> entityList1 = new ArrayList<>();
                for (int i = 18; i < 27; i++) {
                    entityList1.add(bean.getData().get(i));
                }
                hotlist.add(entityList1);
            } else if (bean.getData().size() > 18) {
                ArrayList<HotBean.DataEntity> entityList2 = new ArrayList<>();
                for (int i = 18; i < bean.getData().size(); i++) {
                    entityList2.add(bean.getData().get(i));
                }
                hotlist.add(entityList2);
            }

        }
        // Every successful load starts the grid again at the first page.
        currentPage = 0;
        HotForAllAdapter hotForAllAdapter = new HotForAllAdapter(this, hotlist.get(0));
        myNoScrolGridView.setAdapter(hotForAllAdapter);

    }
}
