/*
 * First-run guide: a full-screen ViewPager of four images, with a row of four dot views marking
 * the current page. setView collects the dots and highlights the selected one on each page change.
 * setViewPagerData builds the pages and gives the pager an adapter whose scroll callback also
 * recolours the dots. Tapping the fourth image records that the guide was seen, opens MainActivity
 * and closes this screen. setView has to run before setViewPagerData, because it assigns the
 * viewpager field used there.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.NormalPagerAdapter;
import com.ixreren.contractor.persenter.CommonPresenter;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YinDaoActivity extends BaseActivity<CommonIView,CommonPresenter> implements CommonIView{
    ViewPager viewpager;
    View view1,view2,view3,view4;
    /**
     * Page images in display order; setViewPagerData reads exactly four entries, so this array
     * must hold at least four.
     */
    private int[] RES={R.mipmap.page1,R.mipmap.page2,R.mipmap.page3,R.mipmap.page4} ;
    /**
     * Dot indicator views in page order; each dot's index in this list is matched against the page
     * position.
     */
    private List<View> views= new ArrayList<View>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flag are set before setContentView, because Android
        // rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_yin_dao);
        setView();
        setViewPagerData();
    }
    private void setView(){
        viewpager=(ViewPager)findViewById(R.id.viewPager);
        view1=(View)findViewById(R.id.view1);
        views.add(view1);
        view2=(View)findViewById(R.id.view2);
        views.add(view2);
        view3=(View)findViewById(R.id.view3);
        views.add(view3);
        view4=(View)findViewById(R.id.view4);
        views.add(view4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot, the one whose index equals the selected page, gets the selected
                // background. For example, selecting page 2 marks view3 and resets the other
                // three.
                for (int i=0;i<views.size();i++){
                    if(position==i){
                        views.get(i).setBackgroundResource(R.drawable.bg_yin_dao_point_select);
                    }else{
                        views.get(i).setBackgroundResource(R.drawable.bg_yin_dao_point_unselect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private NormalPagerAdapter.ScrollListener scrollListener = new NormalPagerAdapter.ScrollListener() {
        @Override
        public void onScroll(int position) {
            // Shows the reported position as a toast, then treats it as one past the dot index.
            // Position 1 highlights view1, and position 0 highlights no dot because p becomes -1.
            ToastUtil.show(YinDaoActivity.this, position + "");
            int p= position-1;
            for (int i=0;i<views.size();i++){
                if(p==i){
                    views.get(i).setBackgroundResource(R.drawable.bg_yin_dao_point_select);
                }else{
                    views.get(i).setBackgroundResource(R.drawable.bg_yin_dao_point_unselect);
                }
            }
        }
    };
    private void setViewPagerData(){
        // Local list of page views, separate from the views field that holds the dots.
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_yindao_page, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(RES[i]);
            // Only the last page, index 3, gets a click handler.
            if (i == 3) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores "1" under "firstLoad" in preferences before moving on. The finish
                        // call removes the guide from the back stack, so pressing back does not
                        // return here.
                        PreferencesUtils.putString(YinDaoActivity.this, "firstLoad", "1");
                        Intent intent=new Intent(YinDaoActivity.this,MainActivity.class);
                        startActivity(intent);
                        YinDaoActivity.this.finish();
                    }
                });
            }
            views.add(view);
        }
        viewpager.setAdapter(new NormalPagerAdapter(views, scrollListener));
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
