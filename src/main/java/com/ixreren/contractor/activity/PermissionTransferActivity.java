/*
 * Shows the permission-transfer screen while a loading dialog stays up until a delayed handler
 * message arrives. onCreate inflates and binds the layout, and init wires the title-bar right
 * label and the list adapter. The message hides the dialog and runs savedata, which pulls the bean
 * marked "1" out to fill the header name and avatar and gives the rest to the adapter. init must
 * run before that message fires, because savedata writes into the adapter that init creates.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.PermissionTransferIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.PermissionTransferAdapter;
import com.ixreren.contractor.model.PermissionTransM.PermissionTranBean;
import com.ixreren.contractor.persenter.PermissionTransferPresenter;
import com.ixreren.contractor.view.CustomProgress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

//权限移交页面

public class PermissionTransferActivity extends BaseActivity<PermissionTransferIView, PermissionTransferPresenter> implements PermissionTransferIView {
    @Bind(R.id.ploygonImage)
    PolygonImageView ploygonImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.recyclerView)
    RecyclerView zyRecl;
    private PermissionTransferAdapter adapter;
    TextView tv_Right;
    /**
     * Passed to the adapter in init while still empty, so the list shows no rows until savedata
     * calls addList.
     */
    private List<PermissionTranBean> list = new ArrayList<>();
    PermissionTransferAdapter.PermissionTransferListener mListener = new PermissionTransferAdapter.PermissionTransferListener() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_transfer);
        ButterKnife.bind(this);
        changeTitle("权限移交");
        init();
        showLoadding();
        // Message 1, sent after 2000 ms, ends loading: handler_SCroller dismisses the dialog and
        // then fills the screen.
        handler_SCroller.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected PermissionTransferPresenter initPresenter() {
        return new PermissionTransferPresenter();
    }

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.green));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        zyRecl.setLayoutManager(linearLayoutManager);
        adapter = new PermissionTransferAdapter(this, R.layout.item_permission, list, mListener);
        zyRecl.setAdapter(adapter);
    }

    @Override
    public void showLoadding() {
        // The first call builds the dialog and attaches the key listener; later calls reuse that
        // dialog and only call show().
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(PermissionTransferActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Consuming the back key stops back from cancelling the loading dialog;
                        // other keys return false and get default handling.
                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    /**
     * This field is created while the activity is constructed on the main thread, so the handler
     * runs its messages there and may touch views.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An exception from hiding the dialog or filling views is printed and dropped,
                    // so the screen may stay partly filled instead of crashing.
                    try {
                        hideLoadding();
                        savedata();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

    };
//1是拥有权限的管理员

    private void savedata() {
        List<PermissionTranBean> beanList = new ArrayList<>();
        // Index 0 gets isGuanLi "1" and indices 1 to 3 get "2", and each bean gets check 0 and an
        // empty picture.
        for (int i = 0; i < 4; i++) {
            PermissionTranBean bean = new PermissionTranBean();
            if (i == 0) {
                bean.setIsGuanLi("1");
            } else {
                bean.setIsGuanLi("2");
            }
            if (i == 0) {
                bean.setName("赵信");
                bean.setPhone("13000000001");
            } else if (i == 1) {
                bean.setName("德玛");
                bean.setPhone("13000000002");
            } else if (i == 2) {
                bean.setName("薇恩");
                bean.setPhone("13000000003");
            } else if (i == 3) {
                bean.setName("蕾欧娜");
                bean.setPhone("13000000004");
            }
            bean.setCheck(0);
            bean.setPicture("");
            beanList.add(bean);
        }
        PermissionTranBean bean = new PermissionTranBean();
        // Takes out the first bean whose isGuanLi is "1" and stops. Here that is index 0, which
        // leaves three beans. With no match, bean stays a fresh, unset instance.
        for (int i=0;i<beanList.size();i++){
            if(beanList.get(i).getIsGuanLi().equals("1")){
               bean= beanList.remove(i);
                break;
            }
        }
        tvName.setText(bean.getName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_img)
                .error(R.mipmap.logo_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Both placeholder and error use the logo, so the logo shows while the picture loads or if
        // the load fails, and centerCrop fills the polygon frame.
        Glide.with(PermissionTransferActivity.this).load(bean.getPicture()).apply(options).into(ploygonImage);
        // Only the beans not marked "1" reach the adapter, so the admin shown in the header does
        // not appear again in the list.
        adapter.addList(beanList);
    }

}
