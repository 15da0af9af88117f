/*
 * Shows a bottom sheet with a list of picture groups and a grid of the pictures and videos of one
 * group, lets the user tick grid items, and on a tvShangchuan tap hands the ticked attachment ids
 * to the callback's delete as one comma-joined string, along with the group id. getInstance hands
 * out one shared object, so the group list, the picture list and groupId persist between calls and
 * are reused by the adapters. getPersonDialog stores groupId, fills both lists through setData,
 * then builds the dialog, whose onCreateView binds adapters to those same list objects. Grid taps
 * open an image pager or a video player, and tvBianji only closes the sheet.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderPictureM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class PopupWindowEditPictureBottomUtils {
    /**
     * The one shared instance, created on the first getInstance call and kept in this static
     * field.
     */
    private static PopupWindowEditPictureBottomUtils popupWindowPrivinceListUtils;
    private OrderPictureAdapter adapter_Picture;
    CustomPersonDialog dialog;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    /**
     * Groups shown in the list; setData refills it with the caller's elements, so setCheck calls
     * here change the caller's objects as well.
     */
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean> list = new ArrayList<>();
    /**
     * Pictures of the group matching groupId; OrderPictureAdapter keeps this very list, so
     * refilling it here and notifying the adapter updates the grid.
     */
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list_Picture = new ArrayList<>();
    private StatusAdapter adapter_Status;
    /**
     * Of these methods only delete is called in this class, from the tvShangchuan handler.
     */
    public interface PopupYearWindowCallBack {
        void delete(String groupId, String attachMentIds);

        void doWork(int code);
        void doBack();

    }

    /**
     * Id of the group whose pictures fill the grid; it must be set before setData runs, since
     * setData matches groups against it.
     */
    private String groupId = "";
    private String pictureId = "";

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized PopupWindowEditPictureBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null)
            popupWindowPrivinceListUtils = new PopupWindowEditPictureBottomUtils();
        return popupWindowPrivinceListUtils;
    }

    /**
     * Each call builds and shows a new dialog without closing an earlier one; data is set first so
     * onCreateView binds adapters to lists that are already filled.
     */
    public void getPersonDialog(Context context, String groupId, List<OrderPictureM.ObjectBean.OrderPicGroupListBean> listStatus,PopupYearWindowCallBack callBackorder) {
        this.activity = context;
        this.callBack = callBackorder;
        this.groupId = groupId;
        setData(listStatus);
        dialog = new CustomPersonDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Marks the group whose id equals groupId with check 1 and every other group with 0, copies
     * that group's pictures into list_Picture and clears their ticks; with no matching group or an
     * empty input the grid list stays empty. Example: groups A, B, C with groupId equal to B's id
     * give checks 0, 1, 0 and B's pictures in the grid.
     */
    private void setData(List<OrderPictureM.ObjectBean.OrderPicGroupListBean> listInfo) {
        list.clear();
        list.addAll(listInfo);
        list_Picture.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getOrderPicGroupId().equals(groupId)) {
                    list.get(i).setCheck(1);
                    // Because the list is cleared on each match, if several groups share the id,
                    // the last one's pictures are kept.
                    list_Picture.clear();
                    list_Picture.addAll(list.get(i).getPictureList());
                } else {
                    list.get(i).setCheck(0);
                }
            }
            for (int i = 0; i < list_Picture.size(); i++) {
                list_Picture.get(i).setCheck(0);
            }
            // Null until the first dialog is created; after that it is the grid adapter of the
            // most recently created dialog, still bound to list_Picture.
            if (adapter_Picture != null) {
                adapter_Picture.notifyDataSetChanged();
            }

        }
    }

    /**
     * Draws one row per group: its name, its picture count in parentheses, and a colour showing
     * whether it is the selected group.
     */
    public class StatusAdapter extends CommonAdapter<OrderPictureM.ObjectBean.OrderPicGroupListBean> {
        public StatusAdapter(Context context, int layoutId, List<OrderPictureM.ObjectBean.OrderPicGroupListBean> dataList) {
            super(context, layoutId, dataList);
        }

        @Override
        public void convert(ViewHolder holder, final OrderPictureM.ObjectBean.OrderPicGroupListBean item) {
            TextView tv_Name = holder.getView(R.id.tv_name);
            TextView tv_Num = holder.getView(R.id.tv_num);
            tv_Name.setText(item.getPicGroupName());
            // A group with 3 pictures shows (3).
            tv_Num.setText("(" + item.getPictureList().size() + ")");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Colours are set on every bind because rows are reused; check 1 uses Lan, and any
            // other value uses Font_biaoqian.
            if (item.getCheck() == 0) {
                tv_Name.setTextColor(mContext.getResources().getColor(R.color.Font_biaoqian));
                tv_Num.setTextColor(mContext.getResources().getColor(R.color.Font_biaoqian));
                if (item.getPictureList().size() == 0) {
                    tv_Name.setTextColor(mContext.getResources().getColor(R.color.Font_biaoqian));
                    tv_Num.setTextColor(mContext.getResources().getColor(R.color.Font_biaoqian));
                }
            } else {
                tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
                tv_Num.setTextColor(mContext.getResources().getColor(R.color.Lan));
            }
        }
    }

    /**
     * Bottom sheet holding the group list and the picture grid, both bound to the outer class's
     * shared lists.
     */
    class CustomPersonDialog extends BottomBaseDialog<CustomPersonDialog> {
        TextView tvBianji;
        TextView tvShangchuan;
        ListView listview;
        GridView gridView;
        LinearLayout layTop;


        public CustomPersonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_picture_edit, null);
            tvBianji = (TextView) inflate.findViewById(R.id.tv_bianji);
            tvShangchuan = (TextView) inflate.findViewById(R.id.tv_shangchuan);
            listview = (ListView) inflate.findViewById(R.id.listview);
            gridView = (GridView) inflate.findViewById(R.id.gridView);
            layTop =(LinearLayout)inflate.findViewById(R.id.lay_top);
            DensityUtil util = new DensityUtil(activity);
            // The top area's height is the screen height minus CommonUtil.dip2px(activity, 75); on
            // a 1920-pixel screen where that call returns 225, the area is 1695 pixels tall.
            LinearLayout.LayoutParams layPrames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, util.getScreenHeight() - CommonUtil.dip2px(activity, 75));
            layTop.setLayoutParams(layPrames);
            // The adapters wrap the outer fields list and list_Picture directly, and
            // adapter_Picture is stored so setData can notify it later.
            adapter_Status = new StatusAdapter(activity, R.layout.item_status, list);
            listview.setAdapter(adapter_Status);
            adapter_Picture = new OrderPictureAdapter(activity, list_Picture);
            gridView.setAdapter(adapter_Picture);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Closes the sheet without calling the callback, so ticks stay on the picture objects
            // until setData clears them on the next open.
            tvBianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            tvShangchuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Collects the ids of ticked pictures, each followed by a comma; ticked ids 12
                    // and 15 give 12,15, and shu counts 2.
                    int shu = 0;
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < list_Picture.size(); i++) {
                        if (list_Picture.get(i).getCheck() == 1) {
                            buffer.append(list_Picture.get(i).getAttachMentId());
                            buffer.append(",");
                            shu = shu + 1;
                        }
                    }
                    // With nothing ticked, a toast is shown and the sheet stays open.
                    if (shu == 0) {
                        CommonUtil.showToask(activity, "请先选择要删除的图片");
                    } else {
                        // Drops the trailing comma; shu is at least 1 here, so the buffer is not
                        // empty.
                        buffer.delete(buffer.length() - 1, buffer.length());
                        callBack.delete(groupId, buffer.toString());
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Grid adapter over the pictures of one group; each cell shows a thumbnail, a tick box and,
     * for files whose fileType is not 1, a play button.
     */
    class OrderPictureAdapter extends BaseAdapter {
        private Context context;
        private List<String> images = new ArrayList<>();
        private List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list = new ArrayList<>();

        public OrderPictureAdapter(Context activity, List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> listInfo) {
            this.context = activity;
            // Keeps the passed list itself, so it shares its contents with the outer list_Picture.
            list = listInfo;
        }


        /**
         * Replaces the contents of the shared list and redraws the grid.
         */
        public void addList(List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> listInfo) {
            list.clear();
            list.addAll(listInfo);
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rebuilds images from each item's real path in grid order, so an index in images equals
         * the grid position.
         */
        public List<String> getImages() {
            images.clear();
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i).getRealPath());
            }
            return images;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_orderde_picture, null);
            }
            ImageView iv_Pictrue = (ImageView) view.findViewById(R.id.iv_picture);
            ImageView iv_Xuan = (ImageView) view.findViewById(R.id.iv_check);
            ImageView iv_Play = (ImageView) view.findViewById(R.id.iv_play);
            DensityUtil util = new DensityUtil(context);
            int width = util.getScreenWidth();
            // The square's side is three fifths of the screen width, less
            // CommonUtil.dip2px(context, 44), halved; a width of 1080 gives 648, and if that call
            // returns 132 the side is (648 - 132) / 2 = 258 pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((((width * 3 / 5) - CommonUtil.dip2px(context, 44)) / 2), (((width * 3 / 5) - CommonUtil.dip2px(context, 44)) / 2));
            iv_Pictrue.setLayoutParams(layoutParams);
            // fileType 1 loads the file's real path; any other value loads its cover image instead
            // and shows the play button below.
            if (list.get(position).getFileType()==1){
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.no_picture)
                        .error(R.drawable.no_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(list.get(position).getRealPath()).apply(options).into(iv_Pictrue);
            }else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.no_picture)
                        .error(R.drawable.no_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(list.get(position).getCover()).apply(options).into(iv_Pictrue);

            }
            if (list.get(position).getFileType() == 1) {
                iv_Play.setVisibility(View.GONE);
            } else {
                iv_Play.setVisibility(View.VISIBLE);
            }
            iv_Play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the video player with the item's real path under video_path, using
                    // the outer activity context.
                    Intent intent = new Intent(activity, PictureVideoPlayActivity.class);
                    intent.putExtra("video_path", list.get(position).getRealPath());
                    activity.startActivity(intent);
                }
            });
            iv_Xuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the tick between 0 and 1 on the shared picture object, which the
                    // tvShangchuan handler later reads; notifyDataSetChanged then redraws the tick
                    // icon.
                    if (list.get(position).getCheck() == 0) {
                        list.get(position).setCheck(1);
                    } else {
                        list.get(position).setCheck(0);
                    }
                    notifyDataSetChanged();
                }
            });
            iv_Pictrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // images must be rebuilt first because clickImage reads it.
                    getImages();
                    clickImage(position);
                }
            });
            // The tick icon is set on every bind because convertView may come from another
            // position.
            if (list.get(position).getCheck() == 0) {
                iv_Xuan.setImageResource(R.mipmap.quan_huibai);
            } else {
                iv_Xuan.setImageResource(R.mipmap.duihao_hong);
            }
            return view;
        }

        /**
         * Opens the image pager on all grid paths, starting at the tapped position, with saving
         * turned off; video items are included through their real paths.
         */
        private void clickImage(int position) {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            intent.putExtra("image_urls", images.toArray(new String[images.size()]));
            intent.putExtra("image_index", position);
            intent.putExtra("image_save", false);
            context.startActivity(intent);
        }
    }


}
