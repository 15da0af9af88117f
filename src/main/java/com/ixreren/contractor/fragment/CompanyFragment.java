/*
 * Shows the contractor's company page: name, administrator, head count, organization code and
 * avatar, plus tiles that open other screens. Data is requested from CompanyFragPresenter when the
 * view is created and again on every resume, and arrives through saveOrganizationData, which fills
 * the bound views and stores the organization code in code. That code is later passed as an
 * "organCode" extra when the invite or schedule screens open. The fragment subscribes to EventBus
 * between onViewCreated and onDestroyView so logo-change events can swap the avatar image. Views
 * are bound in onCreateView and must not be touched after onDestroyView unbinds them.
 */
package com.ixreren.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.ComPanyFIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BusinessCardActivity;
import com.ixreren.contractor.activity.InviteMasterActivity;
import com.ixreren.contractor.activity.MasterDateChoiceActivity;
import com.ixreren.contractor.activity.MessageActivity;
import com.ixreren.contractor.activity.PersonManaActivity;
import com.ixreren.contractor.activity.SearchMapFromActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.activity.WaitCheckActivity;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.BusinessCardDeM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.OrganizationM;
import com.ixreren.contractor.persenter.CompanyFragPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.HexagonImageView;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyFragment extends BaseFragment<ComPanyFIView, CompanyFragPresenter> implements ComPanyFIView {


    @Bind(R.id.layout_message)
    LinearLayout layout_message;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    @Bind(R.id.lay_yaoqing)
    RelativeLayout layYaoqing;
    @Bind(R.id.lay_people)
    RelativeLayout layPeople;
    @Bind(R.id.lay_map)
    RelativeLayout layMap;
    @Bind(R.id.lay_paiqi)
    RelativeLayout layPaiqi;
    @Bind(R.id.lay_daiyanshou)
    RelativeLayout layDaiyanshou;
    @Bind(R.id.tv_zuzhima)
    TextView tvZuzhima;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_guanliyuan)
    TextView tvGuanliyuan;
    @Bind(R.id.tv_personnum)
    TextView tvPersonnum;

    /**
     * isTiao is only read in setMenuVisibility, and isA gates the auth-status text in
     * saveOrganizationData.
     */
    boolean isTiao = false;
    boolean isStringOk = false;
    boolean isA = false;//认证控制
    /**
     * Organization code from the last response that carried a non-empty one. It stays "" until
     * such a response arrives.
     */
    String code = "";
    private String organCode = "";


    /**
     * Returns a new fragment with no arguments bundle; all data is loaded after the view exists.
     */
    public static com.ixreren.contractor.fragment.CompanyFragment instantiation() {
        com.ixreren.contractor.fragment.CompanyFragment oneFragment = new com.ixreren.contractor.fragment.CompanyFragment();
        return oneFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_company, container, false);
        // Must run before any bound field is used. It fills the fields and attaches the @OnClick
        // listeners.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView() is null before onCreateView, so the visibility toggle applies only once the
        // view exists. Hidden pages use GONE, which takes them out of layout.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
        if (getView() != null && menuVisible && !isTiao) {
            if (TextUtils.isEmpty(code)) {

            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView. greenrobot EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay tied to the view lifecycle.
        EventBus.getDefault().register(this);
        // Loads company data with the hosting activity as context. onResume repeats the request,
        // so the first display asks twice and every return to the page reloads.
        presenter.getComData(getActivity());
        // The message row gets its own listener here instead of going through onClick's switch.
        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getComData(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Const.isAuth is a shared static flag. Whatever its value, it ends up false each time
        // this fragment starts.
        if (Const.isAuth) {
            Const.isAuth = false;
        }
    }

    @Override
    protected CompanyFragPresenter initPresenter() {
        return new CompanyFragPresenter();
    }

    /**
     * Delivered on the main thread, so the Glide load and view updates run on the UI thread.
     * jsonContect is used as the image source for CompanyLogoChange events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

        if (message.type == Const.CompanyLogoChange) {
            // The same drawable serves as placeholder and error image. DiskCacheStrategy.ALL
            // caches both the source and the cropped result.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(message.jsonContect).apply(options).into(ploygonImage);
        }

        if (message.type == Const.isPersonChange) {

        }

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToask(getActivity(),string);
    }

    @Override
    public void saveData(BusinessCardDeM data) {

    }

    @Override
    public void setError(String msg) {
        CommonUtil.showToask(getActivity(),msg);
    }

    @Override
    public void saveAccountData(AccountCenterM data) {

    }

    @Override
    public void saveOrganizationData(OrganizationM data) {
        // Reads everything from data.getData(); a null data or payload throws here before any view
        // changes.
        tvCompany.setText(data.getData().getCompanyName());
        tvGuanliyuan.setText("管理员："+data.getData().getWorkerName());
        tvPersonnum.setText("规模："+data.getData().getCompanyNum()+"人");

        // A non-empty code replaces code. An empty one leaves code at its earlier value, so the
        // invite and schedule screens get the last non-empty code, or "" if none has arrived.
        if(!TextUtils.isEmpty(data.getData().getOrganCode())){
            code = data.getData().getOrganCode();
            isStringOk = true;
            tvZuzhima.setText("组织代码："+data.getData().getOrganCode());
        }else {
            // isStringOk ends true on both branches, so the check below depends only on isA.
            isStringOk = true;
            tvZuzhima.setText("组织代码：待审核");
        }
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads into the same view that CompanyLogoChange events update, so whichever load
        // finishes later is what shows.
        Glide.with(getActivity()).load(data.getData().getWorkerHeadImg()).apply(options).into(ploygonImage);

        // When isA is set, the stored authStatus preference overrides the code label. "1" shows
        // the code, "3" shows the failure text, and any other value, including a missing one,
        // shows the in-review text. For example, "2" gives in-review.
        if(isStringOk&&isA){
            if("1".equals(PreferencesUtils.getString(getActivity(),"authStatus"))){
                tvZuzhima.setText("组织代码："+data.getData().getOrganCode());
            }else if("3".equals(PreferencesUtils.getString(getActivity(),"authStatus"))){
                tvZuzhima.setText("组织代码：认证审核失败");
            }else {
                tvZuzhima.setText("组织代码：认证审核中");
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the binder; after this, view callbacks must not reach
        // saveOrganizationData's view updates.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ids listed here are wired by the binder. lay_yaoqing and lay_paiqi pass code as "organCode",
     * which is "" if no code has arrived.
     */
    @OnClick({R.id.lay_shezhi, R.id.lay_daiyanshou, R.id.lay_map, R.id.lay_paiqi,R.id.lay_people,R.id.lay_detail,R.id.lay_yaoqing,R.id.ploygonImage,R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_shezhi://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.lay_detail://详情
                startActivity(new Intent(getActivity(), BusinessCardActivity.class));
                break;
            case R.id.lay_yaoqing://邀请
                Intent intent = new Intent(getActivity(), InviteMasterActivity.class);
                intent.putExtra("organCode",code);
                startActivity(intent);
                break;
            case R.id.lay_people://人员
                startActivity(new Intent(getActivity(), PersonManaActivity.class));
                break;
            case R.id.lay_daiyanshou://待验收
                startActivity(new Intent(getActivity(), WaitCheckActivity.class));
                break;
            case R.id.lay_map://地图
                Intent inten = new Intent(getActivity(), SearchMapFromActivity.class);
                startActivity(inten);
                break;
            case R.id.lay_paiqi:
                Intent intens = new Intent(getActivity(), MasterDateChoiceActivity.class);
                intens.putExtra("organCode", code);
                startActivity(intens);
                break;
        }
    }
}
