/*
 * Sends feedback text and an optional QQ number through HttpModel. A reply with code "1" shows a
 * success toast and closes the screen, while any other code goes to showRefusal. A reply that
 * cannot be parsed, or that has no code, shows a connection-failure toast, and transport errors
 * arrive in onErr instead.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.util.base.BaseActivity;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import org.json.JSONObject;

/**
 * Sends the user's feedback, with a QQ number to answer at.
 */
public class FeedBackActvity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.question_content)
    TextView content;
    @BindView(R.id.question_qq)
    TextView qq;

    /**
     * Takes this activity, which implements RequestCallbackListener, so replies come back to
     * doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        hideStatueBar(1);
        // Must run before loadView, which sets text on the bound title. Without the binding, title
        // is still null there.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("意见反馈");
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.question_submit)
    public void onClick(View v) {
        // Trimming means text made only of spaces counts as empty and is refused without any
        // request.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入反馈内容");
            return;
        }
        // The QQ number goes out trimmed and may be empty. The id 10001 is not checked in
        // doResult, because this screen sends only this one request.
        httpModel.feedBack(text, qq.getText().toString().trim(), 10001);
    }

    @Override
    public void doResult(String json, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when code is missing. That exception lands in the catch below, as a
            // malformed reply does.
            if (jsonObject.getString("code").equals("1")) {
                showToast("反馈成功");
                finish();
            } else {
                showRefusal(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String message) {
        showToast("网络不给力啊");
    }
}
