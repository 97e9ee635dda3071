/*
 * A vertical layout built entirely in code: a dot row, a red hint line and a 3×4 grid of text
 * keys, all created in the constructor. Every key click goes to onKey, which edits the shared
 * input buffer and redraws the dots. passcodeLength, derived from localPasscode, both caps the
 * buffer and sizes the dot row.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Numeric keypad with a row of dots for the typed digits. In check mode (passcodeType 1) a full
 * input is compared with localPasscode: a match calls listener.onComplete(), a mismatch clears
 * the input and shows a hint. Every key press reports the input so far to listener.onInput().
 */
public class PasscodeView extends LinearLayout {

    /**
     * Both the expected code and the source of the input length, so it should be set before typing
     * starts, since passcodeLength reads it on every key press and dot redraw.
     */
    public String localPasscode = "";
    /**
     * Only the value 1 turns on the full-input comparison in onKey; any other value just reports
     * input.
     */
    public int passcodeType;
    public OnInputListener listener;
    private OnMyClickListener myClickListener;
    private final StringBuilder input = new StringBuilder();
    private final TextView tvDots;
    private final TextView tvTip;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvDots = new TextView(context);
        tvDots.setTextSize(24);
        addView(tvDots);
        tvTip = new TextView(context);
        tvTip.setTextColor(Color.RED);
        addView(tvTip);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // Read three per row, the labels give rows 1-3, 4-6 and 7-9, then a last row of the submit
        // key, 0 and the delete key, which onKey tells apart by exact label text.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "确定", "0", "删除"};
        for (String label : labels) {
            TextView key = new TextView(context);
            key.setText(label);
            key.setTextSize(22);
            key.setGravity(Gravity.CENTER);
            key.setMinWidth(200);
            key.setMinHeight(140);
            key.setOnClickListener(v -> onKey(label));
            keys.addView(key);
        }
        addView(keys);
        showDots();
    }

    /**
     * The submit key returns early, so it neither clears the hint nor reports input. A digit
     * pressed when the buffer is full is dropped, yet the unchanged input is still reported and,
     * in check mode, checked again.
     */
    private void onKey(String label) {
        if ("删除".equals(label)) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
        } else if ("确定".equals(label)) {
            if (myClickListener != null) {
                myClickListener.onSubmit();
            }
            return;
        } else if (input.length() < passcodeLength()) {
            input.append(label);
        }
        tvTip.setText("");
        showDots();
        if (listener != null) {
            listener.onInput(input.toString());
        }
        // Example: localPasscode "1234" gives length 4; typing 1, 2, 3, 5 fills the buffer, the
        // mismatch empties it and the hint appears, and the next digit or delete clears the hint.
        if (input.length() == passcodeLength() && passcodeType == 1) {
            if (input.toString().equals(localPasscode)) {
                if (listener != null) {
                    listener.onComplete();
                }
            } else {
                resetInput();
                tvTip.setText("密码错误");
            }
        }
    }

    private int passcodeLength() {
        // A null or empty localPasscode falls back to six digits, so the view still works before a
        // code exists.
        return localPasscode == null || localPasscode.isEmpty() ? 6 : localPasscode.length();
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < passcodeLength(); i++) {
            // With length 6 and input "12", this draws two filled and four hollow dots.
            dots.append(i < input.length() ? '●' : '○');
        }
        tvDots.setText(dots);
    }

    /**
     * Clears the digits and redraws the dots, but leaves the hint text and does not call the
     * listener.
     */
    public void resetInput() {
        input.setLength(0);
        showDots();
    }

    public void setMyClickListener(OnMyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface OnInputListener {
        void onComplete();

        void onInput(String inputString);
    }

    public interface OnMyClickListener {
        void onSubmit();
    }
}
