/*
 * Turns an EditText into a six-digit PIN entry. The digits stay in the text but are drawn
 * transparent, and onDraw paints six boxes with one dot per digit. When a change brings the text
 * to six digits, the watcher either reports a first entry or compares it with the entry stored by
 * setComparePassword(String). The selection is pinned to the end, so digits are only added or
 * removed there. resertPsd returns the view to first-entry mode.
 */
package com.fensavio.amxsreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.utils.SoftInputUtil;

/**
 * 六位数字密码输入框: an EditText drawn as six boxes, each typed digit shown as a filled circle.
 * A full first entry calls inputFinished; once setComparePassword(String) holds that first entry,
 * a full second entry calls onEqual or onDifference.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private float radius;
    // 第一次输入的密码, 为空时表示正在第一次输入
    private String mComparePassword;
    private onPasswordListener mListener;
    // false while the EditText constructor still runs
    private boolean ready;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The outline's corner radius is 4 dp in px, and its stroke is 1 dp.
        radius = getResources().getDisplayMetrics().density * 4;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.gray_b0));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.BLACK);
        // With no background and hidden text and cursor, only what onDraw paints is visible, while
        // the digits stay in the Editable for the listener.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter drops characters beyond six, so the length check below holds exactly
        // when the entry is full.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every change, including deletions and cleanPsd(), so the dots follow
                // the text length.
                invalidate();
                if (s.length() == MAX_COUNT && mListener != null) {
                    String psd = s.toString();
                    // A null or empty stored entry both mean first-entry mode.
                    if (TextUtils.isEmpty(mComparePassword)) {
                        mListener.inputFinished(psd);
                    } else if (mComparePassword.equals(psd)) {
                        mListener.onEqual(psd);
                    } else {
                        mListener.onDifference(mComparePassword, psd);
                    }
                }
            }
        });
        // Set last, so onSelectionChanged leaves the selection alone during construction and
        // starts pinning it from here on.
        ready = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画文字和光标, 只画六个格子和已输入位数的圆点
        float half = borderPaint.getStrokeWidth() / 2;
        // The outline is inset by half the stroke width on every side so the whole stroke stays
        // inside the view.
        float width = getWidth() - 2 * half;
        float height = getHeight() - 2 * half;
        // For example, a 601 px wide view with a 3 px stroke gives a width of 598 px and boxes
        // about 99.7 px wide.
        float boxWidth = width / MAX_COUNT;
        rectF.set(half, half, half + width, half + height);
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, half + height, borderPaint);
        }
        // The dot radius is a sixth of the smaller of box width and height, so dots fit boxes of
        // any shape.
        float circleRadius = Math.min(boxWidth, height) / 6;
        int length = length();
        for (int i = 0; i < length; i++) {
            // Dot i is centered in box i, so the dots fill the boxes from the left.
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, half + height / 2, circleRadius, circlePaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾, 只能从后往前删除
        int length = length();
        // A selection that is not collapsed at the end is moved there. setSelection calls this
        // method again, which then finds the selection at the end and stops.
        if (ready && (selStart != length || selEnd != length)) {
            setSelection(length);
        }
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    /**
     * Sets the listener for full entries. While it is null, a full entry is drawn but not
     * reported.
     */
    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    // 保存第一次输入的密码, 下一次输满六位时与它比较
    public void setComparePassword(String password) {
        mComparePassword = password;
    }

    public void cleanPsd() {
        setText("");
    }

    // 重新开始: 丢掉第一次输入, 清空输入框并弹出键盘
    public void resertPsd(Activity activity) {
        // The stored entry is cleared before the text, so the next full entry goes to
        // inputFinished again.
        mComparePassword = null;
        cleanPsd();
        if (activity != null && !activity.isFinishing()) {
            SoftInputUtil.showSoftInputFrom(this);
        }
    }

    public interface onPasswordListener {
        // 两次输入不一致
        void onDifference(String mPwd, String pwdAgain);

        // 两次输入一致
        void onEqual(String psd);

        // 第一次输满六位
        void inputFinished(String psd);
    }
}
