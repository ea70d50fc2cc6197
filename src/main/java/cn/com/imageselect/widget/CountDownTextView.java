package cn.com.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button that counts down once started: it shows the seconds left and takes no clicks
 * until the count ends, then shows its first text again.
 */
public class CountDownTextView extends TextView {

    private CharSequence normalText;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                setText(secondsLeft + "s");
                secondsLeft--;
                postDelayed(this, 1000);
            } else {
                setText(normalText);
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(int seconds) {
        normalText = getText();
        secondsLeft = seconds;
        setEnabled(false);
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
