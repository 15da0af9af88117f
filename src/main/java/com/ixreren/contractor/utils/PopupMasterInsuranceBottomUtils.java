/*
 * Shows a bottom sheet that lists people in swipeable pages of four-column grids, lets the user
 * tick people, and removes the ticked ones from the shared list when the remove button is pressed.
 * getPersonDialog stores the activity and the list, clears the selection and opens the dialog.
 * setNumChange rebuilds the selection from each person's check flag and updates the count on
 * screen. The remove handler shortens the list, rebuilds the pages, hands the list back to the
 * activity and closes the dialog.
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
import com.ixreren.contractor.activity.MasterInsuranceActivity;
import com.ixreren.contractor.adapter.AssignViewPagerAdapter;
import com.ixreren.contractor.adapter.MasterInsuranceAdapter;
import com.ixreren.contractor.model.PeopleDataM;
import com.ixreren.contractor.view.MyGridView;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance holds the state of the dialog that is open now, so each new opening replaces
 * the previous activity, list and selection.
 */
public class PopupMasterInsuranceBottomUtils {
    private MasterInsuranceActivity activity;
    CustomPersonDialog dialog;

    private PopupYearWindowCallBack callBack;


    private static PopupMasterInsuranceBottomUtils popupWindowPrivinceListUtils;


    /**
     * After getPersonDialog this is the caller's own list object, so removals made here also
     * shorten the caller's data.
     */
    private List<PeopleDataM> list = new ArrayList<>();
    private ArrayList<GridView> array;
    /**
     * People whose check flag is 1, as last collected by setNumChange; the remove button deletes
     * exactly these.
     */
    private List<PeopleDataM> list_Xuan = new ArrayList<>();


    /**
     * Assigned only when the dialog view is inflated, so setNumChange needs the dialog to have
     * been created first.
     */
    TextView tv_Number;

    public static synchronized PopupMasterInsuranceBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupMasterInsuranceBottomUtils();
        }

        return popupWindowPrivinceListUtils;
    }




    public void getPersonDialog(final MasterInsuranceActivity context, List<PeopleDataM> list, PopupYearWindowCallBack callBack ) {
        this.activity = context;
        this.list = list;
        this.callBack = callBack;



        // Every opening starts with nothing ticked: earlier picks are dropped and each person's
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
            util=new DensityUtil(activity);
            // The top area takes the full screen height minus 170 dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    util.getScreenHeight() - CommonUtil.dip2px(activity, 170));
            lay_Top.setLayoutParams(params);
            myviewpager = (ViewPager) inflate.findViewById(R.id.myviewpager);
            indicator = (CirclePageIndicator) inflate.findViewById(R.id.indicator);

            // There is one grid page for each started group of eight people: 17 people give 17 /
            // 8.0 = 2.125, which rounds up to 3 pages, and an empty list gives 0 pages. Each
            // adapter gets the full list plus its page index i.
            Double count = list.size() / 8.0;
            int pageCount = (int) Math.ceil(count);


            array = new ArrayList<GridView>();
            for (int i = 0; i < pageCount; i++) {
                MyGridView appPage = new MyGridView(activity);
                appPage.setAdapter(new MasterInsuranceAdapter(activity, list, i, 1));
                appPage.setNumColumns(4);
                array.add(appPage);
            }
            myviewpager.setAdapter(new AssignViewPagerAdapter(activity, array));

            // The pager is tall enough for two grid rows, each a quarter of the screen width left
            // after 145 dp, plus 90 dp. For example, on a 1080 px wide screen where 145 dp and 90
            // dp come to 435 and 270 px, (1080 - 435) / 4 = 161 with integer division, 161 + 270 =
            // 431, and twice that is 862 px.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ((util.getScreenWidth()-CommonUtil.dip2px(activity,145))/4+CommonUtil.dip2px(activity,90))*2);
            myviewpager.setLayoutParams(param);

            // The indicator is bound after the adapter is set, so it picks up the pages.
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
                    // With nothing selected the user only sees a toast and the dialog stays open.
                    if (list_Xuan.size()==0){
                        CommonUtil.showToask(activity, "请先选择要移除的对象");
                    }else {


                        // removeAll drops every entry that equals any selected person.
                        list.removeAll(list_Xuan);
                        Double count = list.size() / 8.0;

                        int pageCount = (int) Math.ceil(count);


                        array = new ArrayList<GridView>();
                        // The old page views are cleared and a fresh adapter is built because the
                        // page count can drop, for example from 3 pages to 2 once enough people
                        // are removed.
                        myviewpager.removeAllViews();
                        for (int i = 0; i < pageCount; i++) {
                            MyGridView appPage = new MyGridView(activity);
                            appPage.setAdapter(new MasterInsuranceAdapter(activity, list, i, 1));
                            appPage.setNumColumns(4);
                            array.add(appPage);
                        }
                        myviewpager.setAdapter(new AssignViewPagerAdapter(activity, array));

                        indicator.setViewPager(myviewpager);
                        // Passes the shortened list back so the activity can refresh its own pages
                        // before the dialog closes.
                        activity.setViewPager(list);
                        dismiss();
                    }

                }
            });



        }


    }








    /**
     * Builds the selection from scratch on each call by scanning the given list for check flag 1,
     * then shows the count; two ticked people display 已选择2人.
     */
    public void setNumChange(List<PeopleDataM> yuanList) {
        list_Xuan.clear();
        for (int i = 0; i < yuanList.size(); i++) {
            if (yuanList.get(i).getCheck()==1){
                list_Xuan.add(yuanList.get(i));
            }
        }
        tv_Number.setText("已选择"+list_Xuan.size()+"人");
    }






    //回调结果
    public interface PopupYearWindowCallBack {

        void doWork(int i);
        void doBack();
    }
}
