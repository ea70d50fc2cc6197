/*
 * Resets a password in two requests. The code button asks for a code for the typed phone (id
 * 10001), and the submit button sends phone, code and new password (id 10002). doResult tells the
 * replies apart by that id: success on 10001 starts the button countdown, success on 10002 closes
 * the screen, and any other code goes to showRefusal.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.util.base.BaseActivity;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import org.json.JSONObject;

/**
 * Sets a new password for a phone, with the code that was sent to it.
 */
public class ForgetPassActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_code)
    EditText code;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelet;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelet;
    @BindView(R.id.loading_code_delete)
    ImageView codedelet;

    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        hideStatueBar(1);
        // The binding has to come before loadView, which wires listeners onto the bound views.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("忘记密码");
        showPassOnCheck(eyes, pass);
        clearOnClick(phonedelet, phone);
        clearOnClick(codedelet, code);
        clearOnClick(passdelet, pass);
        // The code button's click is wired here rather than through @OnClick. Only an empty phone
        // is refused, and its format is not checked.
        codebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                httpModel.getCode(phone.getText().toString().trim(), 10001);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.loading_load)
    public void onClick(View v) {
        String phoneText = phone.getText().toString().trim();
        String codeText = code.getText().toString().trim();
        String passText = pass.getText().toString().trim();
        // The checks run in field order and report only the first gap. For example, an empty code
        // and an empty password show only the code prompt.
        if (TextUtils.isEmpty(phoneText)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(codeText)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(passText)) {
            showToast("请输入新密码");
        } else {
            // All three values are sent trimmed, so spaces typed at either end of the new password
            // are dropped.
            httpModel.forgetPass(phoneText, codeText, passText, 10002);
        }
    }

    @Override
    public void doResult(String json, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("1")) {
                // Any other id is taken as the reset reply.
                if (requestId == 10001) {
                    // The code is on its way: the button counts down before it can ask again.
                    codebtn.startCountDown(60);
                    showToast("验证码已发送");
                } else {
                    showToast("密码修改成功");
                    finish();
                }
            } else {
                // Refusals from either request land here. A refused code request therefore never
                // starts the countdown, and the button can be pressed again at once.
                showRefusal(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String message) {
        // No request id reaches this callback, so a failed code request and a failed reset show
        // the same toast. In both cases the countdown does not start.
        showToast("网络不给力啊");
    }
}
