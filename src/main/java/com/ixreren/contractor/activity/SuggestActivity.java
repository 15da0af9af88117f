/*
 * Collects feedback. init fills a grid with four category options, the first pre-checked. The
 * submit click requires non-empty text and at least one checked option, then sends the text and a
 * category number through SuggestPresenter. On success the reply reaches saveData, which shows a
 * toast and closes the screen; on error it reaches setError, which shows the message as a toast.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.SuggestIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.SuggestAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ItemData;
import com.ixreren.contractor.persenter.SuggestPresenter;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class SuggestActivity extends BaseActivity<SuggestIView, SuggestPresenter> implements SuggestIView {
    @Bind(R.id.gridView)
    GridView gv;
    @Bind(R.id.et_suggest)
    EditText etSuggest;
    @Bind(R.id.tv_jiao)
    TextView tvJiao;
    private List<ItemData> list=new ArrayList<>();
    SuggestAdapter adapter;
    String type="";
    /**
     * 1-based position of the last checked option, or -1 until a submit computes it.
     */
    int typeNeng=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("意见反馈");
        init();
    }

    @Override
    protected SuggestPresenter initPresenter() {
        return new SuggestPresenter();
    }


    @Override
    public void init() {
        // The order matters: the submit handler turns each list position into the category number,
        // so option i is sent as i+1.
        for(int i=0;i<4;i++){
            ItemData data=new ItemData();
            if(i==0){
                data.setItemContent("软件崩溃");
                data.setCheck(1);
            }else  if(i==1){
                data.setItemContent("功能问题");
                data.setCheck(0);
            }else  if(i==2){
                data.setItemContent("慢");
                data.setCheck(0);
            }else  {
                data.setItemContent("其它");
                data.setCheck(0);
            }
            list.add(data);
        }
        adapter=new SuggestAdapter(this,list);
        gv.setAdapter(adapter);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.tv_jiao})
    public void onClick() {
        if(TextUtils.isEmpty(etSuggest.getText().toString())){
            showToast("请您输入你的反馈意见");
        }else {
            // Reset on every submit so a previous result cannot carry over into this one.
            type="";
            typeNeng=-1;
            int sun=0;
            // Reads the check states from adapter.getCurrent(). When several are checked the last
            // one wins: with positions 0 and 2 checked, sun becomes 2 and typeNeng becomes 3.
            for(int i=0;i<adapter.getCurrent().size();i++){
                if(((ItemData) adapter.getCurrent().get(i)).getCheck()==1){
                    sun++;
                    type=((ItemData) adapter.getCurrent().get(i)).getItemContent();
                    typeNeng=i+1;
                }
            }
            if(sun==0){
                showToast("请选择反馈功能");
            }else {
                presenter.suggest(SuggestActivity.this,etSuggest.getText().toString(),typeNeng);
            }
        }

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveData(CommonStringM data) {
        showToast("反馈成功");
        finish();
    }
}
