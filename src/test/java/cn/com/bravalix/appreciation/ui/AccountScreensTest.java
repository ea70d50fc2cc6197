package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.FeedBackActvity;
import cn.com.bravalix.appreciation.ui.activity.ForgetPassActivity;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Resetting the password (job 3) and sending feedback (job 4). */
public class AccountScreensTest extends AppTest {

    /**
     * Sets a field's text directly, without key events.
     */
    private static void type(ForgetPassActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetRefusesEmptyFields() throws Exception {
        ForgetPassActivity activity = open(ForgetPassActivity.class);
        assertEquals("忘记密码", text(activity, R.id.tv_title_name));
        // With an empty phone, the code button only shows a toast. The later taps on the submit
        // button show that the fields are checked in the order phone, code, then new password.
        click(activity.findViewById(R.id.loading_btn));
        awaitToast("请输入手机号");
        type(activity, R.id.loading_phone, "13800000001");
        click(activity.findViewById(R.id.loading_load));
        awaitToast("请输入验证码");
        type(activity, R.id.loading_code, "1");
        click(activity.findViewById(R.id.loading_load));
        awaitToast("请输入新密码");
    }

    @Test
    public void resetsWithTheSentCodeAfterACountDown() throws Exception {
        ForgetPassActivity activity = open(ForgetPassActivity.class);
        TextView codebtn = activity.findViewById(R.id.loading_btn);
        type(activity, R.id.loading_phone, "13800000001");
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            click(codebtn);
            awaitToast("验证码已发送");
        } finally {
            System.setOut(console);
        }
        // Checked after the toast: the button counts down from 60 and takes no taps.
        assertEquals("60s", codebtn.getText().toString());
        assertFalse(codebtn.isEnabled());
        // Moves the looper clock on by 61 s. A count from 60 shows 1s at 59 s and its first text
        // again at 60 s, leaving a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codebtn.getText().toString());
        assertTrue(codebtn.isEnabled());

        Matcher code = Pattern.compile("code (\\d{6})").matcher(sms.toString());
        assertTrue(code.find());
        type(activity, R.id.loading_pass, "newpass");
        // Picks a six-digit code sure to differ from the one sent, so a wrong code is seen refused
        // first.
        type(activity, R.id.loading_code, code.group(1).equals("000000") ? "000001" : "000000");
        click(activity.findViewById(R.id.loading_load));
        awaitToast("验证码错误");
        type(activity, R.id.loading_code, code.group(1));
        click(activity.findViewById(R.id.loading_load));
        awaitToast("密码修改成功");
        // Success closes the reset screen.
        assertTrue(activity.isFinishing());

        PassloadingActivity login = open(PassloadingActivity.class);
        ((TextView) login.findViewById(R.id.loading_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.loading_pass)).setText("newpass");
        click(login.findViewById(R.id.loading_load));
        // The login screen finishing shows that the new password was taken.
        await(login::isFinishing);
    }

    @Test
    public void feedbackIsSentAndEmptyContentRefused() throws Exception {
        FeedBackActvity activity = open(FeedBackActvity.class);
        assertEquals("意见反馈", text(activity, R.id.tv_title_name));
        // Empty content is refused before anything is sent.
        click(activity.findViewById(R.id.question_submit));
        awaitToast("请输入反馈内容");
        ((TextView) activity.findViewById(R.id.question_content)).setText("很好用");
        ((TextView) activity.findViewById(R.id.question_qq)).setText("10000");
        click(activity.findViewById(R.id.question_submit));
        awaitToast("反馈成功");
        assertTrue(activity.isFinishing());
    }
}
