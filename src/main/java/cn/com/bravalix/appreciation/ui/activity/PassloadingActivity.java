/*
 * Login and registration share the phone and password fields. The login button sends request
 * 10001, the register button sends 10002, and the forgot link opens ForgetPassActivity without
 * checking the fields. A successful login stores the parsed user in Constants.user, saves or
 * clears the remembered fields in the "loading" preferences according to the checkbox, posts the
 * string "loading" on EventBus and closes. A successful registration only shows a toast and keeps
 * the screen open.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.UserBean;
import cn.com.bravalix.appreciation.util.Constants;
import cn.com.bravalix.appreciation.util.base.BaseActivity;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Log in with phone and password, or register them as a new account. With "remember" ticked,
 * the phone and password fill the fields at the next opening.
 */
public class PassloadingActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_rember)
    CheckBox rember;
    @BindView(R.id.loading_wangji)
    TextView wangji;
    @BindView(R.id.loading_load)
    Button load;
    @BindView(R.id.loading_register)
    TextView register;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelete;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelete;

    HttpModel httpModel = new HttpModel(this);
    /**
     * Assigned in loadData, which onCreate calls before any request can be sent. doResult writes
     * through it, so that order has to hold.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passloading);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("登录");
        showPassOnCheck(eyes, pass);
        clearOnClick(phonedelete, phone);
        clearOnClick(passdelete, pass);
    }

    @Override
    protected void loadData() {
        // The private "loading" file holds three keys: the boolean rember, and the strings phone
        // and pass.
        preferences = getSharedPreferences("loading", MODE_PRIVATE);
        if (preferences.getBoolean("rember", false)) {
            phone.setText(preferences.getString("phone", ""));
            pass.setText(preferences.getString("pass", ""));
            rember.setChecked(true);
        }
    }

    @OnClick({R.id.loading_wangji, R.id.loading_load, R.id.loading_register})
    public void onClick(View v) {
        // The forgot link leaves before the field checks, so it opens even with both fields empty.
        if (v.getId() == R.id.loading_wangji) {
            Constants.goIntent(this, ForgetPassActivity.class);
            return;
        }
        String phoneText = phone.getText().toString().trim();
        String passText = pass.getText().toString().trim();
        // Both fields are required for login and for registration. The first empty one is
        // reported.
        if (TextUtils.isEmpty(phoneText)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(passText)) {
            showToast("请输入密码");
            return;
        }
        // 10001 logs in, 10002 registers.
        if (v.getId() == R.id.loading_load) {
            httpModel.login(phoneText, passText, 10001);
        } else {
            httpModel.register(phoneText, passText, 10002);
        }
    }

    @Override
    public void doResult(String json, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("1")) {
                if (requestId == 10001) {
                    // fastjson maps the data object onto UserBean fields by name, and keys with no
                    // matching field are skipped. A missing data key makes getString throw into
                    // the catch.
                    Constants.user = JSON.parseObject(jsonObject.getString("data"), UserBean.class);
                    // The flag is written on every successful login. Logging in with remember
                    // unticked therefore clears what a previous login saved.
                    SharedPreferences.Editor editor = preferences.edit().putBoolean("rember", rember.isChecked());
                    if (rember.isChecked()) {
                        // The values are read from the fields again when the reply arrives, not
                        // from what was sent.
                        editor.putString("phone", phone.getText().toString().trim())
                                .putString("pass", pass.getText().toString().trim());
                    } else {
                        editor.remove("phone").remove("pass");
                    }
                    // apply writes in the background, and the screen finishes right after without
                    // waiting for it.
                    editor.apply();
                    // Subscribers receive the plain string "loading". PoetryTalkFragment reloads
                    // only on "RecommendUpdata", so it ignores this event.
                    EventBus.getDefault().post("loading");
                    showToast("登录成功");
                    finish();
                } else {
                    // Registration does not log in. Constants.user and the preferences stay
                    // unchanged, and the user must then press login.
                    showToast("注册成功");
                }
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
