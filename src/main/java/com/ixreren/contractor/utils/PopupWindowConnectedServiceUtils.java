/*
 * Shows a centered dialog with a grid of child services from one parent service, lets the user
 * tick or untick them, and hands the ticked ones back through a callback. A single shared instance
 * keeps the context, title, position index, callback and a working list. getCommonDialog refills
 * all of these on every call before building a new dialog, and the dialog and grid adapter read
 * them when they are drawn or clicked. Each list item's selection flag holds the choice: "1" means
 * ticked. The flag is pre-set from the text passed in, toggled by taps and read again on confirm.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ConnectedServiceData;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowConnectedServiceUtils {
    private Context activity;
    private int type;
    private static PopupWindowConnectedServiceUtils popupWindowPrivinceListUtils;
    private PopupYearWindowCallBack callBack;
    CustomCommonDialog dialog;
    GridAdapter adapter;
    private String title;
    private int index;

    /**
     * Lazily creates the one shared instance; synchronized so two threads cannot each create their
     * own.
     */
    public static synchronized PopupWindowConnectedServiceUtils getInstance() {
        if (null == popupWindowPrivinceListUtils) {
            popupWindowPrivinceListUtils = new PopupWindowConnectedServiceUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    private List<String> stringList = new ArrayList<>();

    /**
     * Opens the dialog. It replaces the shared list with the bean's children and marks them before
     * the dialog is built, because the adapter reads list when it draws. index is passed back
     * unchanged in the confirm callback, so the caller can tell which parent the result belongs
     * to.
     */
    public void getCommonDialog(Context context, int type, String title, String fuwucontent, int index, ConnectedServiceData.BusParentBean bean, final PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.type = type;
        this.callBack = callBack;
        this.title = title;
        this.index = index;
        list.clear();
        list.addAll(bean.getChildBusList());
        init(fuwucontent);
        dialog = new CustomCommonDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    // Marks the services named in the "、"-separated text as selected
    private void init(String fuwucontent) {
        stringList.clear();
        // Names must match exactly after splitting: "A、B" gives A and B, so an item named B is
        // ticked, but "A、 B" gives " B" and the item named B keeps its old flag.
        String[] strings = fuwucontent.split("、");
         for (String s:strings) {
                  stringList.add(s);
        }

        // Items whose names are absent are not reset to "0"; they keep whatever flag they already
        // had.
        for (int i=0;i<list.size();i++){
              if (stringList.contains(list.get(i).getBusName())){
                   list.get(i).setSelectFlag("1");
              }
        }

    }

    /**
     * The grid positions, the init marks and the confirm handler all index into this one list.
     */
    private List<ConnectedServiceData.BusParentBean.ChildBusBean> list = new ArrayList<>();
    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        GridView gv;
        TextView tv_Certain;
        TextView tv_Title;
        TextView tv_Cancel;

        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.connected_service_dialog, null);
            // White background with corners rounded by 5 dp converted to pixels.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
            gv = (GridView) inflate.findViewById(R.id.gridView);
            tv_Title.setText(title);

           adapter=new
           GridAdapter();
            gv.setAdapter(adapter);
            return inflate;

    }

         @Override
         public void setUiBeforShow() {
              tv_Certain.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                          // Builds fresh beans holding only the name and code of each ticked item,
                          // so the selection flag is not passed on; with nothing ticked the
                          // callback gets an empty list.
                          List<ConnectedServiceData.BusParentBean.ChildBusBean> l=new ArrayList<>();
                        for (int i=0;i<list.size();i++){
                             if (list.get(i).getSelectFlag().equals("1")){
                                  ConnectedServiceData.BusParentBean.ChildBusBean moren = new ConnectedServiceData.BusParentBean.ChildBusBean();
                                  moren.setBusName(list.get(i).getBusName());
                                  moren.setBusCode(list.get(i).getBusCode());
                                  l.add(moren);
                             }
                          }
                          // Only this two-argument doWork is called from this dialog, and it runs
                          // before the dialog closes.
                          callBack.doWork(index,l);
                       dismiss();

                   }
              });
              tv_Cancel.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       dismiss();
                   }
              });
         }
    }

    class GridAdapter extends BaseAdapter {

        public GridAdapter() {
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
              // A recycled row view is reused, but its text, click listener and icon are set again
              // below for this position, because the view may have shown another item before.
              if (view==null){
                   view= LayoutInflater.from(activity).inflate(R.layout.item_connected_service,null);
              }
            TextView tv_Service = view.findViewById(R.id.tv_content);
            ImageView iv = view.findViewById(R.id.iv);
            LinearLayout lay_Top = view.findViewById(R.id.lay_top);
            tv_Service.setText(list.get(position).getBusName());
            lay_Top.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                      // Toggles the flag: "0" becomes "1" and any other value becomes "0".
                      // notifyDataSetChanged then redraws the grid so the icon matches.
                      if (list.get(position).getSelectFlag().equals("0")){
                                  list.get(position).setSelectFlag("1");
                         }else{
                           list.get(position).setSelectFlag("0");
                      }

                      notifyDataSetChanged();
                 }
            });
            if (list.get(position).getSelectFlag().equals("1")){
                 iv.setImageResource(R.mipmap.dui_luse);
            }else{
                 iv.setImageResource(R.mipmap.duihao_hui);
            }

            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the item id.
            return i;
        }
    }

    public interface PopupYearWindowCallBack {
        void doWork(int index,List<ConnectedServiceData.BusParentBean.ChildBusBean> list);


        void doWork();

        void doBack();
    }
}
