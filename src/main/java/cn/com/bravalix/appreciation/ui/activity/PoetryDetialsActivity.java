/*
 * Shows one poem's details. A radio group switches the content text between four fields of a
 * PoetryBean, and a follow button toggles whether the poem is collected. loadView registers with
 * EventBus, installs the radio listener and reads the poem id from the intent. loadData then
 * requests the details with code 10001, and doResult parses the reply into poetryBean and shows
 * its content, name and author. A tap on follow requires a login, sends request 10002 and flips
 * isCollection locally before the answer. The events "loading" and "signout" clear the bean and
 * fetch again.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.PoetryBean;
import cn.com.bravalix.appreciation.util.Constants;
import cn.com.bravalix.appreciation.util.base.BaseActivity;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PoetryDetialsActivity extends BaseActivity implements RequestCallbackListener{

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.group)
    RadioGroup radioGroup;
    @BindView(R.id.follow)
    ImageView follow;

    @BindView(R.id.title)
    TextView pTitle;
    @BindView(R.id.userName)
    TextView userName;


    private boolean isFollow = false;
    /**
     * State shared by doResult, the radio listener and onClick. The collection state lives in its
     * isCollection string.
     */
    PoetryBean poetryBean;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Read from the intent extra "id" and used for both the details request and the collection
     * request.
     */
    private String id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poetrydetails);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    /**
     * The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT was added in API 24, and this
     * annotation silences lint's check for it.
     */
    @SuppressLint("NewApi")
    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("诗词详情");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Title and author show only on the wz tab; the other three tabs hide them.
                if(checkedId!=R.id.wz){
                    pTitle.setVisibility(View.GONE);
                    userName.setVisibility(View.GONE);
                }else{
                    pTitle.setVisibility(View.VISIBLE);
                    userName.setVisibility(View.VISIBLE);
                }
                // poetryBean is null until the 10001 response arrives, and again after a login or
                // signout event; the text then stays until it does.
                if(poetryBean==null) return;
                // wz shows getContent, zs shows getZhu, fy shows getYi and xs shows getShang.
                // Every one is rendered as compact HTML.
                switch (checkedId){
                    case R.id.wz:
                        content.setText(Html.fromHtml(poetryBean.getContent(),Html.FROM_HTML_MODE_COMPACT));
                        break;
                    case R.id.zs:
                        content.setText(Html.fromHtml(poetryBean.getZhu(),Html.FROM_HTML_MODE_COMPACT));
                        break;
                    case R.id.fy:
                        content.setText(Html.fromHtml(poetryBean.getYi(),Html.FROM_HTML_MODE_COMPACT));
                        break;
                    case R.id.xs:
                        content.setText(Html.fromHtml(poetryBean.getShang(),Html.FROM_HTML_MODE_COMPACT));
                        break;
                }
            }
        });
        // Read after the listener is installed but still before loadData in onCreate, which needs
        // it.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        httpModel.getPoetryDetails(id,10001);
    }

    @OnClick({R.id.follow})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.follow:
                // Without a login, the tap goes to Constants.loading and no request is sent.
                if(!Constants.isLoging()){
                    Constants.loading(PoetryDetialsActivity.this);
                    return;
                }
                // Nothing to toggle until the details have answered.
                if(poetryBean==null) return;
                httpModel.collection(id,10002);
                // "0" becomes "1" and any other value becomes "0". The icon then follows the new
                // value, so "0" switches to p_follow_yes.
                poetryBean.setIsCollection(poetryBean.getIsCollection().equals("0")?"1":"0");
                if(poetryBean.getIsCollection().equals("0")){
                    follow.setImageResource(R.drawable.p_follow);
                }else{
                    follow.setImageResource(R.drawable.p_follow_yes);
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject object = new JSONObject(result);
            if(object.getString("code").equals("1")){
                if(requestCode==10001){
                    // fastjson maps the "data" object onto PoetryBean. The reply restores the wz
                    // text even if another tab is checked.
                    poetryBean = JSON.parseObject(object.getString("data"),PoetryBean.class);
                    pTitle.setText(poetryBean.getName());
                    userName.setText(poetryBean.getAuthor());
                    content.setText(Html.fromHtml(poetryBean.getContent(),Html.FROM_HTML_MODE_COMPACT));
                    // "0" means not collected. Any other value shows the collected icon.
                    if(poetryBean.getIsCollection().equals("0")){
                        follow.setImageResource(R.drawable.p_follow);
                    }else{
                        follow.setImageResource(R.drawable.p_follow_yes);
                    }
                }else if(requestCode==10002){
                    // After a collection call succeeds, other subscribers receive the plain string
                    // "collection".
                    EventBus.getDefault().post("collection");
                }
            }else{
                // isNull is true when msg is absent or JSON null. The text then comes from
                // "result" instead.
                if(object.isNull("msg")){
                    showToast(object.getString("result"));
                }else{
                    showToast(object.getString("msg"));
                }
            }
        } catch (Exception e) {
            // Bad JSON, a missing key or a null field in the bean all end here.
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String error) {
        try {
            // Transport failures show a fixed toast and ignore the error text.
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String msg) {
        if(msg.equals("loading")||msg.equals("signout")){
            // The bean is cleared before the new request, so the follow button and tabs ignore the
            // old reply until the fresh one arrives.
            poetryBean = null;
            loadData();
        }
    }
}
