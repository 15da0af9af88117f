/*
 * Presents the businesses a contractor can take on. The presenter fetches parent groups, which
 * fill a list shared with a RecyclerView adapter. The user marks child items, and the title bar's
 * right button turns the marked items into a comma-separated code string that is sent back through
 * the presenter. When the presenter reports the send, saveSendService sets shared flags, stores a
 * preference, broadcasts the codes on EventBus and closes the screen. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.ConnectedServiceIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.ConnectedServiceAdapter;
import com.ixreren.contractor.model.ConnectedServiceData;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.ConnectedServicePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*可接业务*/

public class ConnectedServiceActivity extends BaseActivity<ConnectedServiceIView, ConnectedServicePresenter> implements ConnectedServiceIView {
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;

    TextView tv_Right;
    /**
     * The same instance is handed to the adapter in init, so saveService refills it in place
     * rather than replacing it, and notifyDataSetChanged then shows the new rows.
     */
    private List<ConnectedServiceData.BusParentBean> list=new ArrayList<>();
    ConnectedServiceAdapter adapter;
    /**
     * Message codes 1 and 2 both dismiss the loading dialog; code 1 also calls
     * setContectServiceData, and any other code is ignored.
     */
    private Handler handler_SCroller= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setContectServiceData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    };


    private List<ConnectedServiceData.BusParentBean> Temp_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_service);
        // Binding must come before init, which configures recruitmentRecl; the fetch comes last so
        // the adapter exists before saveService fills the list.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        changeTitle("可接业务");
        showRight("确认");
        transparentStatusBar();
        init();
        presenter.getConnectedService(this);
    }

    @Override
    protected ConnectedServicePresenter initPresenter() {
        return new ConnectedServicePresenter();
    }

    @Override
    public void init() {
        tv_Right= (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        tijiao();

            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        adapter = new ConnectedServiceAdapter(this, R.layout.item_connectedservice_list, list);
        recruitmentRecl.setAdapter(adapter);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.ConnectService) {
        }
    }

    private void tijiao() {
        // An empty string means no child item is marked anywhere; getJson is rebuilt on each call
        // here.
        if (TextUtils.isEmpty(getJson())){
            showToast("尚未选择新业务");
        }else{
            Log.i("json+++++++", getJson());
            presenter.sendConnectService(this,getJson());
        }
    }

    /**
     * Builds the comma-joined business codes of the marked children across every parent the
     * adapter returns. It gives an empty string when none are marked, or when the adapter returns
     * null or no parents.
     */
    private String getJson() {
        StringBuffer sb;
        String busCode="";
        List<ConnectedServiceData.BusParentBean> beanList = adapter.getCurrentList();
        if (beanList !=null && beanList.size()>0){
            sb= new StringBuffer();
            for (int i = 0; i <beanList.size() ; i++) {
                List<ConnectedServiceData.BusParentBean.ChildBusBean> list=new ArrayList<>();
                for (int j = 0; j < beanList.get(i).getChildBusList().size(); j++) {
                    // A child counts as marked only when its selectFlag is exactly "1".
                    if (beanList.get(i).getChildBusList().get(j).getSelectFlag().equals("1")){//1 为选中
                        list.add(beanList.get(i).getChildBusList().get(j));
                    }
                }
                // A parent's selection list is filled only when it is null or empty, so an earlier
                // non-empty selection is kept as is and the freshly gathered marks are dropped.
                if (beanList.get(i).getSlectedList()==null || beanList.get(i).getSlectedList().size()==0){
                    beanList.get(i).setSlectedList(list);
                }
            }
            // Parents with nothing selected add nothing; for example, selections with codes A, B
            // and C give "A,B,C,", which the substring below trims to "A,B,C".
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getSlectedList()==null || beanList.get(i).getSlectedList().size()==0){
                }else{
                    sb.append(getSelectId(beanList.get(i).getSlectedList()));
                    Logger.i("selectList+++", beanList.get(i).getSlectedList().toString());
                }
            }
            if (sb.length()>0){
                busCode=sb.toString().substring(0,sb.length()-1);
            }
        }else{
            busCode="";
        }
        return busCode;
    }

    /**
     * Appends each code followed by a comma, so the result ends with a trailing comma unless the
     * list is empty.
     */
    private StringBuffer getSelectId(List<ConnectedServiceData.BusParentBean.ChildBusBean> slectedList) {
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < slectedList.size(); i++) {
            sb.append(slectedList.get(i).getBusCode()+",");
        }
        return sb;
    }

    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {

                // Returning true for the back key consumes it, so back cannot dismiss the loading
                // dialog; other keys pass through.
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            // An existing dialog is reused and shown again instead of being recreated.
            dialog_Loading.show();
        }

    }

    @Override
    public void hideLoadding() {
        // Dismisses only a dialog that exists and is showing, so calling this repeatedly or before
        // showLoadding does nothing.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }


    private void setContectServiceData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveService(ConnectedServiceData data) {
        // data.getData() must not be null, since addAll would throw on it.
        if (list.size()>0){
            list.clear();
        }
        list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveSendService(ResultM data,String json) {
        Const.isContectService=true;
        Const.isCardChange=true;
        PreferencesUtils.putString(this, "businessTypeMark", "1");
        // The event is posted before finish, and unregistering only runs in onDestroy, so this
        // activity's own onEventBus is still subscribed when the event goes out.
        EventBus.getDefault().post(new MessageEvent(Const.ConnectService,json));
        finish();
    }
}
