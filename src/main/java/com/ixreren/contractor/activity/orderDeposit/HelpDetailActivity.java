/*
 * Shows one help article. The title comes from the "name" extra, and the "id" extra is posted to
 * common/help_content.do. The response callback sets the article text. It then appends one
 * Glide-loaded ImageView per image URL into layout_pic_list.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.HelpListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.model.HelpDetailM;
import com.ixreren.contractor.persenter.HelpListPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class HelpDetailActivity extends BaseActivity<HelpListIView, HelpListPresenter> implements HelpListIView {
    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.layout_pic_list)
    LinearLayout layout_pic_list;
    /**
     * Only ever appended to. setView adds one view for every entry held here.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        transparentStatusBar();
        // Must come after setContentView and before setTextFont, which needs tv_content to be
        // bound.
        ButterKnife.bind(this);
        changeTitle(getIntent().getStringExtra("name"));
        //字体
        setTextFont(tv_content);

        getHelpDetail();
    }

    private void getHelpDetail() {
        // mRequest is not declared in this class, so this assigns a field inherited from
        // BaseActivity.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/help_content.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", getIntent().getStringExtra("id"));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HelpDetailM>(this, true, HelpDetailM.class) {
            @Override
            public void doWork(HelpDetailM model, String result) {
                // The text is replaced only when the server sends non-empty content; otherwise the
                // layout's own text stays.
                if(!TextUtils.isEmpty(model.getData().getContent())){
                    tv_content.setText(model.getData().getContent());
                }
                // The image views are built only when at least one image URL arrived.
                if(model.getData().getImageList()!=null&&model.getData().getImageList().size()>0){
                    picList.addAll(model.getData().getImageList());
                    setView();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isCache) {
                super.onFinally(jsonObject, isCache);
            }
        }, true, true);
    }

    private void setView() {
        // Each URL gets its own ImageView with wrap-content size and a 20-pixel bottom margin. The
        // views are added in list order below one another in layout_pic_list.
        for(int i=0;i<picList.size();i++){
            ImageView imv = new ImageView(this);
            imv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) imv.getLayoutParams()).bottomMargin = 20;
            // centerCrop crops the image to fill the view. The color resource shows until the load
            // finishes. DiskCacheStrategy.ALL keeps both the original and the transformed image on
            // disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide.with(this) ties each load to this activity's lifecycle.
            Glide.with(this)
                    .load(picList.get(i))
                    .apply(options)
                    .into(imv);
            layout_pic_list.addView(imv);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected HelpListPresenter initPresenter() {
        return new HelpListPresenter();
    }
}
