/*
 * Loads the order's picture groups through the presenter and shows them in two grids: group tabs
 * from StatusAdapter and the chosen group's pictures from OrderPictureAdapter. groupId keeps the
 * chosen group across reloads; tapping a tab sets it, and each reload keeps it if that group still
 * exists. An upload runs in steps: onClick sets isPicking and posts a request, onEventBus hands
 * the returned files to sendFile, saveHttpData files the result under groupId, and the finish
 * callback reloads. Deletes go through the editor popup and also end in a reload.
 */
package com.ixreren.contractor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.ixreren.contractor.IView.DeFragmentPictureIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.OrderPictureAdapter;
import com.ixreren.contractor.adapter.StatusAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.HttpResultM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.OrderPictureM;
import com.ixreren.contractor.persenter.DeFragmentPicturePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PopupWindowEditPictureBottomUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's picture tab: its picture groups as tabs over the pictures of the chosen group.
 * "上传" asks the activity for pictures (Const.Order_PictureChange), uploads what comes back with
 * Const.Picture_IsOk and files it under the chosen group; "删除" opens the picture editor, whose
 * picks are deleted. The pictures are reloaded after each change.
 */
public class De3Fragment extends BaseFragment<DeFragmentPictureIView, DeFragmentPicturePresenter> implements DeFragmentPictureIView, View.OnClickListener {

    String status = "";
    String orderId = "";
    String areaId = "";
    /**
     * Id of the group whose pictures are shown; it stays empty until the first load picks one.
     */
    private String groupId = "";
    /**
     * True from posting the pick request until the matching Picture_IsOk event arrives.
     */
    private boolean isPicking;
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean> groups = new ArrayList<>();
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> pictures = new ArrayList<>();
    private StatusAdapter statusAdapter;
    private OrderPictureAdapter pictureAdapter;

    /**
     * Only orderId goes into the arguments, so only it is restored when the system recreates the
     * fragment.
     */
    public static De3Fragment instantiation(String status, String orderId, String areaId) {
        De3Fragment fragment = new De3Fragment();
        fragment.status = status;
        fragment.orderId = orderId;
        fragment.areaId = areaId;
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Keeps the field's value when the arguments lack the key.
            orderId = getArguments().getString("orderId", orderId);
        }
        View view = inflater.inflate(R.layout.fragment_de3, container, false);
        statusAdapter = new StatusAdapter(getActivity(), R.layout.item_status, groups, new StatusAdapter.StatusAdapterListener() {
            @Override
            public void setPictureChange(String orderPicGroupId, List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list) {
                // A tab tap switches both the shown group and the group that later uploads are
                // filed under.
                groupId = orderPicGroupId;
                pictureAdapter.addList(list);
            }
        });
        ((GridView) view.findViewById(R.id.gv_status)).setAdapter(statusAdapter);
        pictureAdapter = new OrderPictureAdapter(getActivity(), new OrderPictureAdapter.OrderPictureAdapterListener() {
            @Override
            public void lookVideo(String path) {
            }
        }, pictures);
        ((GridView) view.findViewById(R.id.gv_picture)).setAdapter(pictureAdapter);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        // Registered here and unregistered in onDestroyView, so events are heard only while the
        // view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter was attached in BaseFragment.onCreate, which runs before the view is made.
        presenter.getPicture(getActivity(), orderId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected DeFragmentPicturePresenter initPresenter() {
        return new DeFragmentPicturePresenter();
    }

    @Override
    public void onClick(View v) {
        // An empty groups list means there is no group to add to or delete from, so both buttons
        // only show a toast.
        if (groups.isEmpty()) {
            CommonUtil.showToask(getActivity(), "暂无图片分组");
        } else if (v.getId() == R.id.tv_add) {
            isPicking = true;
            EventBus.getDefault().post(new MessageEvent(Const.Order_PictureChange));
        } else {
            // Any click other than tv_add opens the editor popup with the current group and all
            // groups. Its delete callback passes back the group and the attachment ids to remove.
            PopupWindowEditPictureBottomUtils.getInstance().getPersonDialog(getActivity(), groupId, groups, new PopupWindowEditPictureBottomUtils.PopupYearWindowCallBack() {
                @Override
                public void delete(String groupId, String attachMentIds) {
                    presenter.delete(getActivity(), groupId, attachMentIds);
                }

                @Override
                public void doWork(int code) {
                }

                @Override
                public void doBack() {
                }
            });
        }
    }

    /**
     * Only pictures this tab asked for are uploaded; other tabs of the order hear the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.Picture_IsOk && isPicking) {
            // Cleared before the upload, so a second Picture_IsOk event does not upload again; a
            // null or empty pick still clears it.
            isPicking = false;
            if (message.temp_pic != null && message.temp_pic.size() > 0) {
                presenter.sendFile(getActivity(), message.temp_pic);
            }
        }
    }

    @Override
    public void savePictureData(OrderPictureM data) {
        if (data.getObject() == null || data.getObject().getOrderPicGroupList() == null) {
            return;
        }
        List<OrderPictureM.ObjectBean.OrderPicGroupListBean> list = data.getObject().getOrderPicGroupList();
        // Defaults to the first group and is replaced by the group matching groupId, so the
        // current tab survives a reload. With groups A and B and groupId B, B stays shown; if B is
        // gone, A is shown.
        OrderPictureM.ObjectBean.OrderPicGroupListBean chosen = list.isEmpty() ? null : list.get(0);
        for (OrderPictureM.ObjectBean.OrderPicGroupListBean group : list) {
            if (group.getOrderPicGroupId().equals(groupId)) {
                chosen = group;
            }
        }
        // An empty list leaves groupId empty and the picture grid empty.
        groupId = chosen == null ? "" : chosen.getOrderPicGroupId();
        statusAdapter.addList(list, groupId);
        // A group with a null picture list is shown as empty.
        pictureAdapter.addList(chosen == null || chosen.getPictureList() == null
                ? new ArrayList<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean>() : chosen.getPictureList());
    }

    @Override
    public void saveHttpData(HttpResultM data) {
        // Uses groupId as it stands when the upload reply arrives, so switching tabs during an
        // upload files the pictures under the new tab.
        presenter.sendOrderPicure(getActivity(), groupId, new Gson().toJson(data.getData()));
    }

    @Override
    public void savePictureShangChuanFinish(CommonStringM data) {
        CommonUtil.showToask(getActivity(), "上传成功");
        // Reloading refreshes both grids and keeps the current group through savePictureData.
        presenter.getPicture(getActivity(), orderId);
    }

    @Override
    public void savePictureDelete(CommonStringM data) {
        CommonUtil.showToask(getActivity(), "删除成功");
        presenter.getPicture(getActivity(), orderId);
    }

    @Override
    public void setRefrushFinish() {
    }

    @Override
    public void setError(String err) {
        CommonUtil.showToask(getActivity(), err);
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }
}
