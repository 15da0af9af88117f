/*
 * Lets the user enter a pay amount for each worker on an order and submit the amounts. onCreate
 * sets up the list and the title-bar confirm button, reads orderId from the intent, then posts it
 * to getTallyAmountList.do and appends the returned rows to list. DeMarstJiZhangAdapter shows one
 * editable row per worker and writes each edit back into that row's item in the same list. Tapping
 * the confirm text builds a JSON string from the rows that have an amount and posts it to
 * editTallyAmountList.do; on success the screen closes.
 */
package com.ixreren.contractor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.IView.JiZhangIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.JiZhangUpdateM;
import com.ixreren.contractor.model.OrderMasterSalaryM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.JiZhangPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToolUtils;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grobas.view.PolygonImageView;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class JiZhangActivity extends BaseActivity<JiZhangIView, JiZhangPresenter> implements JiZhangIView {


    private CustomRecyclerView rv_jizhang;
    /**
     * The row watcher writes amounts straight into this list, and getJson reads them from it at
     * submit time.
     */
    private List<OrderMasterSalaryM.DataBean> list = new ArrayList<>();
    private DeMarstJiZhangAdapter adapter_JiZhang;
    private TextView to_title_right;
    /**
     * Stays null unless the intent carries a non-empty orderId extra; both requests send it as it
     * is.
     */
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_zhang);

        showRight("确定");
        changeTitle("记账");
        transparentStatusBar();
        initView();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }


        // Runs after initView so that adapter_JiZhang already exists when the response calls
        // notifyDataSetChanged.
        getJiZhangData();

    }

    private void getJiZhangData() {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getTallyAmountList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<OrderMasterSalaryM>(this, true, OrderMasterSalaryM.class) {

                    @Override
                    public void doWork(OrderMasterSalaryM data, String isOne) {
                        // Rows are appended to whatever list already holds rather than replacing
                        // it; an empty or missing data list leaves the screen unchanged.
                        if (data.getData() != null && data.getData().size() > 0) {
                            list.addAll(data.getData());
                            adapter_JiZhang.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                }, true, true);

    }

    private void initView() {
        rv_jizhang = (CustomRecyclerView) findViewById(R.id.rv_jizhang);
        linearLayoutManager = new LinearLayoutManager(JiZhangActivity.this);
        adapter_JiZhang = new DeMarstJiZhangAdapter(JiZhangActivity.this, R.layout.item_jizhang, list);
        rv_jizhang.setLayoutManager(linearLayoutManager);
        rv_jizhang.setAdapter(adapter_JiZhang);


        to_title_right = (TextView) findViewById(R.id.to_title_right);
        // The title bar's right text, set to the confirm label above, submits the amounts.
        to_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateJiXhang();
            }
        });

    }

    /**
     * Sends orderId and the amounts from getJson; on success it shows a toast and finishes, which
     * returns the user to the previous screen.
     */
    private void updateJiXhang() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/editTallyAmountList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", getJson());


        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<ResultM>(this, true, ResultM.class) {

                    @Override
                    public void doWork(ResultM data, String isOne) {

                        ToastUtil.show(JiZhangActivity.this, "提交记账成功");
                        finish();

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                }, true, true);

    }

    /**
     * Collects workerId and amount for each row whose amount is not empty. For example, three rows
     * with amounts "200", "" and "150.5" give two entries.
     */
    private String getJson() {
        List<JiZhangUpdateM.Bean> list_up = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JiZhangUpdateM.Bean bean = new JiZhangUpdateM.Bean();
            bean.workerId = list.get(i).getWorkerId();
            if (!TextUtils.isEmpty(list.get(i).getAmount())) {
                bean.amount = list.get(i).getAmount();
                list_up.add(bean);
            }

        }
        String str = ToolUtils.getJson(list_up);
        // The serialized text keeps everything from index 8 up to, but not including, its last
        // character, and this cut text is what is sent as jsonStr.
        str = str.substring(8, str.length() - 1);
        return str;
    }


    @Override
    protected JiZhangPresenter initPresenter() {
        return new JiZhangPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    // 记账Adapter
    public class DeMarstJiZhangAdapter extends CommonAdapter<OrderMasterSalaryM.DataBean> {
        public DeMarstJiZhangAdapter(Context context, int layoutId, List<OrderMasterSalaryM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Replaces the contents of the activity's list, which is the list given to this adapter's
         * constructor, and then redraws.
         */
        public void setList(List<OrderMasterSalaryM.DataBean> datas) {
            list.clear();
            list.addAll(datas);
            this.notifyDataSetChanged();
        }

        public void setEmpty() {
            list.clear();
            this.notifyDataSetChanged();
        }

        @Override
        public void convert(final ViewHolder holder, OrderMasterSalaryM.DataBean item) {

            PolygonImageView iv_Photo = holder.getView(R.id.ploygonImage);

            if (!TextUtils.isEmpty(item.getWorkerName())) {
                holder.setText(R.id.tv_name, item.getWorkerName());
            } else {
                holder.setText(R.id.tv_name, "");
            }

            TextView tv_WaiPin = holder.getView(R.id.tv_waipin);
            final EditText et_JiZhang = holder.getView(R.id.et_jizhang);
            final ImageView iv_del = holder.getView(R.id.iv_del);



            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(iv_Photo);

            // Only an isExternal value of "1" gets the white background; a null, empty or any
            // other value gets the green drawable.
            if (!TextUtils.isEmpty(item.getIsExternal()) && item.getIsExternal().equals("1")) {
                tv_WaiPin.setBackgroundResource(R.color.White);
            } else {
                tv_WaiPin.setBackgroundResource(R.drawable.ova_switch_green);
            }

            // This view may be a reused one, so the watcher stored in its tag by an earlier
            // binding is removed before setText. Without this, the programmatic text would fire
            // that watcher, and a new watcher would pile up on each bind.
            if (et_JiZhang.getTag() instanceof TextWatcher) {
                et_JiZhang.removeTextChangedListener((TextWatcher) et_JiZhang.getTag());
            }
            if (!TextUtils.isEmpty(item.getAmount())) {
                // The stored amount is shown in plain notation: "1e7" parses to 1.0E7 and shows as
                // "10000000", and "200" shows as "200.0". A non-numeric amount makes parseDouble
                // throw.
                et_JiZhang.setText(BigDecimal.valueOf(Double.parseDouble(item.getAmount())).toPlainString());
            }else {
                et_JiZhang.setText("");
            }
            // Writes the displayed text back, so the item then holds the same normalised form, for
            // example "200.0" for "200".
            if ( !TextUtils.isEmpty(et_JiZhang.getText())) {
                item.setAmount(et_JiZhang.getText().toString());
            }

            // The delete icon shows only while the field has focus and holds text; losing focus
            // always hides it.
            et_JiZhang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if ( !TextUtils.isEmpty(et_JiZhang.getText())){
                            iv_del.setVisibility(View.VISIBLE);
                        }else {
                            iv_del.setVisibility(View.GONE);
                        }
                    } else {
                        iv_del.setVisibility(View.GONE);
                    }
                }
            });

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any text change after binding is written back
                    // to the row's item and shows or hides the delete icon by whether text is left.
                    list.get(holder.getLayoutPosition()).setAmount(s.toString());
                    if (s.length() > 0) {
                        iv_del.setVisibility(View.VISIBLE);
                    } else {
                        iv_del.setVisibility(View.GONE);
                    }
                }
            };
            et_JiZhang.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next binding of this view can remove it.
            et_JiZhang.setTag(watcher);

            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field fires the watcher, which stores an empty amount and hides
                    // the icon; getJson then leaves this worker out.
                    et_JiZhang.setText("");
                }
            });
        }


        /**
         * Sets the amount at a list index and rebinds just that row, which displays the new amount
         * through convert.
         */
        public void setItemAmount(String string, int indexSalary) {
            list.get(indexSalary).setAmount(string);
            notifyItemChanged(indexSalary);
        }

    }



}
