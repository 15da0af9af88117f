package com.ixreren.contractor.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.BasePresenter;
import com.ixreren.contractor.utils.ActivityStack;
import com.ixreren.contractor.view.CustomProgress;
import com.yolanda.nohttp.rest.Request;

import java.util.regex.Pattern;

/**
 * The base of the app's screens: it makes the screen's presenter with initPresenter() and attaches it to the screen
 * while the screen lives, and drives the title bar (layout title_bar) that a screen's layout includes.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected T presenter;
    protected Context mContext;
    protected CustomProgress dialog_Loading;
    protected Request<String> mRequest;
    protected LinearLayoutManager linearLayoutManager;
    protected GridLayoutManager gridLayoutManager;
    protected boolean isLoadingMore = false;
    protected int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        presenter = initPresenter();
        presenter.attach((V) this);
        ActivityStack.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        presenter.distach();
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    protected abstract T initPresenter();

    /** Where a screen sets up its views. */
    public void init() {
    }

    /** Lets the screen draw under a transparent status bar. */
    public void transparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Shows the title bar and makes its back button finish the screen. */
    public void showTitle() {
        View bar = findViewById(R.id.title_bar);
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
            findViewById(R.id.to_title_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void changeTitle(String title) {
        showTitle();
        TextView tv = (TextView) findViewById(R.id.to_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void showRight(String text) {
        TextView tv = (TextView) findViewById(R.id.to_title_right);
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the title bar's right text in the given colour, e.g. "#FF37B8FC". */
    public void showRightBlue(String text, String color) {
        showRight(text);
        TextView tv = (TextView) findViewById(R.id.to_title_right);
        if (tv != null) {
            tv.setTextColor(Color.parseColor(color));
        }
    }

    /** Shows the delete button (btn_delete) of a screen that has one. */
    public void showRightDel() {
        View del = findViewById(R.id.btn_delete);
        if (del != null) {
            del.setVisibility(View.VISIBLE);
        }
    }

    /** For a screen opened right after an order, whose back button is hidden: a right-hand "稍后购买" closes it. */
    public void ShowAfterPay() {
        showRight("稍后购买");
        View right = findViewById(R.id.to_title_right);
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void HiddenBtnBack() {
        View back = findViewById(R.id.to_title_back);
        if (back != null) {
            back.setVisibility(View.INVISIBLE);
        }
    }

    /** Shows the message from any thread (upload callbacks come on their SDK's threads). */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setTextFont(TextView tv) {
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public boolean isMobileNo(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }
}
