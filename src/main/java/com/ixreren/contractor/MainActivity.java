package com.ixreren.contractor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixreren.contractor.IView.MainIView;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.fragment.AccountFragment;
import com.ixreren.contractor.fragment.CompanyFragment;
import com.ixreren.contractor.fragment.OrderFragment;
import com.ixreren.contractor.model.LunchModel;
import com.ixreren.contractor.model.NotReadM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.persenter.MainPresenter;
import com.ixreren.contractor.utils.PopShowGuangGaoUtils;
import com.ixreren.contractor.utils.PopupWindowUpdateUtils;
import com.ixreren.contractor.utils.Tools;
import com.ixreren.contractor.view.NoScrollViewPager;
import com.ixreren.contractor.waitOrder.WaitOrderFragment;

/**
 * The main screen: its bottom tabs (each a fragment in a pager that tells the shown one through setMenuVisibility), the
 * version check, the ad popup and the unread message count.
 */
public class MainActivity extends BaseActivity<MainIView, MainPresenter> implements MainIView {

    /** The tab to show when this screen comes back: 1 waiting orders, 2 my orders, 3 company, 4 account; 0 keeps it. */
    public static int IndexTag = 0;
    public static MainActivity activity;

    private NoScrollViewPager vpMain;
    private RadioGroup rgTabs;
    private TextView tvNotRead;

    public static MainActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        vpMain = (NoScrollViewPager) findViewById(R.id.vp_main);
        rgTabs = (RadioGroup) findViewById(R.id.rg_main_tabs);
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new WaitOrderFragment();
                    case 1:
                        return new OrderFragment();
                    case 2:
                        return new CompanyFragment();
                    default:
                        return new AccountFragment();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        vpMain.setOffscreenPageLimit(3); // all four tab pages stay alive: WaitOrderFragment registers on the bus with each view
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vpMain.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // A screen that opens this one on a tab names it in "toMyOrder", counted as IndexTag is.
        IndexTag = getIntent().getIntExtra("toMyOrder", IndexTag);
        tvNotRead = (TextView) findViewById(R.id.tv_not_read);
        presenter.getVerson(this);
        presenter.getGuangGaoData(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (IndexTag != 0) {
            showTab(IndexTag);
            IndexTag = 0;
        }
        presenter.getMessageNotRead(this);
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    public void toMyOrderPage() {
        showTab(2);
    }

    private void showTab(int index) {
        rgTabs.check(rgTabs.getChildAt(index - 1).getId());
    }

    @Override
    public void saveData(final UpdateVersionM dataM) {
        String serverVersion = dataM.getData() == null ? null : dataM.getData().getVersionCode();
        if (TextUtils.isEmpty(serverVersion)
                || Tools.compareVersion(Tools.getVersion(this), serverVersion) >= 0) {
            return;
        }
        PopupWindowUpdateUtils.PopupYearWindowCallBack callBack = new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataM.getData().getUploadUrl())));
            }

            @Override
            public void doBack() {
            }
        };
        if ("1".equals(dataM.getData().getUpdateType())) {
            PopupWindowUpdateUtils.getInstance().getSmartUpdateDialog(this, 1, dataM.getData().getUpdateContent(), callBack);
        } else {
            PopupWindowUpdateUtils.getInstance().getUpdateDialog(this, dataM.getData().getUpdateContent(), 2, callBack);
        }
    }

    @Override
    public void saveMessageData(NotReadM dataM) {
        int count = dataM.getData() == null ? 0 : dataM.getData().getNotReadNum();
        tvNotRead.setText(String.valueOf(count));
        tvNotRead.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void saveGuangGaoData(final LunchModel dataM) {
        if (dataM.getData() == null || TextUtils.isEmpty(dataM.getData().getAdPicUrl())) {
            return;
        }
        PopShowGuangGaoUtils.getInstance().getDialog(this, new PopShowGuangGaoUtils.GuangGaoAction() {
            @Override
            public void clickIn() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataM.getData().getAdJumpUrl())));
            }

            @Override
            public void close() {
            }
        }, dataM);
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }
}
