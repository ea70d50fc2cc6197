/*
 * Exercises the phone-and-password login screen end to end. A good login must set Constants.user,
 * post "loading" on the default EventBus and finish the screen; after a click on loading_rember,
 * the next open must refill both fields. Other tests cover the toast for each empty field and for
 * a wrong password, registering a new number and refusing a repeated one, and the eye, delete and
 * forgotten-password controls. The last test checks the network-error toast after noServer.
 */
package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.ForgetPassActivity;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;
import cn.com.bravalix.appreciation.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class PassloadingActivityTest extends AppTest {

    /**
     * Collects every String event posted on the default EventBus while it is registered, in order
     * of arrival.
     */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    /**
     * Opens a fresh login screen and clears both fields with their delete buttons before
     * appending. Anything the screen prefilled, such as remembered credentials, therefore cannot
     * mix into the typed text.
     */
    private PassloadingActivity typed(String phone, String pass) {
        PassloadingActivity activity = open(PassloadingActivity.class);
        activity.findViewById(R.id.loading_phone_delete).performClick();
        activity.findViewById(R.id.loading_pass_delete).performClick();
        ((TextView) activity.findViewById(R.id.loading_phone)).append(phone);
        ((TextView) activity.findViewById(R.id.loading_pass)).append(pass);
        return activity;
    }

    @Test
    public void logsInRemembersAndCloses() throws Exception {
        Events events = new Events();
        // The collector is registered before the login click so the "loading" post cannot be
        // missed. It is unregistered once the screen finishes so it does not outlive the test.
        EventBus.getDefault().register(events);
        PassloadingActivity activity = typed("13800000001", "123456");
        assertEquals("登录", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        click(activity.findViewById(R.id.loading_rember));
        click(activity.findViewById(R.id.loading_load));
        await(activity::isFinishing);
        EventBus.getDefault().unregister(events);
        // In the test data, phone 13800000001 with password 123456 must resolve to user id 1,
        // named 李白.
        assertEquals("1", Constants.user.getId());
        assertEquals("李白", Constants.user.getUserName());
        assertTrue(events.got.contains("loading"));

        // A second open with no typing must show the saved phone and password, as asked by the
        // earlier click on loading_rember.
        PassloadingActivity again = open(PassloadingActivity.class);
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.loading_phone)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.loading_pass)).getText().toString());
    }

    @Test
    public void refusesEmptyFieldsAndWrongPassword() throws Exception {
        // The checks run in the screen's order: phone first, then password, then the credentials
        // themselves. Each step fills one more field so that the next toast is reached.
        PassloadingActivity activity = typed("", "");
        click(activity.findViewById(R.id.loading_load));
        awaitToast("请输入手机号");
        ((TextView) activity.findViewById(R.id.loading_phone)).setText("13800000001");
        click(activity.findViewById(R.id.loading_load));
        awaitToast("请输入密码");
        ((TextView) activity.findViewById(R.id.loading_pass)).setText("654321");
        click(activity.findViewById(R.id.loading_load));
        awaitToast("手机号或密码错误");
        // A rejected password must leave nobody logged in.
        assertFalse(Constants.isLoging());
    }

    @Test
    public void registersThenLogsInWithTheNewAccount() throws Exception {
        PassloadingActivity activity = typed("13900000009", "abc");
        // The first register of an unused number succeeds and the second is refused. Logging in
        // with the new account must then give id 4.
        click(activity.findViewById(R.id.loading_register));
        awaitToast("注册成功");
        click(activity.findViewById(R.id.loading_register));
        awaitToast("该手机号已注册");
        click(activity.findViewById(R.id.loading_load));
        await(activity::isFinishing);
        assertEquals("4", Constants.user.getId());
    }

    /**
     * Nothing is awaited in this test, so the eye, delete and forgotten-password controls must all
     * act synchronously on the click, with no server call.
     */
    @Test
    public void eyesDeleteAndForgotten() {
        PassloadingActivity activity = typed("13800000001", "123456");
        TextView pass = activity.findViewById(R.id.loading_pass);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.findViewById(R.id.loading_eyes));
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.findViewById(R.id.loading_phone_delete));
        assertEquals("", ((TextView) activity.findViewById(R.id.loading_phone)).getText().toString());
        click(activity.findViewById(R.id.loading_wangji));
        assertEquals(ForgetPassActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void noServerIsANetworkError() throws Exception {
        // Once noServer has been called, the login click must end in the 网络不给力啊 toast instead of a
        // login.
        noServer();
        click(typed("13800000001", "123456").findViewById(R.id.loading_load));
        awaitToast("网络不给力啊");
    }
}
