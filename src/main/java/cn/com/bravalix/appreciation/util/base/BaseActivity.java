package cn.com.bravalix.appreciation.util.base;

import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Base of every screen: each one builds its views in loadView and asks for its data in loadData,
 * and draws its own title bar under a translucent status bar.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract void loadView();

    protected abstract void loadData();

    /**
     * 1 lets the content reach under a translucent status bar; any other value keeps it opaque.
     */
    protected void hideStatueBar(int type) {
        if (type == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Pads the title bar by the status bar's height, so its content stays below the status bar.
     */
    protected int getStatusBarHeight(View view) {
        int height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
        return height;
    }

    /**
     * A tap on delete empties field.
     */
    protected void clearOnClick(View delete, final EditText field) {
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                field.setText("");
            }
        });
    }

    /**
     * While eyes is ticked, pass shows its text.
     */
    protected void showPassOnCheck(CheckBox eyes, final EditText pass) {
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                pass.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                pass.setSelection(pass.getText().length());
            }
        });
    }

    /**
     * Shows a refusal's "msg", or its "result" when "msg" is absent or null.
     */
    protected void showRefusal(org.json.JSONObject answer) throws org.json.JSONException {
        showToast(answer.getString(answer.isNull("msg") ? "result" : "msg"));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
