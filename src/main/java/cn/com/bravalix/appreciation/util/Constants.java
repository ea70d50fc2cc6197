package cn.com.bravalix.appreciation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.bravalix.appreciation.bean.UserBean;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;

/**
 * App-wide state and helpers: the logged-in user, the server's address and screen navigation.
 */
public class Constants {

    /**
     * The server's address; every request is posted to URL + its path.
     */
    public static String URL = "http://127.0.0.1:8080/";

    /**
     * The logged-in user, or null when logged out.
     */
    public static UserBean user;

    public static boolean isLoging() {
        return user != null;
    }

    /**
     * Opens the login screen.
     */
    public static void loading(Activity activity) {
        goIntent(activity, PassloadingActivity.class);
    }

    public static void goIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void goIntent(Context context, Class<?> cls, String key, String value) {
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }
}
