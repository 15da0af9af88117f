/*
 * Shows five order-status tiles with counts, a keyword box and start and end date pickers, and
 * opens MoreDeActivity with the chosen filters as intent extras. onCreate binds the views, builds
 * the adapter in init and then asks the presenter for the counts. The result comes back through
 * saveMore, which turns it into five TypeOrderM tiles. The adapter listener writes the picked tile
 * into status and the date callbacks write startTime and endTime. Both search buttons read these
 * fields at click time.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.MoreTypeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.TypeOrderAdapter;
import com.ixreren.contractor.model.MoreTypeM;
import com.ixreren.contractor.model.TypeOrderM;
import com.ixreren.contractor.persenter.MoreTypePresenter;
import com.ixreren.contractor.utils.PopupWindowTimeSelectUtils;
import com.ixreren.contractor.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

public class MoreTypeActivity extends BaseActivity<MoreTypeIView, MoreTypePresenter> implements MoreTypeIView {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_date_start)
    TextView tvDateStart;
    @Bind(R.id.tv_date_end)
    TextView tvDateEnd;
    @Bind(R.id.tv_search)
    TextView tvSearch;

    /**
     * Created in init, which onCreate runs before presenter.getMore, so the adapter exists before
     * the counts are requested.
     */
    TypeOrderAdapter adapter;
    private MoreTypeActivity activity;
    private TextView tv_Right;
    /**
     * Filters start empty. An empty startTime or endTime is left out of the search intent, but
     * status is always sent.
     */
    private String keyword="";
    private String startTime="";
    private String endTime="";
    private String status="";
    /**
     * Handed to the adapter. Type 0 clears status to "" and any other type becomes its decimal
     * text, so type 3 gives "3".
     */
    TypeOrderAdapter.TypeOrderAdapterListener mListener=new TypeOrderAdapter.TypeOrderAdapterListener() {
        @Override
        public void settype(int type) {
            if (type==0) {
                status="";
            }else{
                status=type+"";
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_type);
        // Must follow setContentView, because the bound ids are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        changeTitle("更多");
        transparentStatusBar();
        showRight("搜索");
        init();
        presenter.getMore(this);
    }

    @Override
    protected MoreTypePresenter initPresenter() {
        return new MoreTypePresenter();
    }

    @Override
    public void init() {
        activity=this;
        // to_title_right is looked up by hand because it is not one of the @Bind fields.
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        // The right title button builds the same intent as the tv_search case in onClick.
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MoreDeActivity.class);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    intent.putExtra("keyword",etSearch.getText().toString());
                }
                if (!TextUtils.isEmpty(startTime)) {
                    intent.putExtra("startTime", startTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    intent.putExtra("endTime", endTime);
                }
                // Put unconditionally, so MoreDeActivity always gets the status key, even as "".
                intent.putExtra("status",status);
                startActivity(intent);

            }
        });
        adapter=new TypeOrderAdapter(activity,mListener);
        gridView.setAdapter(adapter);
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showLoadding() {
        // The dialog is created once and kept in dialog_Loading. Later calls only show it again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes the back key, so the user cannot dismiss the loading
                    // dialog with back.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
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

    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    private void savedata(MoreTypeM data) {
        // Builds exactly five tiles. Index i is both the id ("0" to "4") and the type, and it
        // picks the count: 0 all, 1 preStart, 2 working, 3 onCheck, 4 finished. Every tile starts
        // unchecked.
        List<TypeOrderM> beanList = new ArrayList<>();
        for (int i= 0 ;i<5;i++){
            TypeOrderM bean = new TypeOrderM();
            bean.setCheck(0);
            bean.setId(i+"");
            if (i==0) {
                // data.getObject() is read without a null check, so a result with no object throws
                // here.
                bean.setNum(data.getObject().getAll());
            }else if (i==1) {
                bean.setNum(data.getObject().getPreStart());
            }else if (i==2) {
                bean.setNum(data.getObject().getWorking());
            } else if (i==3) {
                bean.setNum(data.getObject().getOnCheck());
            }else if (i==4) {
                bean.setNum(data.getObject().getFinished());
            }
            bean.setType(i);
            beanList.add(bean);
        }
        adapter.addList(beanList);
    }

    @OnClick({R.id.tv_date_start, R.id.tv_date_end, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date_start:
                // Passes mode 1 and both current label texts to the picker. doWork receives the
                // chosen text in 年/月/日 form.
                PopupWindowTimeSelectUtils.getInstance().getCommonTimeDialog(activity, 1, tvDateStart.getText().toString(), tvDateEnd.getText().toString(), new PopupWindowTimeSelectUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(String content) {
                        // The label keeps the picker text as it is. Only startTime gets the
                        // rewritten form.
                        tvDateStart.setText(content);
                        // Rebuilds the text as year-month-day with a two-digit month and day. A
                        // part above 9 gets "-" and a single digit gets "-0". For example, month 3
                        // and day 15 take the "年"→"-0", "月"→"-" branch, giving a yyyy-03-15 form.
                        // The text must contain 年, 月 and 日 in that order, or substring and
                        // Integer.valueOf throw.
                        if (Integer.valueOf(content.substring(content.indexOf("年") + 1, content.indexOf("月"))) > 9) {
                            if (Integer.valueOf(content.substring(content.indexOf("月") + 1, content.indexOf("日"))) >9) {
                                startTime = content.replace("年", "-").replace("月", "-").replace("日", "");
                            } else {
                                startTime = content.replace("年", "-").replace("月", "-0").replace("日", "");
                            }
                        } else {
                            if (Integer.valueOf(content.substring(content.indexOf("月") + 1, content.indexOf("日"))) > 9) {
                                startTime = content.replace("年", "-0").replace("月", "-").replace("日", "");
                            } else {
                                startTime = content.replace("年", "-0").replace("月", "-0").replace("日", "");
                            }
                        }
                    }
                    @Override
                    public void doBack() {
                    }
                });
                break;
            case R.id.tv_date_end:
                PopupWindowTimeSelectUtils.getInstance().getCommonTimeDialog(activity, 2, tvDateStart.getText().toString(), tvDateEnd.getText().toString(), new PopupWindowTimeSelectUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(String content) {
                        // Same conversion as the start picker, but it writes endTime.
                        tvDateEnd.setText(content);
                        if (Integer.valueOf(content.substring(content.indexOf("年") + 1, content.indexOf("月"))) > 9) {
                            if (Integer.valueOf(content.substring(content.indexOf("月") + 1, content.indexOf("日"))) >9) {
                                endTime =  content.replace("年", "-").replace("月", "-").replace("日", "");
                            } else {
                                endTime =  content.replace("年", "-").replace("月", "-0").replace("日", "");
                            }
                        } else {
                            if (Integer.valueOf(content.substring(content.indexOf("月") + 1, content.indexOf("日"))) > 9) {
                                endTime =  content.replace("年", "-0").replace("月", "-").replace("日", "");
                            } else {
                                endTime = content.replace("年", "-0").replace("月", "-0").replace("日", "");
                            }
                        }
                    }
                    @Override
                    public void doBack() {
                    }
                });
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, MoreDeActivity.class);
                // The keyword is read from etSearch at click time and sent only when it is
                // non-empty.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    intent.putExtra("keyword",etSearch.getText().toString());
                }
                if (!TextUtils.isEmpty(startTime)) {
                    intent.putExtra("startTime", startTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    intent.putExtra("endTime", endTime);
                }
                intent.putExtra("status",status);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void saveMore(MoreTypeM data) {
        savedata(data);
    }
}
