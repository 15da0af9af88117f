/*
 * Lets the user set a gesture password by drawing the same pattern twice. The first drawing is
 * held in memory, and the second is compared with it. A match is handed to the presenter. saveData
 * then writes the pattern and an enabled flag to preferences and closes the screen.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.LockIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.persenter.LockPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.takwolf.android.lock9.Lock9View;

public class LockActivity extends BaseActivity<LockIView, LockPresenter> implements LockIView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.lock_9_view)
    Lock9View lock9View;
    /**
     * True while waiting for the first drawing, false while waiting for the confirming one.
     */
    private boolean isFirst = true;
    private String first = "";
    private int count = 0;
    String yuanPass = "";
    private boolean isFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        ButterKnife.bind(this);

        changeTitle("手势操作设置");
        transparentStatusBar();
        init();
    }

    @Override
    protected LockPresenter initPresenter() {
        return new LockPresenter();
    }

    @Override
    public void init() {
        lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(@NonNull int[] numbers) {

            }

            @Override
            public void onGestureFinished(@NonNull int[] numbers) {
                // Node numbers are joined without separators, so nodes 1, 5 and 9 become "159".
                StringBuilder builder = new StringBuilder();
                for (int number : numbers) {
                    builder.append(number);
                }

                if (isFirst) {
                    // The length check counts characters of the joined string: a two-node pattern
                    // such as "15" is rejected, while "159" is accepted.
                    if (builder.length() < 3) {
                        showToast("请至少连接三个点");
                    } else {
                        first = builder.toString();
                        isFirst = false;
                        tvTitle.setText("请再次确认手势密码");
                    }
                } else {
                    if (first.equals(builder.toString())) {
                        // After a match isFirst stays false, so if saving fails the next drawing
                        // is again compared with the stored first one.
                        presenter.setHandPass(LockActivity.this, builder.toString());
                    } else {
                        showToast("两次绘制不一样，请重新绘制");
                        tvTitle.setText("请设置手势密码");
                        // A mismatch discards the first drawing, so the user starts over from the
                        // first step.
                        isFirst = true;
                        first = "";
                    }
                }
            }

        });
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    @Override
    public void saveData(CommonStringM data, String pass) {
        showToast("绘制成功，请记住您的密码");
        // The pattern is stored as the joined node string under the handpass key, and isOpen is
        // set to true alongside it.
        PreferencesUtils.putString(this, "handpass", pass);
        PreferencesUtils.putBoolean(this, "isOpen", true);
        Const.isLockChange = true;
        finish();

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
