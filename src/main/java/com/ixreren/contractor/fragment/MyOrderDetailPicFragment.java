/*
 * Fetches the order's picture groups through its nested presenter and flattens them into one list
 * of image URLs, shown by an ArrayAdapter in a grid. The fragment is its own view type, so the
 * presenter calls savePictureData on it directly. That method refills the list in place and
 * toggles the empty-state text. The same URL list feeds the full-screen viewer on a tap, so grid
 * position and viewer index line up.
 */
package com.ixreren.contractor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderPictureM;
import com.ixreren.contractor.persenter.BasePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import nohttp.CallServer;
import nohttp.CustomHttpListener;
import photoview.ImagePagerActivity;

/**
 * The pictures tab of an order: every picture of every group of the order (a video by its cover) in a
 * grid; tapping one opens them full screen. With none, "暂无图片" shows.
 */
public class MyOrderDetailPicFragment extends BaseFragment<MyOrderDetailPicFragment, MyOrderDetailPicFragment.PicPresenter> {

    private String orderId;
    /**
     * Backing list of the ArrayAdapter; it is refilled in place, so the adapter sees the change
     * after notifyDataSetChanged.
     */
    private final List<String> urls = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private View tvNoPic;

    public static MyOrderDetailPicFragment instantiation(String orderId) {
        MyOrderDetailPicFragment fragment = new MyOrderDetailPicFragment();
        fragment.orderId = orderId;
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PicPresenter initPresenter() {
        return new PicPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Restores orderId after the system recreates the fragment, keeping the field's value
            // if the key is missing.
            orderId = getArguments().getString("orderId", orderId);
        }
        View view = inflater.inflate(R.layout.fragment_my_order_detail_pic, container, false);
        tvNoPic = view.findViewById(R.id.tv_no_pic);
        GridView grid = (GridView) view.findViewById(R.id.gv_order_pic);
        // Layout resource 0 is never inflated, because getView is overridden to build ImageViews
        // in code.
        adapter = new ArrayAdapter<String>(getActivity(), 0, urls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // Cells are squares a third of the grid's width: a width of 1080 pixels gives 360
                // by 360.
                int side = parent.getWidth() / 3;
                image.setLayoutParams(new GridView.LayoutParams(side, side));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(getItem(position)).into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                // Passes every URL plus the tapped index, so the viewer opens on that picture and
                // can page to the rest.
                intent.putExtra("image_urls", urls.toArray(new String[urls.size()]));
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
        // The presenter was attached in BaseFragment.onCreate, which runs before onCreateView.
        presenter.getPicture(getActivity(), orderId);
        return view;
    }

    void savePictureData(OrderPictureM data) {
        // Cleared first, so a reload replaces the list instead of appending; a null object or
        // group list leaves it empty.
        urls.clear();
        if (data.getObject() != null && data.getObject().getOrderPicGroupList() != null) {
            for (OrderPictureM.ObjectBean.OrderPicGroupListBean group : data.getObject().getOrderPicGroupList()) {
                if (group.getPictureList() != null) {
                    for (OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean pic : group.getPictureList()) {
                        // fileType 1 uses the file's real path; any other type uses its cover
                        // image.
                        urls.add(pic.getFileType() == 1 ? pic.getRealPath() : pic.getCover());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text shows only when no group held any picture.
        tvNoPic.setVisibility(urls.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Loads the order's picture groups. */
    public static class PicPresenter extends BasePresenter<MyOrderDetailPicFragment> {
        void getPicture(Context context, String orderId) {
            mRequest = NoHttp.createStringRequest(HttpIp.order_picture_guanli, Const.POST);
            mRequest.add("orderId", orderId);
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPictureM>(context, true, OrderPictureM.class) {
                @Override
                public void doWork(OrderPictureM data, String code) {
                    // The reply reaches the fragment only while mView is non-null.
                    if (mView != null) {
                        mView.savePictureData(data);
                    }
                }
            }, true, true);
        }
    }
}
