/*
 * Shows the quote details for one order. onCreate sets the layout, binds the views, reads the
 * "orderId" extra and calls getBaoJiaData. That method posts the id to the server and, when a
 * reply is parsed, stores it in model and passes it to setView. setView fills three areas: cost
 * groups, each with its own child rows, then base item rows, then the total line. Rows are
 * appended to the containers without clearing them first, so every reply that reaches setView adds
 * to what is already shown.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ResOrderQueteDetailInfo;
import com.ixreren.contractor.persenter.CommonPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * @类描述 报价详情
 */
public class BaoJiaDetailsActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {
    @Bind(R.id.layout_TotalQuotationVO_price)
    LinearLayout layout_TotalQuotationVO_price;
    @Bind(R.id.layout_BaseDetailItemVo_price)
    LinearLayout layout_BaseDetailItemVo_price;//基础项目报价
    @Bind(R.id.tv_total_price)
    TextView tv_total_price;//总价
    @Bind(R.id.tv_desc_key)
    TextView tv_desc_key;
    @Bind(R.id.tv_desc_value)
    TextView tv_desc_value;
    private ResOrderQueteDetailInfo model;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jia_details);
        changeTitle("报价详情");
        // Binding must follow setContentView because the views are looked up in the content view,
        // and that lookup fails if the layout has not been set yet.
        ButterKnife.bind(this);
        // If the extra is absent, orderId is null and is put into the request parameters
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        getBaoJiaData();

    }

    //实例化
    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }


    /**
     * Builds a POST to the quote endpoint with the order id and queues it. The response is parsed
     * into ResOrderQueteDetailInfo before doWork receives it.
     */
    private void getBaoJiaData() {

        /**
         * 获取报价详情
         */
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "waitOrder/getByQuoteInfo.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        // The JSON body is built from the parameter map together with the "tel" value saved in
        // preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResOrderQueteDetailInfo>(
                this, true, ResOrderQueteDetailInfo.class) {

            @Override
            public void doWork(ResOrderQueteDetailInfo data, String isOne) {
                // The reply is kept in model, and it is also what setView draws from.
                model = data;
                setView(model);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                // Nothing extra happens here beyond the parent listener's own handling.
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }

    /**
     * Draws nothing if the reply or its data is null. Each list is drawn only when it is non-null
     * and non-empty. The total line is set only when the offer text is non-empty; otherwise
     * tv_total_price keeps whatever the layout gave it.
     */
    private void setView(ResOrderQueteDetailInfo baseModel) {
        if (baseModel != null && baseModel.getData() != null) {
            if (baseModel.getData().getTotalQuotationVo() != null && baseModel.getData().getTotalQuotationVo().size() > 0) {
                this.setTotalQuotationVo(baseModel.getData().getTotalQuotationVo());
            }
            if (baseModel.getData().getBaseDetailItemVo() != null && baseModel.getData().getBaseDetailItemVo().size() > 0) {
                this.setBaseDetailItemVo(baseModel.getData().getBaseDetailItemVo());
            }
            if (!TextUtils.isEmpty(baseModel.getData().getBaiyingOffer())) {
                // For example, an offer of "1500" is shown as "合计:1500元".
                tv_total_price.setText("合计:" + baseModel.getData().getBaiyingOffer() + "元");
            }

        }
    }

    /**
     * 基础项目报价
     *
     * @param baseDetailItemVo
     */
    private void setBaseDetailItemVo(List<ResOrderQueteDetailInfo.DataBean.BaseDetailItemVo> baseDetailItemVo) {
        // An item with an empty name or value is left out, and the loop goes on with the later
        // items.
        for (int i = 0; i < baseDetailItemVo.size(); i++) {
            // The row is inflated with a null parent, so the layout attributes on its root are not
            // applied. The row then takes the container's defaults when it is added.
            View v = LayoutInflater.from(this).inflate(R.layout.item_parent_price, null);
            TextView tv_parent_price_name = (TextView) v.findViewById(R.id.tv_parent_price_name);
            TextView tv_parent_price_value = (TextView) v.findViewById(R.id.tv_parent_price_value);
            if (!TextUtils.isEmpty(baseDetailItemVo.get(i).getName())) {
                tv_parent_price_name.setText(baseDetailItemVo.get(i).getName());
            } else {
                continue;
            }
            if (!TextUtils.isEmpty(baseDetailItemVo.get(i).getValue())) {
                // For example, a value of "800" is shown as "800元".
                tv_parent_price_value.setText(baseDetailItemVo.get(i).getValue() + "元");
            } else {
                continue;
            }
            // Only items that have both a name and a value are added here.
            layout_BaseDetailItemVo_price.addView(v);

        }



    }

    /**
     * 报价详情
     *
     * @param totalQuotationVo
     */
    private void setTotalQuotationVo(List<ResOrderQueteDetailInfo.DataBean.TotalQuotationVO> totalQuotationVo) {
        // Unlike the base items, empty fields here only skip that text and do not drop the row.
        // For example, a subtotal of "300" shows "小计:300元".
        for (int i = 0; i < totalQuotationVo.size(); i++) {
            // Every group row carries its own layout_child_price container, and that container
            // receives this group's detail rows.
            View v = LayoutInflater.from(this).inflate(R.layout.item_baojia_price, null);
            TextView tv_parent_price_name = (TextView) v.findViewById(R.id.tv_parent_price_name);
            TextView tv_parent_price_value = (TextView) v.findViewById(R.id.tv_parent_price_value);
            LinearLayout layout_child_price = (LinearLayout) v.findViewById(R.id.layout_child_price);
            if (!TextUtils.isEmpty(totalQuotationVo.get(i).getTypeCost())) {
                tv_parent_price_name.setText(totalQuotationVo.get(i).getTypeCost());
            }
            if (!TextUtils.isEmpty(totalQuotationVo.get(i).getSmallPlanMoney())) {
                tv_parent_price_value.setText("小计:" + totalQuotationVo.get(i).getSmallPlanMoney() + "元");
            }
            // A group that has no cost details is still added, with its child container left
            // empty.
            if (totalQuotationVo.get(i).getCostDetailVo() != null
                    && totalQuotationVo.get(i).getCostDetailVo().size() > 0) {
                for (int j = 0; j < totalQuotationVo.get(i).getCostDetailVo().size(); j++) {
                    // Each detail row goes into the current group's container, not into the outer
                    // layout.
                    View view = LayoutInflater.from(this).inflate(R.layout.item_child_price, null);
                    TextView tv_unitPrice = (TextView) view.findViewById(R.id.tv_unitPrice);
                    TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
                    TextView tv_child_name = (TextView) view.findViewById(R.id.tv_child_name);
                    TextView tv_money = (TextView) view.findViewById(R.id.tv_money);


                    if (!TextUtils.isEmpty(totalQuotationVo.get(i).getCostDetailVo().get(j).getName())) {
                        tv_child_name.setText(totalQuotationVo.get(i).getCostDetailVo().get(j).getName());
                    }
                    if (!TextUtils.isEmpty(totalQuotationVo.get(i).getCostDetailVo().get(j).getUnitPrice())) {
                        // Unit price and count are shown as they arrive, with no unit suffix.
                        tv_unitPrice.setText(totalQuotationVo.get(i).getCostDetailVo().get(j).getUnitPrice());
                    }
                    if (!TextUtils.isEmpty(totalQuotationVo.get(i).getCostDetailVo().get(j).getCount())) {
                        tv_count.setText(totalQuotationVo.get(i).getCostDetailVo().get(j).getCount());
                    }

                    if (!TextUtils.isEmpty(totalQuotationVo.get(i).getCostDetailVo().get(j).getMoeny())) {
                        // Only the money field gets the currency suffix. For example, "120" is
                        // shown as "120元".
                        tv_money.setText(totalQuotationVo.get(i).getCostDetailVo().get(j).getMoeny() + "元");
                    }
                    layout_child_price.addView(view);
                }
            }

            // The group row is added after its children are filled, even when all of its text
            // fields were empty.
            layout_TotalQuotationVO_price.addView(v);
        }

    }

    /**
     * Both loading callbacks from CommonIView are left empty, so any calls to them have no effect
     * on this screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
