/*
 * Shows a bottom sheet of company staff in swipeable four-column grid pages, lets the user tick
 * people, and deletes the ticked ones on the server before removing them locally. getPersonDialog
 * stores the activity and the list, clears the selection and opens the dialog. setNumChange
 * rebuilds the selection from the check flags and updates the count. The remove button joins the
 * selected worker ids and posts them to the delete endpoint. Only the success callback shortens
 * the list, rebuilds the pages, passes the list back to the activity and closes the dialog.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.PersonManaActivity;
import com.ixreren.contractor.adapter.AssignViewPagerAdapter;
import com.ixreren.contractor.adapter.MasterManaAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.CompnayPersonM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.view.MyGridView;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.viewpagerindicator.CirclePageIndicator;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * There is a single shared instance, so each getPersonDialog call overwrites the activity, list
 * and selection left by the previous one.
 */
public class PopupMasterManaBottomUtils {
    private PersonManaActivity activity;
    CustomPersonDialog dialog;

    private PopupYearWindowCallBack callBack;


    private static PopupMasterManaBottomUtils popupWindowPrivinceListUtils;


    /**
     * Refers to the caller's list itself, so the removal after a successful delete also shortens
     * the caller's data.
     */
    private List<CompnayPersonM.DataBean> list = new ArrayList<>();
    private ArrayList<GridView> array;
    /**
     * Staff whose check flag is 1, collected by setNumChange and sent for deletion by the remove
     * button.
     */
    private List<CompnayPersonM.DataBean> list_Xuan = new ArrayList<>();

 
    /**
     * Set during view inflation, so setNumChange relies on the dialog having been created.
     */
    TextView tv_Number;

    public static synchronized PopupMasterManaBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupMasterManaBottomUtils();
        }

        return popupWindowPrivinceListUtils;
    }




    public void getPersonDialog(final PersonManaActivity context, List<CompnayPersonM.DataBean> list, PopupYearWindowCallBack callBack ) {
        this.activity = context;
        this.list = list;
        this.callBack = callBack;



        // Every opening starts with no selection: earlier picks are dropped and each person's
        // check flag is reset to 0.
        list_Xuan.clear();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }

        dialog = new CustomPersonDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomPersonDialog extends BottomBaseDialog<CustomPersonDialog> {
        TextView tv_Cancel,tv_YiChu;

        RecyclerView recyclerView;
        LinearLayout lay_Top;
        ViewPager myviewpager;
        CirclePageIndicator indicator;
        DensityUtil util;

        public CustomPersonDialog(Context context) {
            super(context);
        }


        @Override
        public View onCreateView() {

            //inflate a custom view
            View inflate = View.inflate(mContext, R.layout.popu_marstinsurance_edit, null);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_YiChu = (TextView) inflate.findViewById(R.id.tv_yichu);





            tv_Number = (TextView) inflate.findViewById(R.id.tv_number);


            lay_Top = (LinearLayout) inflate.findViewById(R.id.lay_top);
            inflate.findViewById(R.id.view_bottom);
            util=new DensityUtil(activity);
            // The top area takes the full screen height minus 120 dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    util.getScreenHeight() - CommonUtil.dip2px(activity, 120));
            lay_Top.setLayoutParams(params);
            myviewpager = (ViewPager) inflate.findViewById(R.id.myviewpager);
            indicator = (CirclePageIndicator) inflate.findViewById(R.id.indicator);
            // The indicator is hidden when one page holds everyone. This matches the page count
            // below: 8 people give exactly 1 page, while 9 give 2.
            if (list.size()<=8){
                indicator.setVisibility(View.GONE);
            }else {
                indicator.setVisibility(View.VISIBLE);
            }
            // The page count rounds up per group of eight: 20 people give 20 / 8.0 = 2.5, which is
            // 3 pages, and an empty list gives 0. Each adapter receives the whole list and its
            // page index i.
            Double count = list.size() / 8.0;
            int pageCount = (int) Math.ceil(count);


            array = new ArrayList<GridView>();
            for (int i = 0; i < pageCount; i++) {
                MyGridView appPage = new MyGridView(activity);
                appPage.setAdapter(new MasterManaAdapter(activity, list, i, 1));
                appPage.setNumColumns(4);
                array.add(appPage);
            }
            myviewpager.setAdapter(new AssignViewPagerAdapter(activity, array));

            // The pager height is fixed at two 164 dp rows minus 15 dp, which is 313 dp converted
            // to pixels, whatever the screen width.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtil.dip2px(activity,164)*2-CommonUtil.dip2px(activity,15)
                    );
            myviewpager.setLayoutParams(param);

            indicator.setViewPager(myviewpager);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            tv_YiChu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With nothing selected only a toast is shown and no request is sent.
                    if (list_Xuan.size()==0){
                        CommonUtil.showToask(activity, "请先选择要移除的对象");
                    }else {
                        // The request is only reached with a non-empty selection, so getString
                        // always has at least one id to join.
                        yiChu(getString(list_Xuan));

                    }

                }
            });



        }


        /**
         * Posts the comma-separated worker ids under the key ids to company/deleteEmployee.do,
         * with the body built by RequesterUtil from these parameters and the tel value stored in
         * preferences. The local list changes only inside doWork, so if the request never reaches
         * doWork the dialog stays open showing the same people.
         */
        private void yiChu(String userIds) {


            Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/deleteEmployee.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            prams.put("ids", userIds);
            new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(mContext, "tel")));

            CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<CommonStringM>(activity, true, CommonStringM.class) {
                @Override
                public void doWork(CommonStringM data, String code) {
                    // Shows the message text returned by the server, then applies the same removal
                    // locally.
                    CommonUtil.showToask(activity, data.getResult().getMessage());

                    list.removeAll(list_Xuan);
                    Double count = list.size() / 8.0;

                    int pageCount = (int) Math.ceil(count);


                    array = new ArrayList<GridView>();
                    // The old pages are cleared and the adapter is rebuilt because the page count
                    // can shrink after the removal.
                    myviewpager.removeAllViews();
                    for (int i = 0; i < pageCount; i++) {
                        MyGridView appPage = new MyGridView(activity);
                        appPage.setAdapter(new MasterManaAdapter(activity, list, i, 1));
                        appPage.setNumColumns(4);
                        array.add(appPage);
                    }
                    myviewpager.setAdapter(new AssignViewPagerAdapter(activity, array));

                    indicator.setViewPager(myviewpager);
                    // Passes the shortened list back so the activity can refresh its pages before
                    // the dialog is dismissed.
                    activity.setViewPager(list);

                    dismiss();


                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);

                }
            }, true, true);
        }

    }








    /**
     * Builds the selection anew on each call from the check flags of the given list, then shows
     * the count; three ticked people display 选择3人.
     */
    public void setNumChange(List<CompnayPersonM.DataBean> yuanList) {
        list_Xuan.clear();
        for (int i = 0; i < yuanList.size(); i++) {
            if (yuanList.get(i).getCheck()==1){
                list_Xuan.add(yuanList.get(i));
            }
        }
        tv_Number.setText("选择"+list_Xuan.size()+"人");
    }

    /**
     * Appends each checked person's worker id followed by a comma, then deletes the last character
     * to strip the trailing comma. Ids 12 and 34 build "12,34," and return "12,34". Entries whose
     * flag is not 1 are skipped.
     */
    private String getString(List<CompnayPersonM.DataBean> list_xuan) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list_xuan.size(); i++) {
            if (list_xuan.get(i).getCheck() == 1) {
                buffer.append(list_xuan.get(i).getWorkerId() );
                buffer.append(",");

            }
        }
        buffer.delete(buffer.length() -1, buffer.length());
        return buffer.toString();
    }



    //回调结果
    public interface PopupYearWindowCallBack {

        void doWork(int i);
        void doBack();
    }
}
